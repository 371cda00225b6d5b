/*
 * Describes the typing-assist post-activity service to the RPC layer through three things: method
 * signatures with serializers, server-side dispatch by method name, and a client stub.
 * getSignature and call must list the same method names. The parameter order in each signature
 * must match the positions that call reads from args. An unknown name makes either method throw
 * IllegalStateException through error.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

object ReSharperTypingAssistPostActivityServiceRemoteApiDescriptorImpl:
    RemoteApiDescriptor<ReSharperTypingAssistPostActivityService> {
  /**
   * Fully qualified name identifying this API; the same text starts the error messages below.
   */
  override val apiFqn: String = "fleet.plugins.dotnet.common.services.ReSharperTypingAssistPostActivityService"

  override fun getSignature(methodName: String): RpcSignature {
    when(methodName) {
      "formatBlock" -> {
        // Three SourcePosition parameters in the order leftBrace, rightBrace, caret; call reads
        // them back as args[0], args[1] and args[2].
        var parameters: Array<ParameterDescriptor> = arrayOf(ParameterDescriptor("leftBrace",
            RemoteKind.Data(SourcePosition.serializer())), ParameterDescriptor("rightBrace",
            RemoteKind.Data(SourcePosition.serializer())), ParameterDescriptor("caret",
            RemoteKind.Data(SourcePosition.serializer())))
        // Every method in this API returns a VersionedOperation, serialized as data.
        return RpcSignature(methodName = "formatBlock", parameters = parameters, returnKind =
            RemoteKind.Data(VersionedOperation.serializer()))
      }
      "formatStatement" -> {
        var parameters: Array<ParameterDescriptor> = arrayOf(ParameterDescriptor("caret",
            RemoteKind.Data(SourcePosition.serializer())))
        return RpcSignature(methodName = "formatStatement", parameters = parameters, returnKind =
            RemoteKind.Data(VersionedOperation.serializer()))
      }
      "formatBlockByClosingBrace" -> {
        var parameters: Array<ParameterDescriptor> = arrayOf(ParameterDescriptor("caret",
            RemoteKind.Data(SourcePosition.serializer())))
        return RpcSignature(methodName = "formatBlockByClosingBrace", parameters = parameters, returnKind =
            RemoteKind.Data(VersionedOperation.serializer()))
      }
      else -> error("fleet.plugins.dotnet.common.services.ReSharperTypingAssistPostActivityService does not have method $methodName")
    }
  }

  /**
   * Arguments arrive as a positional array. Too few throws ArrayIndexOutOfBoundsException, and a
   * wrong type throws ClassCastException, before impl is reached.
   */
  override suspend fun call(impl: ReSharperTypingAssistPostActivityService, methodName: String, args: Array<Any?>): Any? {
    when(methodName) {
      "formatBlock" -> return impl.formatBlock(leftBrace = (args[0] as SourcePosition), rightBrace =
          (args[1] as SourcePosition), caret = (args[2] as SourcePosition))
      "formatStatement" -> return impl.formatStatement(caret = (args[0] as SourcePosition))
      "formatBlockByClosingBrace" -> return impl.formatBlockByClosingBrace(caret =
          (args[0] as SourcePosition))
      else -> error("fleet.plugins.dotnet.common.services.ReSharperTypingAssistPostActivityService does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?):
      ReSharperTypingAssistPostActivityService = ReSharperTypingAssistPostActivityServiceClientStub(proxy)
}
