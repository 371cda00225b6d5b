/*
 * Describes DotnetBackendControllerApi for the RPC layer. getSignature gives each method's
 * parameter and result serializers, call dispatches an incoming name to a real implementation, and
 * clientStub wraps a proxy in the client stub. The method name strings must match in all three
 * places and in the stub.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.serializer

object DotnetBackendControllerApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetBackendControllerApi> {
  /**
   * Neither method takes parameters. The first returns a Flow whose items use the String
   * serializer, and the second returns Unit. Any other name throws IllegalStateException through
   * error.
   */
  override fun getSignature(methodName: String): RpcSignature {
    when (methodName) {
      "subscribeToDotnetBackendException" -> return RpcSignature("subscribeToDotnetBackendException", arrayOf(
      ), RemoteKind.Flow(RemoteKind.Data(String.serializer()), false))
      "invalidateCaches" -> return RpcSignature("invalidateCaches", arrayOf(
      ), RemoteKind.Data(Unit.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.DotnetBackendControllerApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetBackendControllerApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "subscribeToDotnetBackendException" -> return impl.subscribeToDotnetBackendException()
      "invalidateCaches" -> return impl.invalidateCaches()
      else -> error("fleet.plugins.dotnet.common.api.DotnetBackendControllerApi does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetBackendControllerApi = fleet.plugins.dotnet.common.api.DotnetBackendControllerApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetBackendControllerApi"
}
