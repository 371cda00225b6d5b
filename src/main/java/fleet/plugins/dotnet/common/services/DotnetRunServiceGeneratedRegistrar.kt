/*
 * Registers the DotnetRunService entity type with a schema builder. It declares the supertypes,
 * then binds the inherited api, provider, sourceOfTruth and uid attributes to DotnetRunService's
 * own properties. It returns a schema holding those four attribute ids, and that schema then
 * serves as the factory for entity instances.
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

object DotnetRunServiceGeneratedRegistrar
  : SchemaRegistrar
{
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Declares each supertype in turn, from LegacyEntity down to DotnetRunService itself; the
    // attributes looked up below are declared on these supertypes.
    this.RTsuperclass(LegacyEntity::class)

    this.RTsuperclass(DurableEntity::class)

    this.RTsuperclass(SharedEntity::class)

    this.RTsuperclass(ResolvableApiEntity::class)

    this.RTsuperclass(ServiceEntity::class)

    this.RTsuperclass(DotnetRunService::class)

    // If the attribute is found, the DotnetRunService property is added to it, so both property
    // references map to one attribute; if it is not found, the binding is skipped.
    this.RTfindAttribute(ServiceEntity<*>::api)?.let {
      this@registerSchema.RTaddPropertyToAttribute(it, DotnetRunService::api)
    }

    this.RTfindAttribute(ServiceEntity<*>::provider)?.let {
      this@registerSchema.RTaddPropertyToAttribute(it, DotnetRunService::provider)
    }

    this.RTfindAttribute(ServiceEntity<*>::sourceOfTruth)?.let {
      this@registerSchema.RTaddPropertyToAttribute(it, DotnetRunService::sourceOfTruth)
    }

    this.RTfindAttribute(DurableEntity::uid)?.let {
      this@registerSchema.RTaddPropertyToAttribute(it, DotnetRunService::uid)
    }

    // Looks each attribute up again; the !! makes a missing attribute throw here, even though the
    // bindings above tolerate one. Arguments follow the schema constructor order: uid, api,
    // provider, sourceOfTruth.
    return DotnetRunServiceGeneratedSchema(
        this.RTfindAttribute(DurableEntity::uid)?.toLong()!!,
        this.RTfindAttribute(ServiceEntity<*>::api)?.toLong()!!,
        this.RTfindAttribute(ServiceEntity<*>::provider)?.toLong()!!,
        this.RTfindAttribute(ServiceEntity<*>::sourceOfTruth)?.toLong()!!,
    )
  }
}
