/*
 * Describes the two remote methods of DotnetBackendControllerService for RPC. It maps a method
 * name to its call signature, dispatches an incoming call by name to a local implementation, and
 * wraps a proxy function as a client-side service.
 */
package fleet.plugins.dotnet.common.services

import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlinx.serialization.builtins.serializer

object DotnetBackendControllerServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<DotnetBackendControllerService> {
  /**
   * subscribeToDotnetBackendException streams String items with needsSignal false, and
   * invalidateCaches returns Unit. Any other name throws IllegalStateException through error.
   */
  override fun getSignature(methodName: kotlin.String): fleet.rpc.RpcSignature {
    if (methodName == "subscribeToDotnetBackendException") {
      return RpcSignature("subscribeToDotnetBackendException", run {
        emptyArray<ParameterDescriptor>()
      }, RemoteKind.Flow(remoteKind = RemoteKind.Data(serializer = String.serializer()), needsSignal = false))
    }
    else if (methodName == "invalidateCaches") {
      return RpcSignature("invalidateCaches", run {
        emptyArray<ParameterDescriptor>()
      }, RemoteKind.Data(serializer = Unit.serializer()))
    }
    else error("fleet.plugins.dotnet.common.services.DotnetBackendControllerService does not have method $methodName")
  }

  /**
   * args is never read because neither method takes parameters.
   */
  override suspend fun call(impl: DotnetBackendControllerService, methodName: kotlin.String, args: kotlin.Array<Any?>): kotlin.Any? {
    if (methodName == "subscribeToDotnetBackendException") {
      return impl.subscribeToDotnetBackendException()
    }
    else if (methodName == "invalidateCaches") {
      return impl.invalidateCaches()
    }
    else error("fleet.plugins.dotnet.common.services.DotnetBackendControllerService does not have method $methodName")
  }

  /**
   * On the JVM, a suspend lambda with two parameters is a three-argument function whose last
   * argument is the continuation, which is why this cast holds.
   */
  override fun clientStub(proxy: suspend (methodName: kotlin.String, args: kotlin.Array<Any?>) -> kotlin.Any?): DotnetBackendControllerService {
    return DotnetBackendControllerServiceClientStub(proxy as kotlin.jvm.functions.Function3<kotlin.String, kotlin.Array<kotlin.Any?>, kotlin.coroutines.Continuation<kotlin.Any?>, kotlin.Any?>)
  }

  override val apiFqn: kotlin.String get() {
    return "fleet.plugins.dotnet.common.services.DotnetBackendControllerService"
  }
}
