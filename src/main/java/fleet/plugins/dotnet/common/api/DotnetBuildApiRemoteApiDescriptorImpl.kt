/*
 * Tells the RPC layer how to serialize createBuildRunTask and how to invoke it on an
 * implementation, and builds the matching client stub around a proxy.
 */
package fleet.plugins.dotnet.common.api

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

object DotnetBuildApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetBuildApi> {
  /**
   * The signature lists one parameter, request, encoded with BuildRequest's serializer, and a
   * result encoded with RunTask's serializer. Any other name throws IllegalStateException.
   */
  override fun getSignature(methodName: String): RpcSignature {
    when (methodName) {
      "createBuildRunTask" -> return RpcSignature("createBuildRunTask", arrayOf(
        ParameterDescriptor("request", RemoteKind.Data(BuildRequest.serializer())),
      ), RemoteKind.Data(RunTask.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.DotnetBuildApi does not have method $methodName")
    }
  }

  /**
   * args[0] must be the BuildRequest, in the position where the stub and the signature put it; an
   * argument of the wrong type fails the cast.
   */
  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetBuildApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "createBuildRunTask" -> return impl.createBuildRunTask(args[0] as BuildRequest)
      else -> error("fleet.plugins.dotnet.common.api.DotnetBuildApi does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetBuildApi = fleet.plugins.dotnet.common.api.DotnetBuildApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetBuildApi"
}
