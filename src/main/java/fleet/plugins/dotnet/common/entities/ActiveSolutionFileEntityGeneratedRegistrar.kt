/*
 * Registers the schema of `ActiveSolutionFileEntity` with the database. It first names the
 * supertypes, then links the entity's properties to attributes that already exist, and declares
 * its own two attributes under fully qualified names. Finally it looks all three attribute ids up
 * again to build the schema object that creates entity instances.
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

/* This is generated code. Do not modify it. */
// @formatter:off
public object ActiveSolutionFileEntityGeneratedRegistrar : SchemaRegistrar {
  public override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Lists the supertype chain so attributes declared by `LegacyEntity`, `DurableEntity` and
    // `SharedEntity` apply to this entity too.
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(ActiveSolutionFileEntity::class)
    // `RTfindAttribute` may return null, and `?.also` then skips linking. This is the case here
    // when the attribute has not been declared yet, since declaration comes below.
    RTfindAttribute(ActiveSolutionFileEntity::fileAddress)?.also { attr -> RTaddPropertyToAttribute(attr, ActiveSolutionFileEntity::fileAddress) }
    RTfindAttribute(ActiveSolutionFileEntity::root)?.also { attr -> RTaddPropertyToAttribute(attr, ActiveSolutionFileEntity::root) }
    RTfindAttribute(DurableEntity::uid)?.also { attr -> RTaddPropertyToAttribute(attr, ActiveSolutionFileEntity::uid) }
    // The flag values differ between `fileAddress` and `root`, so they must be copied exactly when
    // an attribute is added.
    RTdeclareAttribute(ActiveSolutionFileEntity::fileAddress, "fleet.plugins.dotnet.common.entities.ActiveSolutionFileEntity/fileAddress", RTSchemaConstructor(
    false,
    false,
    true,
    false,
    false,
    false,
    true,
    false
    ))
    RTdeclareAttribute(ActiveSolutionFileEntity::root, "fleet.plugins.dotnet.common.entities.ActiveSolutionFileEntity/root", RTSchemaConstructor(
    false,
    true,
    false,
    false,
    false,
    true,
    true,
    false
    ))
    // The lookups are repeated after declaring. The `!!` throws if `uid` was never registered by a
    // supertype.
    return ActiveSolutionFileEntityGeneratedSchema(RTfindAttribute(DurableEntity::uid)!!.toLong(), RTfindAttribute(ActiveSolutionFileEntity::fileAddress)!!.toLong(), RTfindAttribute(ActiveSolutionFileEntity::root)!!.toLong())
  }
}
// @formatter:on
