/*
 * Registers the SolutionFileEntity schema with the entity database. It first lists the four
 * supertypes and binds properties to any attributes that already exist. It then declares the
 * entity's own two attributes and returns a factory holding three attribute ids. The ids are read
 * at the end, after every declaration has run, so all three lookups can succeed.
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

internal object SolutionFileEntityGeneratedRegistrar :
  SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(
      LegacyEntity::class,
    )
    RTsuperclass(
      DurableEntity::class,
    )
    RTsuperclass(
      SharedEntity::class,
    )
    RTsuperclass(
      SolutionFileEntity::class,
    )
    // The property is bound only when an attribute is found. A null lookup skips the binding
    // instead of failing.
    RTfindAttribute(SolutionFileEntity::fileAddress)?.let {
      RTaddPropertyToAttribute(it, SolutionFileEntity::fileAddress)
    }
    RTfindAttribute(SolutionFileEntity::root)?.let {
      RTaddPropertyToAttribute(it, SolutionFileEntity::root)
    }
    // uid belongs to DurableEntity, so the attribute found for DurableEntity::uid is reused for
    // SolutionFileEntity's uid property.
    RTfindAttribute(DurableEntity::uid)?.let {
      RTaddPropertyToAttribute(it, SolutionFileEntity::uid)
    }
    // fileAddress and root are declared with different flag combinations, so each attribute gets
    // its own settings.
    RTdeclareAttribute(
      SolutionFileEntity::fileAddress,
      "fleet.plugins.dotnet.common.entities.SolutionFileEntity/fileAddress",
      RTSchemaConstructor(
        false,
        false,
        true,
        false,
        false,
        false,
        true,
        false,
      ),
    )
    RTdeclareAttribute(
      SolutionFileEntity::root,
      "fleet.plugins.dotnet.common.entities.SolutionFileEntity/root",
      RTSchemaConstructor(
        false,
        true,
        false,
        false,
        false,
        true,
        true,
        false,
      ),
    )
    // Each lookup here uses !!, so a missing attribute throws instead of being skipped. toLong
    // turns each found attribute into the Long id the schema stores.
    return SolutionFileEntityGeneratedSchema(
      uidAttr = (RTfindAttribute(DurableEntity::uid)!!).toLong(),
      fileAddressAttr = (RTfindAttribute(SolutionFileEntity::fileAddress)!!).toLong(),
      rootAttr = (RTfindAttribute(SolutionFileEntity::root)!!).toLong(),
    )
  }
}
