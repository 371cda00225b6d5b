package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlinx.serialization.builtins.serializer

object ReSharperProjectModelServiceRemoteApiDescriptorImpl : fleet.rpc.RemoteApiDescriptor<ReSharperProjectModelService> {

  /**
   * args[0] is cast to FileAddress without checks; any unknown name throws IllegalStateException.
   */
  override suspend fun call(impl: ReSharperProjectModelService, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "openSolutionOrProject" -> return impl.openSolutionOrProject((args[0] as FileAddress))
      else -> throw IllegalStateException("fleet.plugins.dotnet.common.services.ReSharperProjectModelService does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): ReSharperProjectModelService {
    return ReSharperProjectModelServiceClientStub(proxy)
  }

  /**
   * Fully qualified interface name, the same text used in the error messages.
   */
  override val apiFqn: String get() = "fleet.plugins.dotnet.common.services.ReSharperProjectModelService"

  override fun getSignature(methodName: String): RpcSignature {
    // The one parameter and the Unit result are both sent as serialized data.
    when (methodName) {
      "openSolutionOrProject" -> return RpcSignature(
        "openSolutionOrProject",
        arrayOf<ParameterDescriptor>(ParameterDescriptor("fileAddress", RemoteKind.Data(FileAddress.serializer()))),
        RemoteKind.Data(Unit.serializer())
      )
      else -> throw IllegalStateException("fleet.plugins.dotnet.common.services.ReSharperProjectModelService does not have method $methodName")
    }
  }
}
