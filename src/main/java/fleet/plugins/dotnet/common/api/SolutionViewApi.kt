/*
 * Declares the RPC surface of the solution view: reading the project model tree by integer node
 * ids, subscribing to tree changes, and editing the model. Every editing call returns a Flow of
 * RpcResult values rather than a single reply, and each value carries either a
 * ProjectModelOperation or a ProjectModelModificationException.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import kotlinx.coroutines.flow.Flow

@Rpc
interface SolutionViewApi : RemoteApi<Unit> {
  suspend fun expand(id: Int): List<ProjectModelNode>

  suspend fun bulkExpand(ids: List<Int>): List<ProjectModelNodeChildren>

  /**
   * Returns a Flow of ProjectModelTreeDelta values instead of a list, so deltas are delivered as
   * the flow is collected.
   */
  suspend fun subscribeUpdates(): Flow<ProjectModelTreeDelta>

  suspend fun getNextId(): Int

  suspend fun addExistingItem(parentId: Int, id: Int, address: FileAddress, folder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  suspend fun renameItem(id: Int, newName: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  suspend fun deleteItem(targets: List<Int>): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  suspend fun moveInside(target: Int, sources: List<Int>, cut: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  suspend fun locateProject(target: Int): List<Int>

  suspend fun locateProjectFile(address: FileAddress): List<Int>

  /**
   * Unlike reloadProjectWithDiagnostic, this returns nothing, and the descriptors pair it with a
   * Unit serializer.
   */
  suspend fun reloadProject(target: Int)

  suspend fun reloadProjectWithDiagnostic(target: Int): FileAddress

  suspend fun locateNode(target: Int): List<Int>

  suspend fun getProjectRoot(): ProjectRootId

  suspend fun addSolutionFolder(target: Int, name: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  suspend fun deleteProject(target: Int, removeAttachedFolder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
}
