/*
 * Describes the RPC surface of DumpActionsService by method name. getSignature supplies the
 * serializers for each method's parameters and result. call sends an incoming request to a local
 * implementation, and clientStub wraps a proxy function as the object a caller uses. Both lookups
 * compare the name against the same two literal strings.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.DumpAction
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object DumpActionsServiceRemoteApiDescriptorImpl: RemoteApiDescriptor<DumpActionsService> {
  /**
   * Any name other than the two handled ones falls through to error, which throws
   * IllegalStateException.
   */
  override fun getSignature(methodName: String): RpcSignature {
    if (methodName == "getDumpActions") {
      return RpcSignature(methodName="getDumpActions", parameters=arrayOf(), returnKind=RemoteKind.Data(ListSerializer(DumpAction.Companion.serializer())))
    }
    if (methodName == "dumpToFile") {
      // dumpToFile has exactly one parameter, "id", serialized as a String, and returns a
      // FileAddress.
      return RpcSignature(methodName="dumpToFile", parameters=arrayOf<ParameterDescriptor>(ParameterDescriptor("id", RemoteKind.Data(String.Companion.serializer()))), returnKind=RemoteKind.Data(FileAddress.Companion.serializer()))
    }
    error("fleet.plugins.dotnet.common.services.DumpActionsService does not have method $methodName")
  }
  override suspend fun call(impl: DumpActionsService, methodName: String, args: Array<Any?>): Any? {
    if (methodName == "getDumpActions") {
      return impl.getDumpActions()
    }
    if (methodName == "dumpToFile") {
      // Arguments are positional, so args[0] must be the String id declared in the signature; a
      // value of another type throws ClassCastException.
      return impl.dumpToFile(args[0] as String)
    }
    error("fleet.plugins.dotnet.common.services.DumpActionsService does not have method $methodName")
  }
  override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): DumpActionsService = DumpActionsServiceClientStub(proxy)
  /**
   * The name returned here matches the interface name used in both error messages.
   */
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.services.DumpActionsService"
}
