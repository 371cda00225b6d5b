/*
 * Backs UnitySolutionMarkerEntity with database storage: each property getter fetches its
 * attribute by the numeric id held in entitySchema and casts the value, and each setter writes
 * through RTset with that same id.
 */
package fleet.plugins.dotnet.common.api

/**
 * UnitySolutionMarkerEntityGeneratedSchema.create builds this class and passes itself in, so the
 * attribute ids resolved at registration are available here.
 */
class UnitySolutionMarkerEntityGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  val entitySchema: fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntityGeneratedSchema,
) : com.jetbrains.rhizomedb.impl.BaseEntity(eid, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::class, initialized), fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity {
  override var service: fleet.plugins.dotnet.common.services.UnitySolutionTrackerService
    get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.serviceAttr) as fleet.plugins.dotnet.common.services.UnitySolutionTrackerService
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.serviceAttr, value)
    }
  override var uid: fleet.util.UID
    get() = com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.uidAttr) as fleet.util.UID
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.uidAttr, value)
    }
}
