/*
 * Describes DotnetOpenedDocumentStateApi to the RPC layer. getSignature names each method's
 * parameters with their serializers and gives its result kind. call unpacks the argument array and
 * invokes the implementation, and clientStub returns a stub around a proxy. The three sets of
 * method names, and the order of arguments, must agree.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // subscribeForDocumentState returns a Flow whose items use DotnetDocumentState's serializer.
    // changeContext takes uid and then descriptor, and returns Unit. Unknown names throw
    // IllegalStateException.
    when (methodName) {
      "subscribeForDocumentState" -> return RpcSignature("subscribeForDocumentState", arrayOf(
      ), RemoteKind.Flow(RemoteKind.Data(DotnetDocumentState.serializer()), false))
      "changeContext" -> return RpcSignature("changeContext", arrayOf(
        ParameterDescriptor("uid", RemoteKind.Data(CodeInsightDocumentId.serializer())),
        ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())),
      ), RemoteKind.Data(Unit.serializer()))
      // The wire serializer is nullable, as in the service descriptor, though the declared result is not.
      "calculateProjectPath" -> return RpcSignature("calculateProjectPath", arrayOf(
        ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())),
      ), RemoteKind.Data(FileAddress.serializer().nullable))
      else -> error("fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi, methodName: String, args: Array<Any?>): Any? {
    // Argument indices follow the ParameterDescriptor order: for changeContext, args[0] is the id
    // and args[1] is the descriptor. An argument of the wrong type fails its cast.
    when (methodName) {
      "subscribeForDocumentState" -> return impl.subscribeForDocumentState()
      "changeContext" -> return impl.changeContext(args[0] as CodeInsightDocumentId, args[1] as FleetDotnetProjectDescriptor)
      "calculateProjectPath" -> return impl.calculateProjectPath(args[0] as FleetDotnetProjectDescriptor)
      else -> error("fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi does not have method $methodName")
    }
  }

  /**
   * The proxy receives each method name together with its argument array.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi = fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi"
}
