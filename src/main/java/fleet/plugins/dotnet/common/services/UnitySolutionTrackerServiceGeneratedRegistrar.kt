/*
 * Registers the service's schema: it declares the entity's supertypes, binds this interface's
 * inherited properties to the attributes those supertypes already own, and returns a factory
 * holding those attribute IDs. The ID lookups at the end use the non-null assertion, so
 * registration throws if any attribute is missing, even though the binding steps above quietly
 * skip absent ones.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

import fleet.common.topology.ServiceEntity
import fleet.kernel.DurableEntity
import fleet.kernel.ResolvableApiEntity
import fleet.kernel.SharedEntity

public object UnitySolutionTrackerServiceGeneratedRegistrar : SchemaRegistrar {
  public override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(ResolvableApiEntity::class)
    RTsuperclass(ServiceEntity::class)
    RTsuperclass(UnitySolutionTrackerService::class)
    // Each inherited property is attached to the attribute found for its declaring supertype
    // rather than getting a new one; a missing attribute is skipped here.
    val apiAttribute = RTfindAttribute(ServiceEntity<*>::api)
    if (apiAttribute != null) RTaddPropertyToAttribute(apiAttribute, UnitySolutionTrackerService::api)
    val providerAttribute = RTfindAttribute(ServiceEntity<*>::provider)
    if (providerAttribute != null) RTaddPropertyToAttribute(providerAttribute, UnitySolutionTrackerService::provider)
    val sourceOfTruthAttribute = RTfindAttribute(ServiceEntity<*>::sourceOfTruth)
    if (sourceOfTruthAttribute != null) RTaddPropertyToAttribute(sourceOfTruthAttribute, UnitySolutionTrackerService::sourceOfTruth)
    val uidAttribute = RTfindAttribute(DurableEntity::uid)
    if (uidAttribute != null) RTaddPropertyToAttribute(uidAttribute, UnitySolutionTrackerService::uid)
    // IDs are passed as Long in the order uid, api, provider, sourceOfTruth that the schema
    // constructor expects.
    return UnitySolutionTrackerServiceGeneratedSchema(RTfindAttribute(DurableEntity::uid)!!.toLong(),
            RTfindAttribute(ServiceEntity<*>::api)!!.toLong(), RTfindAttribute(ServiceEntity<*>::provider)!!.toLong(),
            RTfindAttribute(ServiceEntity<*>::sourceOfTruth)!!.toLong())
  }
}
