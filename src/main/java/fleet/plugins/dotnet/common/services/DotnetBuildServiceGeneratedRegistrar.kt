/*
 * Registers the DotnetBuildService entity type with the schema builder and returns the factory for
 * its instances. It first declares the supertypes, from LegacyEntity through DotnetBuildService
 * itself. It then binds the inherited uid, api, provider and sourceOfTruth attributes to this
 * type's properties. Finally it packs those four attribute ids into a
 * DotnetBuildServiceGeneratedSchema.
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

public object DotnetBuildServiceGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Each RTsuperclass call adds one type to this builder, and all of them run before any
    // attribute lookup below.
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DurableEntity::class)
    RTsuperclass(this, SharedEntity::class)
    RTsuperclass(this, ResolvableApiEntity::class)
    RTsuperclass(this, ServiceEntity::class)
    RTsuperclass(this, DotnetBuildService::class)
    // Bind inherited attributes to the DotnetBuildService properties
    RTfindAttribute(this, ServiceEntity<*>::api)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBuildService::api)
    }
    RTfindAttribute(this, ServiceEntity<*>::provider)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBuildService::provider)
    }
    RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBuildService::sourceOfTruth)
    }
    RTfindAttribute(this, DurableEntity::uid)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBuildService::uid)
    }
    // The ?.let binding steps above skip a missing attribute, but the !! here throws
    // NullPointerException instead. Registration therefore fails outright if any of the four
    // attributes is absent.
    return DotnetBuildServiceGeneratedSchema(
      RTfindAttribute(this, DurableEntity::uid)!!.toLong(),
      RTfindAttribute(this, ServiceEntity<*>::api)!!.toLong(),
      RTfindAttribute(this, ServiceEntity<*>::provider)!!.toLong(),
      RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)!!.toLong()
      )
  }
}
