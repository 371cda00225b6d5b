/*
 * Builds the database schema for DotnetDocumentStateEntity inside a SchemaBuilder and returns the
 * factory that creates its entity objects. It records the four supertypes first. It then binds
 * each Kotlin property to an attribute the builder already holds and declares the entity's own
 * five attributes under fully qualified names. Last, it looks every attribute id up again for
 * DotnetDocumentStateEntityGeneratedSchema. All steps act on the same builder receiver, so the
 * declarations must come before the final lookups.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

object DotnetDocumentStateEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DurableEntity::class)
    RTsuperclass(this, SharedEntity::class)
    RTsuperclass(this, DotnetDocumentStateEntity::class)
    // Each block binds a property only when the builder already holds its attribute. On a first
    // registration the lookup returns null and the block does nothing, leaving the declaration
    // below to take the property.
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::key)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::key)
      }
    }
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::document)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::document)
      }
    }
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::root)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::root)
      }
    }
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::producer)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::producer)
      }
    }
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::state)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::state)
      }
    }
    // uid is looked up through DurableEntity but bound under this entity's own property, so both
    // property references reach the same attribute.
    run {
      val id = com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DurableEntity::uid)
      if (id != null) {
        com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute(this, id, DotnetDocumentStateEntity::uid)
      }
    }
    // Only five attributes are declared here and uid is not among them, so uid must already exist
    // in the builder for the final lookup to succeed. document, producer and root share one flag
    // pattern, while key and state differ from it and from each other.
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDocumentStateEntity::document, "fleet.plugins.dotnet.common.entities.DotnetDocumentStateEntity/document", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, false, true, true, false))
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDocumentStateEntity::key, "fleet.plugins.dotnet.common.entities.DotnetDocumentStateEntity/key", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, false, false, true, false, false, true, false))
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDocumentStateEntity::producer, "fleet.plugins.dotnet.common.entities.DotnetDocumentStateEntity/producer", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, false, true, true, false))
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDocumentStateEntity::root, "fleet.plugins.dotnet.common.entities.DotnetDocumentStateEntity/root", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, true, false, false, false, true, true, false))
    com.jetbrains.rhizomedb.impl.RTdeclareAttribute(this, DotnetDocumentStateEntity::state, "fleet.plugins.dotnet.common.entities.DotnetDocumentStateEntity/state", com.jetbrains.rhizomedb.impl.RTSchemaConstructor(false, false, false, false, false, false, true, false))
    // Arguments follow the schema constructor's order: uid, document, key, producer, root, state.
    // All are Long, so a swap would still compile but mix up attributes. Each !! throws a
    // NullPointerException if that attribute was never registered.
    return DotnetDocumentStateEntityGeneratedSchema(com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DurableEntity::uid)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::document)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::key)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::producer)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::root)!!.toLong(), com.jetbrains.rhizomedb.impl.RTfindAttribute(this, DotnetDocumentStateEntity::state)!!.toLong())
  }
}
