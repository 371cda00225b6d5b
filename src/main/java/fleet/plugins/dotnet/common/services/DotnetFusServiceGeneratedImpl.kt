/*
 * An entity-backed DotnetFusService. Each property reads or writes one database attribute through
 * RTget and RTset, using the attribute ids held in entitySchema. Each API method resolves the
 * actual DotnetFusApi implementation through the kernel and delegates to it.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetFusApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.ProjectModelStatistic
import fleet.util.UID
import kotlin.coroutines.coroutineContext

public class DotnetFusServiceGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetFusServiceGeneratedSchema) : BaseEntity(eid, DotnetFusService::class, initialized), DotnetFusService {
  public override var uid: UID
    get() {
      // The cast assumes the stored value is a UID; a value of another type, or null, makes the
      // cast throw.
      return RTget(this, entitySchema.uidAttr) as UID
    }
    set(value) {
      return RTset(this, entitySchema.uidAttr, value)
    }

  public override var api: String
    get() {
      return RTget(this, entitySchema.apiAttr) as String
    }
    set(value) {
      return RTset(this, entitySchema.apiAttr, value)
    }

  public override var provider: ServiceProviderEntity
    get() {
      return RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
    }
    set(value) {
      return RTset(this, entitySchema.providerAttr, value)
    }

  public override var sourceOfTruth: ServiceEntity2?
    get() {
      // sourceOfTruth is the only nullable property, so a missing value reads as null here, while
      // the non-null getters above would throw.
      return RTget(this, entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    }
    set(value) {
      return RTset(this, entitySchema.sourceOfTruthAttr, value)
    }

  public override suspend fun getEstimatedProjectCount(): String {
    // The kernel is taken from the calling coroutine's context. resolve runs again on every call,
    // and nothing is kept between calls.
    return resolve(coroutineContext.kernel, DotnetFusApiRemoteApiDescriptorImpl)
      .getEstimatedProjectCount()
  }

  public override suspend fun getProjectModelStatistic(): ProjectModelStatistic {
    return resolve(coroutineContext.kernel, DotnetFusApiRemoteApiDescriptorImpl)
      .getProjectModelStatistic()
  }
}
