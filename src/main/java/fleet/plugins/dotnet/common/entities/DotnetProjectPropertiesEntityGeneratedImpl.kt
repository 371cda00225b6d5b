/*
 * Backs the DotnetProjectPropertiesEntity interface with a database entity whose four properties
 * hold no fields of their own and go to attribute values by numeric id. Each getter calls RTget
 * with an id from the shared entitySchema and casts the result to the declared type, and each
 * setter hands the value to RTset. The schema object that creates an instance is passed in as
 * entitySchema, so all instances it creates read the same ids.
 */
package fleet.plugins.dotnet.common.entities

@SuppressWarnings("Annotator", "RedundantSuppression")
class DotnetProjectPropertiesEntityGeneratedImpl(
  eid: kotlin.Int,
  initialized: kotlin.Boolean,
  val entitySchema: fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntityGeneratedSchema,
) : com.jetbrains.rhizomedb.impl.BaseEntity(eid, DotnetProjectPropertiesEntity::class, initialized), fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntity {

  override var uid: fleet.util.UID
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.uidAttr) as fleet.util.UID
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.uidAttr, value)
    }

  override var descriptor: fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.descriptorAttr) as fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.descriptorAttr, value)
    }

  override var frameworks: kotlin.collections.List<fleet.plugins.dotnet.common.entities.TargetFrameworkContext>
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.frameworksAttr) as kotlin.collections.List<fleet.plugins.dotnet.common.entities.TargetFrameworkContext>
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.frameworksAttr, value)
    }

  /**
   * The registrar declares owner as a reference with cascadeDeleteBy set, while the other three
   * properties hold plain values.
   */
  override var owner: fleet.plugins.dotnet.common.services.DotnetProjectService
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.ownerAttr) as fleet.plugins.dotnet.common.services.DotnetProjectService
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.ownerAttr, value)
    }
}
