/*
 * Client-side implementation of SolutionViewApi. Every method packs its arguments into an array in
 * declaration order, hands the method name and array to invocationHandler, and casts whatever
 * comes back to the declared return type. The handler does all the remote work; the stub holds
 * nothing but the handler.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import kotlinx.coroutines.flow.Flow

/**
 * The suppression is needed because results are cast to generic types such as
 * List<ProjectModelNode> and Flow of RpcResult. At runtime those casts can only check List or
 * Flow, not the element type.
 */
@Suppress("UNCHECKED_CAST")
class SolutionViewApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.SolutionViewApi {
  /**
   * A wrong element type inside the returned list is not caught here. It surfaces later as a
   * ClassCastException at the point where an element is read as ProjectModelNode.
   */
  override suspend fun expand(id: Int): List<ProjectModelNode> =
    invocationHandler("expand", arrayOf(id)) as List<ProjectModelNode>

  override suspend fun bulkExpand(ids: List<Int>): List<ProjectModelNodeChildren> =
    invocationHandler("bulkExpand", arrayOf(ids)) as List<ProjectModelNodeChildren>

  /**
   * Calls with no arguments still send an empty array, so the handler always receives an array.
   */
  override suspend fun subscribeUpdates(): Flow<ProjectModelTreeDelta> =
    invocationHandler("subscribeUpdates", arrayOf()) as Flow<ProjectModelTreeDelta>

  override suspend fun getNextId(): Int =
    invocationHandler("getNextId", arrayOf()) as Int

  /**
   * The order parentId, id, address, folder matches indexes 0 to 3 in the descriptor's call.
   * Swapping the two Int parameters here would pass every cast and silently send the ids reversed.
   */
  override suspend fun addExistingItem(parentId: Int, id: Int, address: FileAddress, folder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("addExistingItem", arrayOf(parentId, id, address, folder)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  override suspend fun renameItem(id: Int, newName: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("renameItem", arrayOf(id, newName)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  override suspend fun deleteItem(targets: List<Int>): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("deleteItem", arrayOf(targets)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  override suspend fun moveInside(target: Int, sources: List<Int>, cut: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("moveInside", arrayOf(target, sources, cut)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  override suspend fun locateProject(target: Int): List<Int> =
    invocationHandler("locateProject", arrayOf(target)) as List<Int>

  override suspend fun locateProjectFile(address: FileAddress): List<Int> =
    invocationHandler("locateProjectFile", arrayOf(address)) as List<Int>

  /**
   * The handler's result is ignored because the interface returns Unit.
   */
  override suspend fun reloadProject(target: Int) {
    invocationHandler("reloadProject", arrayOf(target))
  }

  override suspend fun reloadProjectWithDiagnostic(target: Int): FileAddress =
    invocationHandler("reloadProjectWithDiagnostic", arrayOf(target)) as FileAddress

  override suspend fun locateNode(target: Int): List<Int> =
    invocationHandler("locateNode", arrayOf(target)) as List<Int>

  override suspend fun getProjectRoot(): ProjectRootId =
    invocationHandler("getProjectRoot", arrayOf()) as ProjectRootId

  override suspend fun addSolutionFolder(target: Int, name: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("addSolutionFolder", arrayOf(target, name)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

  override suspend fun deleteProject(target: Int, removeAttachedFolder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> =
    invocationHandler("deleteProject", arrayOf(target, removeAttachedFolder)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
}
