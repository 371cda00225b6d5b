/*
 * Backs the service entity with database attributes: each property reads or writes, through RTget
 * and RTset, the attribute whose ID the shared entitySchema holds, and isUnityProject forwards to
 * whatever implementation the entity resolves to. Instances come from the schema's create, so
 * every one carries that schema's attribute IDs.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.UnitySolutionTrackerApiRemoteApiDescriptorImpl
import fleet.util.UID

import kotlin.coroutines.coroutineContext

class UnitySolutionTrackerServiceGeneratedImpl(
    eid: Int,
    initialized: Boolean,
    public val entitySchema: UnitySolutionTrackerServiceGeneratedSchema
) : BaseEntity(eid, UnitySolutionTrackerService::class, initialized), UnitySolutionTrackerService {
  public override var uid: UID
    get() = RTget(entitySchema.uidAttr) as UID
    set(value) {
      RTset(entitySchema.uidAttr, value)
    }

  public override var api: String
    get() = RTget(entitySchema.apiAttr) as String
    set(value) {
      RTset(entitySchema.apiAttr, value)
    }

  public override var provider: ServiceProviderEntity
    get() = RTget(entitySchema.providerAttr) as ServiceProviderEntity
    set(value) {
      RTset(entitySchema.providerAttr, value)
    }

  public override var sourceOfTruth: ServiceEntity2?
    get() = RTget(entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) {
      RTset(entitySchema.sourceOfTruthAttr, value)
    }

  /**
   * The kernel is taken from the current coroutine context, so this must run inside a coroutine
   * that carries one; the descriptor tells resolve how to reach the API.
   */
  public override suspend fun isUnityProject(): Boolean =
      (this.resolve(kernel = coroutineContext.kernel, remoteApiDescriptor =
      UnitySolutionTrackerApiRemoteApiDescriptorImpl)).isUnityProject()
}
