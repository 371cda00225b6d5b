/*
 * Backs the DotnetBuildService entity with database storage. Each property reads or writes one
 * attribute of this entity using ids from the shared schema. createBuildRunTask resolves the
 * entity to a DotnetBuildApi and forwards the request to it.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetBuildApi
import fleet.plugins.dotnet.common.api.DotnetBuildApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask

class DotnetBuildServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetBuildServiceGeneratedSchema) : com.jetbrains.rhizomedb.impl.BaseEntity(eid, DotnetBuildService::class, initialized), DotnetBuildService {
  /**
   * The casts on RTget results give the getters their types; sourceOfTruth is the only property
   * allowed to hold null.
   */
  override var uid: fleet.util.UID
    get() = RTget(this, this.entitySchema.uidAttr) as fleet.util.UID
    set(value) {
      RTset(this, this.entitySchema.uidAttr, value)
    }

  override var api: kotlin.String
    get() = RTget(this, this.entitySchema.apiAttr) as kotlin.String
    set(value) {
      RTset(this, this.entitySchema.apiAttr, value)
    }

  override var provider: fleet.common.topology.ServiceProviderEntity
    get() = RTget(this, this.entitySchema.providerAttr) as fleet.common.topology.ServiceProviderEntity
    set(value) {
      RTset(this, this.entitySchema.providerAttr, value)
    }

  override var sourceOfTruth: fleet.common.topology.ServiceEntity2?
    get() = RTget(this, this.entitySchema.sourceOfTruthAttr) as fleet.common.topology.ServiceEntity2?
    set(value) {
      RTset(this, this.entitySchema.sourceOfTruthAttr, value)
    }

  /**
   * The kernel used for resolution is read from the calling coroutine's context, and the request
   * is passed through unchanged.
   */
  override suspend fun createBuildRunTask(request: BuildRequest): RunTask {
    return (this as fleet.kernel.ResolvableApiEntity).resolve(kotlin.coroutines.coroutineContext.kernel, DotnetBuildApiRemoteApiDescriptorImpl).createBuildRunTask(request)
  }

  /**
   * Delegates explicitly to the resolve implementation inherited through DotnetBuildService.
   */
  override fun resolve(kernel: fleet.kernel.Kernel, remoteApiDescriptor: fleet.rpc.RemoteApiDescriptor<DotnetBuildApi>): DotnetBuildApi {
    return super<DotnetBuildService>.resolve(kernel, remoteApiDescriptor)
  }
}
