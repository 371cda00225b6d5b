/*
 * Describes the RPC interface to the framework by method name. getSignature gives the empty
 * argument list and a Boolean result serializer. call dispatches an incoming request onto a real
 * implementation, and clientStub wraps a proxy function for callers. An unknown name throws
 * IllegalStateException through error.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.serializer

object UnitySolutionTrackerApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // The name string here must exactly match the one in call and in the client stub, or lookups
    // fall through to error.
    when (methodName) {
      "isUnityProject" -> return RpcSignature("isUnityProject", arrayOf(
      ), RemoteKind.Data(Boolean.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "isUnityProject" -> return impl.isUnityProject()
      else -> error("fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi = fleet.plugins.dotnet.common.api.UnitySolutionTrackerApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi"
}
