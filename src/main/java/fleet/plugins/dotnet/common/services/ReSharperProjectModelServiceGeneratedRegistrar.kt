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

@Suppress("warnings")
object ReSharperProjectModelServiceGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // The lookups below ask for attributes declared on these supertypes, so the supertype
    // registrations come first.
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DurableEntity::class)
    RTsuperclass(this, SharedEntity::class)
    RTsuperclass(this, ResolvableApiEntity::class)
    RTsuperclass(this, fleet.common.topology.ServiceEntity::class)
    RTsuperclass(this, ReSharperProjectModelService::class)
    // Each ?.let quietly skips the link when the attribute is not found.
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::api)?.let { RTaddPropertyToAttribute(this, it, ReSharperProjectModelService::api) }
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::provider)?.let { RTaddPropertyToAttribute(this, it, ReSharperProjectModelService::provider) }
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::sourceOfTruth)?.let { RTaddPropertyToAttribute(this, it, ReSharperProjectModelService::sourceOfTruth) }
    RTfindAttribute(this, fleet.kernel.DurableEntity::uid)?.let { RTaddPropertyToAttribute(this, it, ReSharperProjectModelService::uid) }
    // The !! lookups throw if any of the four attributes is missing. Argument order must match the
    // schema constructor: uid, api, provider, sourceOfTruth, each widened to Long.
    return ReSharperProjectModelServiceGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(),RTfindAttribute(this, ServiceEntity<*>::api)!!.toLong(),RTfindAttribute(this, ServiceEntity<*>::provider)!!.toLong(),RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)!!.toLong()) }
}
