/*
 * Maps the two DotnetFusApi method names to their wire signatures and dispatches incoming calls,
 * by the same names, to an implementation.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.serializer

object DotnetFusApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetFusApi> {
  /**
   * Neither method takes parameters, and the results use the String and ProjectModelStatistic
   * serializers. A name not listed throws IllegalStateException, so a method added to the
   * interface also needs a branch here and in call.
   */
  override fun getSignature(methodName: String): RpcSignature {
    when (methodName) {
      "getEstimatedProjectCount" -> return RpcSignature("getEstimatedProjectCount", arrayOf(
      ), RemoteKind.Data(String.serializer()))
      "getProjectModelStatistic" -> return RpcSignature("getProjectModelStatistic", arrayOf(
      ), RemoteKind.Data(ProjectModelStatistic.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.DotnetFusApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetFusApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "getEstimatedProjectCount" -> return impl.getEstimatedProjectCount()
      "getProjectModelStatistic" -> return impl.getProjectModelStatistic()
      else -> error("fleet.plugins.dotnet.common.api.DotnetFusApi does not have method $methodName")
    }
  }

  /**
   * Gives callers a DotnetFusApi whose calls all go through proxy.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetFusApi = fleet.plugins.dotnet.common.api.DotnetFusApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetFusApi"
}
