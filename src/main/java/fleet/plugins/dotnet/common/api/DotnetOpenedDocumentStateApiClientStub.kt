/*
 * Forwards each call to invocationHandler by method name, packing its parameters into an array in
 * declared order and casting the reply.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import kotlinx.coroutines.flow.Flow

class DotnetOpenedDocumentStateApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi {
  /**
   * The Flow cast cannot check element types, so a wrong element type surfaces only when an item
   * is used.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun subscribeForDocumentState(): Flow<DotnetDocumentState> =
    invocationHandler("subscribeForDocumentState", arrayOf()) as Flow<DotnetDocumentState>

  /**
   * The handler's reply is discarded.
   */
  override suspend fun changeContext(uid: CodeInsightDocumentId, descriptor: FleetDotnetProjectDescriptor) {
    invocationHandler("changeContext", arrayOf(uid, descriptor))
  }

  override suspend fun calculateProjectPath(descriptor: FleetDotnetProjectDescriptor): FileAddress =
    invocationHandler("calculateProjectPath", arrayOf(descriptor)) as FileAddress
}
