/*
 * Backs the DumpActionsService entity with database storage: each property reads and writes its
 * value through RTget and RTset, using an attribute id taken from the schema object given at
 * construction. The two API methods do no local work. They resolve this entity to a remote
 * implementation through the kernel in the calling coroutine's context and forward the call with
 * its arguments unchanged.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.FileAddress
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.ResolvableApiEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DumpAction
import fleet.plugins.dotnet.common.api.DumpActionsApiRemoteApiDescriptorImpl
import fleet.util.UID
import kotlin.coroutines.coroutineContext

class DumpActionsServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DumpActionsServiceGeneratedSchema): BaseEntity(eid, DumpActionsService::class, initialized), DumpActionsService {
  override var uid: UID
    get() = RTget(this, entitySchema.uidAttr) as UID
    set(value) {
      RTset(this, entitySchema.uidAttr, value)
    }
  override var api: String
    get() = RTget(this, entitySchema.apiAttr) as String
    set(value) {
      RTset(this, entitySchema.apiAttr, value)
    }
  override var provider: ServiceProviderEntity
    get() = RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
    set(value) {
      RTset(this, entitySchema.providerAttr, value)
    }
  /**
   * Only this property is cast to a nullable type, so an entity may have no source of truth, and
   * the getter then returns null.
   */
  override var sourceOfTruth: ServiceEntity2?
    get() = RTget(this, entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) {
      RTset(this, entitySchema.sourceOfTruthAttr, value)
    }
  /**
   * This must run in a coroutine whose context carries a kernel, because resolve takes it from
   * coroutineContext; resolve is called again on every invocation of either method.
   */
  override suspend fun getDumpActions(): List<DumpAction> = (this as ResolvableApiEntity).resolve(coroutineContext.kernel, DumpActionsApiRemoteApiDescriptorImpl).getDumpActions()
  override suspend fun dumpToFile(id: String): FileAddress = (this as ResolvableApiEntity).resolve(coroutineContext.kernel, DumpActionsApiRemoteApiDescriptorImpl).dumpToFile(id)
}
