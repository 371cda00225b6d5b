/*
 * Builds the database schema for ProjectPropertiesRequestEntity and returns the factory for its
 * instances. Supertypes are registered first. Then each property, including the inherited uid, is
 * attached to any attribute already found for it, and only the interface's own three properties
 * are declared under fully qualified names. The last step looks up all four attributes again and
 * hands their ids, as Longs, to ProjectPropertiesRequestEntityGeneratedSchema, which the generated
 * implementation reads them from.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

public object ProjectPropertiesRequestEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(LegacyEntity::class)
    // Four supertypes are registered, from LegacyEntity down to the interface itself, before any
    // attribute is looked up.
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(ProjectPropertiesRequestEntity::class)
    RTfindAttribute(ProjectPropertiesRequestEntity::owner)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectPropertiesRequestEntity::owner)
      }
    RTfindAttribute(ProjectPropertiesRequestEntity::descriptor)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectPropertiesRequestEntity::descriptor)
      }
    RTfindAttribute(ProjectPropertiesRequestEntity::provider)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectPropertiesRequestEntity::provider)
      }
    // uid is looked up through DurableEntity::uid but attached as this interface's property, and
    // no declaration for it follows here.
    RTfindAttribute(DurableEntity::uid)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectPropertiesRequestEntity::uid)
      }
    // The flags for descriptor match those for id in ProjectModelTreeEntityGeneratedRegistrar, and
    // the flags for owner and provider match those for owner and root there.
    RTdeclareAttribute(ProjectPropertiesRequestEntity::descriptor,
                               "fleet.plugins.dotnet.common.entities.ProjectPropertiesRequestEntity/descriptor",
                               RTSchemaConstructor(false, false, true, false, false, false, true, false))
    RTdeclareAttribute(ProjectPropertiesRequestEntity::owner,
                               "fleet.plugins.dotnet.common.entities.ProjectPropertiesRequestEntity/owner",
                               RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(ProjectPropertiesRequestEntity::provider,
                               "fleet.plugins.dotnet.common.entities.ProjectPropertiesRequestEntity/provider",
                               RTSchemaConstructor(false, true, false, false, false, true, true, false))

    // Each !! throws NullPointerException if a lookup still returns null; for uid, that depends on
    // the attribute already existing, since this registrar never declares it.
    return ProjectPropertiesRequestEntityGeneratedSchema(
      RTfindAttribute(DurableEntity::uid)!!.toLong(),
      RTfindAttribute(ProjectPropertiesRequestEntity::descriptor)!!.toLong(),
      RTfindAttribute(ProjectPropertiesRequestEntity::owner)!!.toLong(),
      RTfindAttribute(ProjectPropertiesRequestEntity::provider)!!.toLong()
    )
  }
}
