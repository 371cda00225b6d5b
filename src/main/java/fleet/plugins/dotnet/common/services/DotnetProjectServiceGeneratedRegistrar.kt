/*
 * Registers the DotnetProjectService entity type with a schema builder and returns the factory for
 * its instances. It first declares the supertypes, then attaches each DotnetProjectService
 * property to the attribute already defined by ServiceEntity or DurableEntity, so both
 * declarations share one stored attribute. The same lookups are repeated to pass the numeric
 * attribute ids to DotnetProjectServiceGeneratedSchema.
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

object DotnetProjectServiceGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(ResolvableApiEntity::class)
    RTsuperclass(ServiceEntity::class)
    RTsuperclass(DotnetProjectService::class)
    // The safe call skips the binding if the attribute is not found, but the !! lookups below
    // would then throw, so all four attributes must already exist.
    RTfindAttribute(ServiceEntity<*>::api)?.let {
      RTaddPropertyToAttribute(it, DotnetProjectService::api)
    }
    RTfindAttribute(ServiceEntity<*>::provider)?.let {
      RTaddPropertyToAttribute(it, DotnetProjectService::provider)
    }
    RTfindAttribute(ServiceEntity<*>::sourceOfTruth)?.let {
      RTaddPropertyToAttribute(it, DotnetProjectService::sourceOfTruth)
    }
    RTfindAttribute(DurableEntity::uid)?.let { RTaddPropertyToAttribute(it, DotnetProjectService::uid) }
    // The argument order must match the schema constructor (uid, api, provider, sourceOfTruth),
    // because each id is passed by position.
    return DotnetProjectServiceGeneratedSchema(
      RTfindAttribute(DurableEntity::uid)!!.toLong(),
      RTfindAttribute(ServiceEntity<*>::api)!!.toLong(),
      RTfindAttribute(ServiceEntity<*>::provider)!!.toLong(),
      RTfindAttribute(ServiceEntity<*>::sourceOfTruth)!!.toLong(),
    )
  }
}
