/*
 * Backs the DotnetBackendControllerService entity with database storage. Each property reads or
 * writes one attribute of this entity, using an attribute id taken from the schema object passed
 * in at construction. Each API method resolves the entity to a DotnetBackendControllerApi and
 * forwards the call to it. The schema's create passes itself to every instance it builds, so all
 * those entities share the same four attribute ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetBackendControllerApi
import fleet.plugins.dotnet.common.api.DotnetBackendControllerApiRemoteApiDescriptorImpl

class DotnetBackendControllerServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetBackendControllerServiceGeneratedSchema) : com.jetbrains.rhizomedb.impl.BaseEntity(eid, DotnetBackendControllerService::class, initialized), DotnetBackendControllerService {
  /**
   * RTget returns the stored value untyped, so each getter casts it to the property type; only
   * sourceOfTruth is declared nullable.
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
   * Resolution uses the kernel found in the calling coroutine's context, and the flow returned is
   * whatever the resolved API yields.
   */
  override suspend fun subscribeToDotnetBackendException(): kotlinx.coroutines.flow.Flow<String> {
    return (this as fleet.kernel.ResolvableApiEntity).resolve(kotlin.coroutines.coroutineContext.kernel, DotnetBackendControllerApiRemoteApiDescriptorImpl).subscribeToDotnetBackendException()
  }

  override suspend fun invalidateCaches(): kotlin.Unit {
    return (this as fleet.kernel.ResolvableApiEntity).resolve(kotlin.coroutines.coroutineContext.kernel, DotnetBackendControllerApiRemoteApiDescriptorImpl).invalidateCaches()
  }

  /**
   * Picks the resolve implementation inherited through DotnetBackendControllerService.
   */
  override fun resolve(kernel: fleet.kernel.Kernel, remoteApiDescriptor: fleet.rpc.RemoteApiDescriptor<DotnetBackendControllerApi>): DotnetBackendControllerApi {
    return super<DotnetBackendControllerService>.resolve(kernel, remoteApiDescriptor)
  }
}
