/*
 * Registers DotnetDumpActionEntity's schema in a SchemaBuilder. It records the two supertypes and
 * binds the extension and provider properties to attributes that already exist. It then declares
 * both attributes under qualified names and returns a DotnetDumpActionEntityGeneratedSchema built
 * from their ids.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

object DotnetDumpActionEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DotnetDumpActionEntity::class)
    // Where an attribute is not yet in the builder, the lookup yields null and the binding is
    // skipped; the declaration below then supplies it.
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDumpActionEntity::extension)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDumpActionEntity::extension)
      }
    }
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDumpActionEntity::provider)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDumpActionEntity::provider)
      }
    }
    // The two declarations differ only in the fifth and sixth flags. Provider's flags match those
    // of the reference attributes in the document-state registrar.
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDumpActionEntity::extension, "fleet.plugins.dotnet.common.entities.DotnetDumpActionEntity/extension", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, true, false, true, false))
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDumpActionEntity::provider, "fleet.plugins.dotnet.common.entities.DotnetDumpActionEntity/provider", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, false, true, true, false))
    // Ids are passed as extension then provider, matching the schema constructor's order; !!
    // throws if either attribute was never registered.
    return DotnetDumpActionEntityGeneratedSchema(com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDumpActionEntity::extension)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDumpActionEntity::provider)!!.toLong())
  }
}
