package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.FileAddress
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.kernel.ResolvableApiEntity
import fleet.plugins.dotnet.common.api.ReSharperProjectModelApiRemoteApiDescriptorImpl
import fleet.util.UID
import kotlin.coroutines.coroutineContext

@Suppress("warnings")
class ReSharperProjectModelServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: ReSharperProjectModelServiceGeneratedSchema) : BaseEntity(eid, ReSharperProjectModelService::class, initialized), ReSharperProjectModelService {
  /**
   * Getters cast the raw attribute value, so a stored value of another type fails at read time.
   */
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
   * Only this attribute is read as nullable; the other three expect a value to be present.
   */
  override var sourceOfTruth: ServiceEntity2?
    get() = RTget(this, entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) {
      RTset(this, entitySchema.sourceOfTruthAttr, value)
    }

  // Resolves the remote API through the current kernel and forwards the call
  override suspend fun openSolutionOrProject(fileAddress: FileAddress): Unit {
    return (this as ResolvableApiEntity).resolve(coroutineContext.kernel,ReSharperProjectModelApiRemoteApiDescriptorImpl).openSolutionOrProject(fileAddress)
  }
}
