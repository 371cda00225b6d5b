package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.serializer

object ReSharperProjectModelApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.ReSharperProjectModelApi> {
  /**
   * Any name other than openSolutionOrProject throws IllegalStateException through error. The Unit
   * result still gets a serializer even though it carries no value.
   */
  override fun getSignature(methodName: String): RpcSignature {
    when (methodName) {
      "openSolutionOrProject" -> return RpcSignature("openSolutionOrProject", arrayOf(
        ParameterDescriptor("fileAddress", RemoteKind.Data(FileAddress.serializer())),
      ), RemoteKind.Data(Unit.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.ReSharperProjectModelApi does not have method $methodName")
    }
  }

  /**
   * args[0] must be a FileAddress; an empty array or an element of another type throws.
   */
  override suspend fun call(impl: fleet.plugins.dotnet.common.api.ReSharperProjectModelApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "openSolutionOrProject" -> return impl.openSolutionOrProject(args[0] as FileAddress)
      else -> error("fleet.plugins.dotnet.common.api.ReSharperProjectModelApi does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.ReSharperProjectModelApi = fleet.plugins.dotnet.common.api.ReSharperProjectModelApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.ReSharperProjectModelApi"
}
