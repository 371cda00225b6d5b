/*
 * Backs DotnetDumpActionEntity with database storage: each property reads and writes its attribute
 * through the ids held in the schema object passed at construction.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.common.topology.ServiceProviderEntity

class DotnetDumpActionEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetDumpActionEntityGeneratedSchema) : BaseEntity(eid, DotnetDumpActionEntity::class, initialized), DotnetDumpActionEntity {

  override var extension: Entity
    get() {
    // The stored value is cast unchecked, here and in provider's getter. A value of another type
    // makes the getter throw ClassCastException.
    return RTget(this, entitySchema.extensionAttr) as Entity
  }
    set(value) { RTset(this, entitySchema.extensionAttr, value) }

  override var provider: ServiceProviderEntity
    get() {
    return RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
  }
    set(value) { RTset(this, entitySchema.providerAttr, value) }

}
