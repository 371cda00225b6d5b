/*
 * Builds the database schema for DotnetProjectPropertiesEntity and returns the factory that
 * creates its instances. It first records the supertypes. Then it links each interface property to
 * an attribute the builder already knows, and declares the descriptor, frameworks and owner
 * attributes with their ids and flags. Last, it looks up all four attribute ids to build the
 * schema object. Those final lookups use !!, so registration throws if any of the four attributes
 * is still unknown to the builder by then.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass

@SuppressWarnings("Annotator", "RedundantSuppression")
object DotnetProjectPropertiesEntityGeneratedRegistrar : com.jetbrains.rhizomedb.impl.SchemaRegistrar {
  @Suppress("USELESS_CAST", "RedundantNamedArgument")
  override fun com.jetbrains.rhizomedb.impl.SchemaBuilder.registerSchema(): com.jetbrains.rhizomedb.impl.EntityFactory {
    `RTsuperclass`(com.jetbrains.rhizomedb.LegacyEntity::class)
    `RTsuperclass`(fleet.kernel.DurableEntity::class)
    `RTsuperclass`(fleet.kernel.SharedEntity::class)
    `RTsuperclass`(fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntity::class)
    run {
      // When no attribute is found for owner yet, the null result just skips this link and the
      // declaration further down covers the property.
      val attr = `RTfindAttribute`(DotnetProjectPropertiesEntity::owner)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DotnetProjectPropertiesEntity::owner)
    }
    run {
      val attr = `RTfindAttribute`(DotnetProjectPropertiesEntity::frameworks)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DotnetProjectPropertiesEntity::frameworks)
    }
    run {
      val attr = `RTfindAttribute`(DotnetProjectPropertiesEntity::descriptor)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DotnetProjectPropertiesEntity::descriptor)
    }
    run {
      // uid is looked up through the DurableEntity property because the attribute belongs to that
      // supertype, and this entity's own uid property is then attached to it.
      val attr = `RTfindAttribute`(fleet.kernel.DurableEntity::uid)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DotnetProjectPropertiesEntity::uid)
    }
    // descriptor is the only one of the three declared attributes with indexed set; all three are
    // required and single-valued.
    `RTdeclareAttribute`(
      kProperty = DotnetProjectPropertiesEntity::descriptor,
      id = "fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntity/descriptor",
      schema = `RTSchemaConstructor`(
        many = false,
        reference = false,
        indexed = true,
        unique = false,
        cascadeDelete = false,
        cascadeDeleteBy = false,
        required = true,
        wellKnown = false,
      )
    );
    `RTdeclareAttribute`(
      kProperty = DotnetProjectPropertiesEntity::frameworks,
      id = "fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntity/frameworks",
      schema = `RTSchemaConstructor`(
        many = false,
        reference = false,
        indexed = false,
        unique = false,
        cascadeDelete = false,
        cascadeDeleteBy = false,
        required = true,
        wellKnown = false,
      )
    );
    // owner is a reference that is deleted by its DotnetProjectService (CascadeDeleteBy), like the
    // owner of ProjectPropertiesRequestEntity; several projects may share one owner.
    `RTdeclareAttribute`(
      kProperty = DotnetProjectPropertiesEntity::owner,
      id = "fleet.plugins.dotnet.common.entities.DotnetProjectPropertiesEntity/owner",
      schema = `RTSchemaConstructor`(
        many = false,
        reference = true,
        indexed = false,
        unique = false,
        cascadeDelete = false,
        cascadeDeleteBy = true,
        required = true,
        wellKnown = false,
      )
    );
    return DotnetProjectPropertiesEntityGeneratedSchema(uidAttr = `RTfindAttribute`(fleet.kernel.DurableEntity::uid)!!.toLong(), descriptorAttr = `RTfindAttribute`(DotnetProjectPropertiesEntity::descriptor)!!.toLong(), frameworksAttr = `RTfindAttribute`(DotnetProjectPropertiesEntity::frameworks)!!.toLong(), ownerAttr = `RTfindAttribute`(DotnetProjectPropertiesEntity::owner)!!.toLong())
  }
}
