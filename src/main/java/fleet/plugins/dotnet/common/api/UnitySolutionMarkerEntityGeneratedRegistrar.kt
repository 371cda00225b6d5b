/*
 * Registers the marker entity's schema. It records the entity's supertypes and links the service
 * and uid properties to any attributes that already exist. It then declares the service attribute
 * and returns a schema object with the resolved attribute ids. The declaration must come before
 * the final lookups, because those lookups assert a non-null result.
 */
package fleet.plugins.dotnet.common.api

object UnitySolutionMarkerEntityGeneratedRegistrar : com.jetbrains.rhizomedb.impl.SchemaRegistrar {
  override fun com.jetbrains.rhizomedb.impl.SchemaBuilder.registerSchema(): com.jetbrains.rhizomedb.impl.EntityFactory {
    com.jetbrains.rhizomedb.impl.RTsuperclass(this, com.jetbrains.rhizomedb.LegacyEntity::class)
    com.jetbrains.rhizomedb.impl.RTsuperclass(this, fleet.kernel.DurableEntity::class)
    com.jetbrains.rhizomedb.impl.RTsuperclass(this, fleet.kernel.SharedEntity::class)
    com.jetbrains.rhizomedb.impl.RTsuperclass(this, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::class)
    // A null result means no attribute is known yet for this property, so the link is skipped; the
    // attribute is declared further down.
    val serviceAttribute = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::service)
    if (serviceAttribute != null) {
      com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, serviceAttribute, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::service)
    }
    // The uid attribute is looked up under DurableEntity, and linking it lets
    // UnitySolutionMarkerEntity::uid resolve to that same attribute.
    val uidAttribute = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, fleet.kernel.DurableEntity::uid)
    if (uidAttribute != null) {
      com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, uidAttribute, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::uid)
    }
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(
      this,
      fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::service,
      "fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity/service",
      com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, false, true, true, false),
    )
    // Both lookups use !!, so a missing attribute throws here. uid is passed first to match the
    // schema constructor's parameter order.
    return fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntityGeneratedSchema(
      com.jetbrains.rhizomedb.impl.RTfindAttribute(this, fleet.kernel.DurableEntity::uid)!!.toLong(),
      com.jetbrains.rhizomedb.impl.RTfindAttribute(this, fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity::service)!!.toLong(),
    )
  }
}
