/*
 * Turns each typing-assist call into a method name plus an argument array, then casts the
 * handler's reply to VersionedOperation.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation

// Client-side stub that forwards every call to the invocation handler
@Suppress("warnings")
class ReSharperTypingAssistPostActivityServiceClientStub(val invocationHandler: suspend (String, Array<Any?>) -> Any?) : ReSharperTypingAssistPostActivityService {
  override suspend fun formatBlock(
      leftBrace: SourcePosition,
      rightBrace: SourcePosition,
      caret: SourcePosition,
  ): VersionedOperation {
    // Array order follows the parameter list; a reply of another type fails the cast.
    return invocationHandler("formatBlock", arrayOf(leftBrace, rightBrace, caret)) as VersionedOperation
  }

  override suspend fun formatStatement(caret: SourcePosition): VersionedOperation {
    // Only the caret position is sent.
    return invocationHandler("formatStatement", arrayOf(caret)) as VersionedOperation
  }

  override suspend fun formatBlockByClosingBrace(caret: SourcePosition): VersionedOperation {
    return invocationHandler("formatBlockByClosingBrace", arrayOf(caret)) as VersionedOperation
  }

}
