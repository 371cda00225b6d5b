/*
 * Declares remote calls that stream DotnetDocumentState values, set a document's project by id and
 * descriptor, and map a descriptor to a FileAddress.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import kotlinx.coroutines.flow.Flow

@Rpc
interface DotnetOpenedDocumentStateApi : RemoteApi<Unit> {
  suspend fun subscribeForDocumentState(): Flow<DotnetDocumentState>

  suspend fun changeContext(uid: CodeInsightDocumentId, descriptor: FleetDotnetProjectDescriptor)

  suspend fun calculateProjectPath(descriptor: FleetDotnetProjectDescriptor): FileAddress
}
