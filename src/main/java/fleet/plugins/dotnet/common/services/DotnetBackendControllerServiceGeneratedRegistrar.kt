/*
 * Registers the DotnetBackendControllerService entity type. It declares the supertypes and binds
 * the service's properties to attributes those supertypes already define. It then returns a schema
 * holding the four attribute ids that entity instances use to read and write their data.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass

object DotnetBackendControllerServiceGeneratedRegistrar : com.jetbrains.rhizomedb.impl.SchemaRegistrar {
  override fun com.jetbrains.rhizomedb.impl.SchemaBuilder.registerSchema(): com.jetbrains.rhizomedb.impl.EntityFactory {
    RTsuperclass(this, com.jetbrains.rhizomedb.LegacyEntity::class)
    RTsuperclass(this, fleet.kernel.DurableEntity::class)
    RTsuperclass(this, fleet.kernel.SharedEntity::class)
    RTsuperclass(this, fleet.kernel.ResolvableApiEntity::class)
    RTsuperclass(this, fleet.common.topology.ServiceEntity::class)
    RTsuperclass(this, DotnetBackendControllerService::class)
    // Each binding is skipped when the attribute is not found, so a missing attribute leaves that
    // property unbound at this step.
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::api)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBackendControllerService::api)
    }
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::provider)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBackendControllerService::provider)
    }
    RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::sourceOfTruth)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBackendControllerService::sourceOfTruth)
    }
    RTfindAttribute(this, fleet.kernel.DurableEntity::uid)?.let {
      RTaddPropertyToAttribute(this, it, DotnetBackendControllerService::uid)
    }
    // Arguments follow the schema constructor's order: uid, api, provider, sourceOfTruth. Any
    // attribute that is still not found makes !! throw NullPointerException.
    return fleet.plugins.dotnet.common.services.DotnetBackendControllerServiceGeneratedSchema(
      
      RTfindAttribute(this, fleet.kernel.DurableEntity::uid)!!.toLong(),
      
      RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::api)!!.toLong(),
      
      RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::provider)!!.toLong(),
      
      RTfindAttribute(this, fleet.common.topology.ServiceEntity<*>::sourceOfTruth)!!.toLong()
    )
  }
}
