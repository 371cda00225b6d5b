/*
 * Builds the database schema for SolutionViewService entities. It passes the six types of the
 * entity's hierarchy to the builder and binds the api, provider, sourceOfTruth and uid properties
 * of SolutionViewService to attributes already defined on ServiceEntity and DurableEntity. It then
 * returns a SolutionViewServiceGeneratedSchema holding those attributes' ids, and it declares no
 * attribute of its own.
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

object SolutionViewServiceGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DurableEntity::class)
    RTsuperclass(this, SharedEntity::class)
    RTsuperclass(this, ResolvableApiEntity::class)
    RTsuperclass(this, ServiceEntity::class)
    RTsuperclass(this, SolutionViewService::class)
    // The ?.let skips the binding when the attribute is not found, but the constructor call at the
    // end uses !! and throws NullPointerException in that case.
    RTfindAttribute(this, ServiceEntity<*>::api)?.let {
      RTaddPropertyToAttribute(this, it, SolutionViewService::api)
    }
    RTfindAttribute(this, ServiceEntity<*>::provider)?.let {
      RTaddPropertyToAttribute(this, it, SolutionViewService::provider)
    }
    RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)?.let {
      RTaddPropertyToAttribute(this, it, SolutionViewService::sourceOfTruth)
    }
    RTfindAttribute(this, DurableEntity::uid)?.let {
      RTaddPropertyToAttribute(this, it, SolutionViewService::uid)
    }
    // The arguments follow the schema constructor's order: uid, api, provider, sourceOfTruth. All
    // four are Long, so a swap would still compile.
    return SolutionViewServiceGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(),
    RTfindAttribute(this, ServiceEntity<*>::api)!!.toLong(),
    RTfindAttribute(this, ServiceEntity<*>::provider)!!.toLong(),
    RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)!!.toLong())
  }
}
