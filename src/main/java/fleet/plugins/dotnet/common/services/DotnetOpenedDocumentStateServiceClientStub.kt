/*
 * Client-side DotnetOpenedDocumentStateService that packs each call's arguments into an array in
 * parameter order and casts the handler's untyped result back to the declared return type.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import fleet.plugins.dotnet.common.api.DotnetDocumentState
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor

import kotlinx.coroutines.flow.Flow

// Forwards every call to the invocation handler by method name.
class DotnetOpenedDocumentStateServiceClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : DotnetOpenedDocumentStateService {
  /**
   * There are no parameters, so an empty array is sent, and the cast to Flow cannot check the
   * element type at runtime.
   */
  override suspend fun subscribeForDocumentState(): Flow<DotnetDocumentState> {
    return invocationHandler("subscribeForDocumentState", emptyArray()) as Flow<DotnetDocumentState>
  }
  override suspend fun changeContext(uid: CodeInsightDocumentId, descriptor: FleetDotnetProjectDescriptor): Unit {
    // Arguments travel positionally as uid then descriptor. The cast to Unit throws if the handler
    // returns anything other than Unit.
    return invocationHandler("changeContext", arrayOf(uid, descriptor)) as Unit
  }
  override suspend fun calculateProjectPath(descriptor: FleetDotnetProjectDescriptor): FileAddress {
    // A result that is not a FileAddress throws ClassCastException at this cast.
    return invocationHandler("calculateProjectPath", arrayOf(descriptor)) as FileAddress
  }
}
