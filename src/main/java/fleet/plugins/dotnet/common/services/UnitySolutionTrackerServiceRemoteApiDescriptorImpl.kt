/*
 * Describes the service for the RPC layer by method name: getSignature gives isUnityProject's
 * empty parameter list and Boolean result serializer, call runs that method on a given
 * implementation, and clientStub wraps a suspend proxy into a stub that forwards calls to it. Any
 * other method name makes getSignature and call throw via error.
 */
package fleet.plugins.dotnet.common.services

import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

import kotlinx.serialization.builtins.serializer

public object UnitySolutionTrackerServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<UnitySolutionTrackerService> {
  public override fun getSignature(methodName: String): RpcSignature {
    if (methodName == "isUnityProject") {
      return (RpcSignature("isUnityProject", emptyArray<ParameterDescriptor>(),
          RemoteKind.Data(Boolean.serializer())))
    }
    else {
      error(("fleet.plugins.dotnet.common.services.UnitySolutionTrackerService" + " does not " +
          "have method " + methodName))
    }
  }

  public override suspend fun call(
    impl: UnitySolutionTrackerService,
    methodName: String,
    args: Array<Any?>
  ): Any? {
    if (methodName == "isUnityProject") {
      return impl.isUnityProject()
    }
    else {
      error(("fleet.plugins.dotnet.common.services.UnitySolutionTrackerService" + " does not " +
          "have method " + methodName))
    }
  }

  public override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.services.UnitySolutionTrackerService"

  /**
   * The cast relies on a suspend lambda of two parameters being, on the JVM, a three-argument
   * function whose last argument is the continuation.
   */
  public override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): UnitySolutionTrackerService =
      (UnitySolutionTrackerServiceClientStub(proxy as Function3<String, Array<Any?>, Continuation<Any?>, Any?>))
}
