/*
 * Builds the database schema for ProjectModelTreeEntity and returns the factory that creates its
 * instances. It registers the supertypes first. Then, for each of the five properties, it looks up
 * any attribute already known and attaches the property to it. Next it declares each attribute
 * under a name made of the interface's full name, a slash and the property name. Finally it looks
 * every attribute up again and passes the ids, as Longs, to ProjectModelTreeEntityGeneratedSchema,
 * whose entities read and write values by those ids.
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

public object ProjectModelTreeEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Both supertypes are registered before any attribute is looked up or declared.
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(ProjectModelTreeEntity::class)
    // A null lookup result only skips the attach step and raises no error; each of the five
    // properties is declared further down whether or not it was found here.
    RTfindAttribute(ProjectModelTreeEntity::id)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectModelTreeEntity::id)
      }
    RTfindAttribute(ProjectModelTreeEntity::owner)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectModelTreeEntity::owner)
      }
    RTfindAttribute(ProjectModelTreeEntity::root)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectModelTreeEntity::root)
      }
    RTfindAttribute(ProjectModelTreeEntity::updates)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectModelTreeEntity::updates)
      }
    RTfindAttribute(ProjectModelTreeEntity::modificationMutex)
      .also { attr ->
        if (attr != null) RTaddPropertyToAttribute(attr, ProjectModelTreeEntity::modificationMutex)
      }
    // The flags for id differ from those for modificationMutex and updates only in the third
    // argument, while owner and root share a flag set of their own.
    RTdeclareAttribute(ProjectModelTreeEntity::id,
                               "fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity/id",
                               RTSchemaConstructor(false, false, true, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelTreeEntity::modificationMutex,
                               "fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity/modificationMutex",
                               RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelTreeEntity::owner,
                               "fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity/owner",
                               RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(ProjectModelTreeEntity::root,
                               "fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity/root",
                               RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(ProjectModelTreeEntity::updates,
                               "fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity/updates",
                               RTSchemaConstructor(false, false, false, false, false, false, true, false))

    // These arguments are positional and follow the schema constructor's order (id,
    // modificationMutex, owner, root, updates), not the order of the lookups above. Each !! throws
    // NullPointerException if an attribute still cannot be found after the declarations.
    return ProjectModelTreeEntityGeneratedSchema(
      RTfindAttribute(ProjectModelTreeEntity::id)!!.toLong(),
      RTfindAttribute(ProjectModelTreeEntity::modificationMutex)!!.toLong(),
      RTfindAttribute(ProjectModelTreeEntity::owner)!!.toLong(),
      RTfindAttribute(ProjectModelTreeEntity::root)!!.toLong(),
      RTfindAttribute(ProjectModelTreeEntity::updates)!!.toLong()
    )
  }
}
