/*
 * Acts as both a stored entity and a SolutionViewService. Its four properties read and write
 * entity attributes through handles from the schema. Each service method resolves the remote
 * SolutionViewApi and passes its arguments on unchanged. Resolution runs again on every call,
 * using the kernel of the calling coroutine's context, so calls must run in a coroutine that
 * carries a kernel, and nothing about the remote end is kept between calls. Results, Flows
 * included, are returned exactly as the API gives them.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.ResolvableApiEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.ProjectModelModificationException
import fleet.plugins.dotnet.common.api.ProjectModelNode
import fleet.plugins.dotnet.common.api.ProjectModelNodeChildren
import fleet.plugins.dotnet.common.api.ProjectModelOperation
import fleet.plugins.dotnet.common.api.ProjectModelTreeDelta
import fleet.plugins.dotnet.common.api.SolutionViewApi
import fleet.plugins.dotnet.common.api.SolutionViewApiRemoteApiDescriptorImpl
import fleet.util.UID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * eid and initialized go to BaseEntity together with SolutionViewService::class. entitySchema
 * supplies the attribute handles that every property below uses.
 */
class SolutionViewServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: SolutionViewServiceGeneratedSchema) : BaseEntity(eid, SolutionViewService::class, initialized), SolutionViewService {
  /**
   * There is no backing field: the getter reads through RTget and casts the stored value to UID,
   * and the setter writes through RTset.
   */
  override var uid: UID
      get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.uidAttr) as UID
      set(value) = com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.uidAttr, value)
  override var api: String
      get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.apiAttr) as String
      set(value) = com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.apiAttr, value)
  /**
   * The cast is non-null, so reading provider fails if the attribute holds no value.
   */
  override var provider: ServiceProviderEntity
      get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
      set(value) = com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.providerAttr, value)
  /**
   * This is the only nullable property, so an absent value reads as null and does not fail the
   * cast.
   */
  override var sourceOfTruth: ServiceEntity2?
      get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.sourceOfTruthAttr) as ServiceEntity2?
      set(value) = com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.sourceOfTruthAttr, value)
  // Resolves the remote API through the kernel of the calling coroutine.
  private suspend fun resolveApi(): SolutionViewApi = (this as ResolvableApiEntity).resolve(coroutineContext.kernel, SolutionViewApiRemoteApiDescriptorImpl)
  /**
   * resolveApi runs inside each method, so every call resolves afresh with the caller's kernel.
   */
  override suspend fun expand(id: Int): List<ProjectModelNode> {
    return resolveApi().expand(id)
  }
  override suspend fun bulkExpand(ids: List<Int>): List<ProjectModelNodeChildren> {
    return resolveApi().bulkExpand(ids)
  }
  /**
   * The Flow is handed back without being collected, so updates arrive only once the caller
   * collects it.
   */
  override suspend fun subscribeUpdates(): Flow<ProjectModelTreeDelta> {
    return resolveApi().subscribeUpdates()
  }
  override suspend fun getNextId(): Int {
    return resolveApi().getNextId()
  }
  /**
   * All four arguments are passed in their original order, and the operation Flow is returned
   * untouched.
   */
  override suspend fun addExistingItem(parentId: Int, id: Int, address: FileAddress, folder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().addExistingItem(parentId, id, address, folder)
  }
  override suspend fun renameItem(id: Int, newName: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().renameItem(id, newName)
  }
  override suspend fun deleteItem(targets: List<Int>): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().deleteItem(targets)
  }
  override suspend fun moveInside(target: Int, sources: List<Int>, cut: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().moveInside(target, sources, cut)
  }
  override suspend fun locateProject(target: Int): List<Int> {
    return resolveApi().locateProject(target)
  }
  override suspend fun locateProjectFile(address: FileAddress): List<Int> {
    return resolveApi().locateProjectFile(address)
  }
  /**
   * This returns the Unit result of the remote call, so any failure surfaces as an exception.
   */
  override suspend fun reloadProject(target: Int) {
    return resolveApi().reloadProject(target)
  }
  override suspend fun reloadProjectWithDiagnostic(target: Int): FileAddress {
    return resolveApi().reloadProjectWithDiagnostic(target)
  }
  override suspend fun locateNode(target: Int): List<Int> {
    return resolveApi().locateNode(target)
  }
  /**
   * The root id is fetched from the remote side on each call and not cached here.
   */
  override suspend fun getProjectRoot(): ProjectRootId {
    return resolveApi().getProjectRoot()
  }
  override suspend fun addSolutionFolder(target: Int, name: String): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().addSolutionFolder(target, name)
  }
  /**
   * removeAttachedFolder is passed through as is, and this method does nothing with it itself.
   */
  override suspend fun deleteProject(target: Int, removeAttachedFolder: Boolean): Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>> {
    return resolveApi().deleteProject(target, removeAttachedFolder)
  }
}
