/*
 * Describes DotnetFusService for RPC, mapping its method names to signatures, to server-side
 * dispatch and to a client stub. getSignature says how each result is serialized, call invokes the
 * matching method on a local implementation, and clientStub wraps a proxy function. The names must
 * be spelled the same in both when blocks, and any other name throws IllegalStateException through
 * error.
 */
package fleet.plugins.dotnet.common.services

import fleet.plugins.dotnet.common.api.ProjectModelStatistic
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.serializer

object DotnetFusServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<DotnetFusService> {

  /**
   * Neither method takes parameters, hence emptyArray. Results are encoded as a String and as a
   * ProjectModelStatistic respectively.
   */
  override fun getSignature(methodName: String): RpcSignature {
    return when (methodName) {
      "getEstimatedProjectCount" -> RpcSignature("getEstimatedProjectCount", emptyArray(), RemoteKind.Data(String.serializer()))
      "getProjectModelStatistic" -> RpcSignature("getProjectModelStatistic", emptyArray(), RemoteKind.Data(ProjectModelStatistic.serializer()))
      else -> error("fleet.plugins.dotnet.common.services.DotnetFusService does not have method $methodName")
    }
  }

  /**
   * args is not read, since both dispatched methods take no arguments.
   */
  override suspend fun call(impl: fleet.plugins.dotnet.common.services.DotnetFusService, methodName: String, args: Array<Any?>): Any? {
    return when (methodName) {
      "getEstimatedProjectCount" -> impl.getEstimatedProjectCount()
      "getProjectModelStatistic" -> impl.getProjectModelStatistic()
      else -> error("fleet.plugins.dotnet.common.services.DotnetFusService does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.services.DotnetFusService {
    // The suspend proxy is cast to a plain function with the continuation as a third parameter,
    // the shape DotnetFusServiceClientStub's constructor takes.
    return DotnetFusServiceClientStub(proxy as (String, Array<Any?>, kotlin.coroutines.Continuation<Any?>?) -> Any?)
  }

  override val apiFqn: String get() = "fleet.plugins.dotnet.common.services.DotnetFusService"
}
