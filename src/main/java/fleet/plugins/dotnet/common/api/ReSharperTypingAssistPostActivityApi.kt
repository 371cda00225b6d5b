/*
 * Declares three RPC calls that reformat code around the caret after typing. Each takes one or
 * three SourcePosition values and gets back a VersionedOperation from the remote side.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface ReSharperTypingAssistPostActivityApi : RemoteApi<Unit> {
  suspend fun formatBlock(leftBrace: SourcePosition, rightBrace: SourcePosition, caret: SourcePosition): VersionedOperation

  suspend fun formatStatement(caret: SourcePosition): VersionedOperation

  suspend fun formatBlockByClosingBrace(caret: SourcePosition): VersionedOperation
}
