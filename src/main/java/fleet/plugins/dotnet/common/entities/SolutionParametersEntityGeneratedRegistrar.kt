/*
 * Registers the database schema for SolutionParametersEntity and returns the factory that creates
 * its instances. It names the supertypes, attaches each entity property to an attribute found by
 * lookup, then declares the entity's own seven attributes under qualified names with fixed flag
 * sets. Last, it looks every attribute up again and packs their ids into
 * SolutionParametersEntityGeneratedSchema, which needs all eight lookups to succeed.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

object SolutionParametersEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Supertypes are registered first, in this order, before any attribute work.
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(SolutionParametersEntity::class)
    // The `?.also` guard skips the binding when the lookup returns null, so a missing attribute is
    // not an error at this stage.
    RTfindAttribute(SolutionParametersEntity::root)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::root)
    }
    RTfindAttribute(SolutionParametersEntity::solution)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::solution)
    }
    RTfindAttribute(SolutionParametersEntity::producer)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::producer)
    }
    RTfindAttribute(SolutionParametersEntity::configuration)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::configuration)
    }
    RTfindAttribute(SolutionParametersEntity::platform)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::platform)
    }
    RTfindAttribute(SolutionParametersEntity::configurations)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::configurations)
    }
    RTfindAttribute(SolutionParametersEntity::platforms)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::platforms)
    }
    // uid is looked up through DurableEntity's property but bound to SolutionParametersEntity's.
    // It is never declared in this method, so it must already exist for the final lookup to
    // succeed.
    RTfindAttribute(DurableEntity::uid)?.also {
      RTaddPropertyToAttribute(it, SolutionParametersEntity::uid)
    }
    // Each declared name is the entity's fully qualified class name, then "/", then the property
    // name.
    RTdeclareAttribute(SolutionParametersEntity::configuration, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/configuration",
      RTSchemaConstructor(false, false, false, false, false, false, false, false))
    // configurations differs from configuration only in the seventh flag. platforms and platform
    // differ the same way.
    RTdeclareAttribute(SolutionParametersEntity::configurations, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/configurations",
      RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute(SolutionParametersEntity::platform, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/platform",
      RTSchemaConstructor(false, false, false, false, false, false, false, false))
    RTdeclareAttribute(SolutionParametersEntity::platforms, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/platforms",
      RTSchemaConstructor(false, false, false, false, false, false, true, false))
    // producer, root and solution share one flag pattern: the second, sixth and seventh flags are
    // true.
    RTdeclareAttribute(SolutionParametersEntity::producer, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/producer",
      RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(SolutionParametersEntity::root, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/root",
      RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(SolutionParametersEntity::solution, "fleet.plugins.dotnet.common.entities.SolutionParametersEntity/solution",
      RTSchemaConstructor(false, true, false, false, false, true, true, false))
    
    // Each `!!` throws if an attribute still cannot be found after the declarations above. The ids
    // are widened to Long for the schema.
    return SolutionParametersEntityGeneratedSchema(
      uidAttr = RTfindAttribute(DurableEntity::uid)!!.toLong(),
      configurationAttr = RTfindAttribute(SolutionParametersEntity::configuration)!!.toLong(),
      configurationsAttr = RTfindAttribute(SolutionParametersEntity::configurations)!!.toLong(),
      platformAttr = RTfindAttribute(SolutionParametersEntity::platform)!!.toLong(),
      platformsAttr = RTfindAttribute(SolutionParametersEntity::platforms)!!.toLong(),
      producerAttr = RTfindAttribute(SolutionParametersEntity::producer)!!.toLong(),
      rootAttr = RTfindAttribute(SolutionParametersEntity::root)!!.toLong(),
      solutionAttr = RTfindAttribute(SolutionParametersEntity::solution)!!.toLong()
    )
  }
}
