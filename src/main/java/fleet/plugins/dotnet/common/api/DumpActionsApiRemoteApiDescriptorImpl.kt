/*
 * Describes DumpActionsApi to the RPC layer: signatures by method name, dispatch of received calls
 * to an implementation, and the client stub factory.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object DumpActionsApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DumpActionsApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // getDumpActions takes no parameters and returns a list through ListSerializer over
    // DumpAction. dumpToFile takes the id string and returns a FileAddress. Unknown names throw
    // IllegalStateException.
    when (methodName) {
      "getDumpActions" -> return RpcSignature("getDumpActions", arrayOf(
      ), RemoteKind.Data(ListSerializer(DumpAction.serializer())))
      "dumpToFile" -> return RpcSignature("dumpToFile", arrayOf(
        ParameterDescriptor("id", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Data(FileAddress.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.DumpActionsApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DumpActionsApi, methodName: String, args: Array<Any?>): Any? {
    // dumpToFile's id is args[0], the only element the stub sends; a non-String value there fails
    // the cast.
    when (methodName) {
      "getDumpActions" -> return impl.getDumpActions()
      "dumpToFile" -> return impl.dumpToFile(args[0] as String)
      else -> error("fleet.plugins.dotnet.common.api.DumpActionsApi does not have method $methodName")
    }
  }

  /**
   * The returned stub routes both methods through proxy.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DumpActionsApi = fleet.plugins.dotnet.common.api.DumpActionsApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DumpActionsApi"
}
