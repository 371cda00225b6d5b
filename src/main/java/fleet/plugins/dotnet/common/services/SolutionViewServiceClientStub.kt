/*
 * Implements SolutionViewService by turning each call into a method name plus an array of its
 * arguments and passing both to one suspend handler given at construction. The handler's Any?
 * result is cast, unchecked, to the declared return type. Arguments sit in the array in the same
 * order as the method's parameters, so the handler must read them by position. The only state is
 * the handler itself, so calls need no set order.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import fleet.plugins.dotnet.common.api.ProjectModelModificationException
import fleet.plugins.dotnet.common.api.ProjectModelNode
import fleet.plugins.dotnet.common.api.ProjectModelNodeChildren
import fleet.plugins.dotnet.common.api.ProjectModelOperation
import fleet.plugins.dotnet.common.api.ProjectModelTreeDelta
import kotlinx.coroutines.flow.Flow

// Forwards every call, by method name and argument array, to the invocation handler.
@Suppress("UNCHECKED_CAST")
class SolutionViewServiceClientStub(val invocationHandler: suspend (String, Array<Any?>) -> Any?) : SolutionViewService {
  /**
   * Only the List itself is checked at runtime because of type erasure: a handler that returns a
   * list of other elements fails later, when an element is first used as ProjectModelNode.
   */
  override suspend fun expand(id: Int): List<ProjectModelNode> {
    return invocationHandler("expand", arrayOf(id)) as List<ProjectModelNode>
  }
  /**
   * The whole list is one argument, so the array has a single element rather than one per id.
   */
  override suspend fun bulkExpand(ids: List<Int>): List<ProjectModelNodeChildren> {
    return invocationHandler("bulkExpand", arrayOf(ids)) as List<ProjectModelNodeChildren>
  }
  /**
   * Calls without parameters send an empty array, so the handler can tell them apart by name
   * alone.
   */
  override suspend fun subscribeUpdates(): Flow<ProjectModelTreeDelta> {
    return invocationHandler("subscribeUpdates", arrayOf()) as Flow<ProjectModelTreeDelta>
  }
  /**
   * A null or non-Int result makes this call throw instead of returning.
   */
  override suspend fun getNextId(): Int {
    return invocationHandler("getNextId", arrayOf()) as Int
  }
  /**
   * The array holds parentId at index 0, id at 1, address at 2 and folder at 3.
   */
  override suspend fun addExistingItem(parentId: Int, id: Int, address: FileAddress, folder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return invocationHandler("addExistingItem", arrayOf(parentId, id, address, folder)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
  override suspend fun renameItem(id: Int, newName: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return invocationHandler("renameItem", arrayOf(id, newName)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
  override suspend fun deleteItem(targets: List<Int>): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    // As in bulkExpand, targets travels as one List element.
    return invocationHandler("deleteItem", arrayOf(targets)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
  /**
   * The array has three elements, with sources kept as a single List in the middle.
   */
  override suspend fun moveInside(target: Int, sources: List<Int>, cut: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return invocationHandler("moveInside", arrayOf(target, sources, cut)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
  override suspend fun locateProject(target: Int): List<Int> {
    return invocationHandler("locateProject", arrayOf(target)) as List<Int>
  }
  override suspend fun locateProjectFile(address: FileAddress): List<Int> {
    return invocationHandler("locateProjectFile", arrayOf(address)) as List<Int>
  }
  /**
   * The handler's result is discarded, so only an exception it throws reaches the caller.
   */
  override suspend fun reloadProject(target: Int) {
    invocationHandler("reloadProject", arrayOf(target))
  }
  /**
   * The cast is to a non-null FileAddress, so a null result throws here.
   */
  override suspend fun reloadProjectWithDiagnostic(target: Int): FileAddress {
    return invocationHandler("reloadProjectWithDiagnostic", arrayOf(target)) as FileAddress
  }
  override suspend fun locateNode(target: Int): List<Int> {
    return invocationHandler("locateNode", arrayOf(target)) as List<Int>
  }
  override suspend fun getProjectRoot(): ProjectRootId {
    return invocationHandler("getProjectRoot", arrayOf()) as ProjectRootId
  }
  override suspend fun addSolutionFolder(target: Int, name: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return invocationHandler("addSolutionFolder", arrayOf(target, name)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
  override suspend fun deleteProject(target: Int, removeAttachedFolder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return invocationHandler("deleteProject", arrayOf(target, removeAttachedFolder)) as Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>
  }
}
