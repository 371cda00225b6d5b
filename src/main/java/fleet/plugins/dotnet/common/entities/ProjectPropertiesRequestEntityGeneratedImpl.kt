/*
 * Implements ProjectPropertiesRequestEntity on BaseEntity without keeping any field values of its
 * own. Each getter fetches its value with RTget, using the attribute id held in entitySchema, and
 * casts it to the property type; each setter writes through RTset.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.SharedEntity
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.util.UID

internal class ProjectPropertiesRequestEntityGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  val entitySchema: ProjectPropertiesRequestEntityGeneratedSchema,
) : BaseEntity(eid, ProjectPropertiesRequestEntity::class, initialized), ProjectPropertiesRequestEntity {
  /**
   * uid is inherited, not declared on the interface, and its id is the one the registrar found
   * through DurableEntity::uid. Like every cast here, it throws if the stored value is null or of
   * another type.
   */
  override var uid: UID
    get() = RTget(this, entitySchema.uidAttr) as UID
    set(value) = RTset(this, entitySchema.uidAttr, value)

  override var descriptor: FleetDotnetProjectDescriptor
    get() = RTget(this, entitySchema.descriptorAttr) as FleetDotnetProjectDescriptor
    set(value) = RTset(this, entitySchema.descriptorAttr, value)

  override var owner: SharedEntity
    get() = RTget(this, entitySchema.ownerAttr) as SharedEntity
    set(value) = RTset(this, entitySchema.ownerAttr, value)

  override var provider: ServiceProviderEntity
    get() = RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
    set(value) = RTset(this, entitySchema.providerAttr, value)
}
