package fleet.plugins.dotnet.common.api

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

object ReSharperTypingAssistPostActivityApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // formatStatement and formatBlockByClosingBrace have the same shape, a single caret parameter.
    // formatBlock lists its three positions in the order that call reads them.
    when (methodName) {
      "formatBlock" -> return RpcSignature("formatBlock", arrayOf(
        ParameterDescriptor("leftBrace", RemoteKind.Data(SourcePosition.serializer())),
        ParameterDescriptor("rightBrace", RemoteKind.Data(SourcePosition.serializer())),
        ParameterDescriptor("caret", RemoteKind.Data(SourcePosition.serializer())),
      ), RemoteKind.Data(VersionedOperation.serializer()))
      "formatStatement" -> return RpcSignature("formatStatement", arrayOf(
        ParameterDescriptor("caret", RemoteKind.Data(SourcePosition.serializer())),
      ), RemoteKind.Data(VersionedOperation.serializer()))
      "formatBlockByClosingBrace" -> return RpcSignature("formatBlockByClosingBrace", arrayOf(
        ParameterDescriptor("caret", RemoteKind.Data(SourcePosition.serializer())),
      ), RemoteKind.Data(VersionedOperation.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi, methodName: String, args: Array<Any?>): Any? {
    // Each branch casts by index. An array that is too short throws an index exception, and a null
    // or wrongly typed element fails its cast.
    when (methodName) {
      "formatBlock" -> return impl.formatBlock(args[0] as SourcePosition, args[1] as SourcePosition, args[2] as SourcePosition)
      "formatStatement" -> return impl.formatStatement(args[0] as SourcePosition)
      "formatBlockByClosingBrace" -> return impl.formatBlockByClosingBrace(args[0] as SourcePosition)
      else -> error("fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi = fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApiClientStub(proxy)

  /**
   * This is the name reported for the API, the same text used in the error messages of
   * getSignature and call.
   */
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi"
}
