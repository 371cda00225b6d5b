/*
 * Turns each typing-assist call into an invocationHandler call that carries the method name and an
 * argument array, then casts the returned value back to VersionedOperation.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation

class ReSharperTypingAssistPostActivityApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi {
  /**
   * The array order must match the descriptor's call, which reads leftBrace, rightBrace and caret
   * from indexes 0, 1 and 2.
   */
  override suspend fun formatBlock(leftBrace: SourcePosition, rightBrace: SourcePosition, caret: SourcePosition): VersionedOperation =
    invocationHandler("formatBlock", arrayOf(leftBrace, rightBrace, caret)) as VersionedOperation

  override suspend fun formatStatement(caret: SourcePosition): VersionedOperation =
    invocationHandler("formatStatement", arrayOf(caret)) as VersionedOperation

  override suspend fun formatBlockByClosingBrace(caret: SourcePosition): VersionedOperation =
    invocationHandler("formatBlockByClosingBrace", arrayOf(caret)) as VersionedOperation
}
