/*
 * Registers the DotnetFusService entity type with the schema builder and returns a factory bound
 * to the attribute ids it ends up with. It first declares each supertype in turn. It then links
 * the four inherited attributes (api, provider, sourceOfTruth, uid) to DotnetFusService's own
 * properties. Finally it packs their ids into a DotnetFusServiceGeneratedSchema.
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

object DotnetFusServiceGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    this.RTsuperclass(LegacyEntity::class)
    this.RTsuperclass(DurableEntity::class)
    this.RTsuperclass(SharedEntity::class)
    this.RTsuperclass(ResolvableApiEntity::class)
    this.RTsuperclass(ServiceEntity::class)
    this.RTsuperclass(DotnetFusService::class)
    // Each attribute is looked up on the builder, and if the lookup returns null the link step is
    // quietly skipped.
    this.RTfindAttribute(ServiceEntity<*>::api)?.let {
      this.RTaddPropertyToAttribute(it, DotnetFusService::api)
    }
    this.RTfindAttribute(ServiceEntity<*>::provider)?.let {
      this.RTaddPropertyToAttribute(it, DotnetFusService::provider)
    }
    this.RTfindAttribute(ServiceEntity<*>::sourceOfTruth)?.let {
      this.RTaddPropertyToAttribute(it, DotnetFusService::sourceOfTruth)
    }
    this.RTfindAttribute(DurableEntity::uid)?.let {
      this.RTaddPropertyToAttribute(it, DotnetFusService::uid)
    }
    // Unlike the steps above, a null lookup here throws through !!. The ids go to the schema in
    // the order uid, api, provider, sourceOfTruth.
    return DotnetFusServiceGeneratedSchema(this.RTfindAttribute(DurableEntity::uid)!!.toLong(), this.RTfindAttribute(ServiceEntity<*>::api)!!.toLong(), this.RTfindAttribute(ServiceEntity<*>::provider)!!.toLong(), this.RTfindAttribute(ServiceEntity<*>::sourceOfTruth)!!.toLong())

  }
}
