/*
 * Builds the database schema for the opened-document-state service entity. It first declares each
 * supertype, then binds the attributes inherited from ServiceEntity and DurableEntity to this
 * entity's own api, provider, sourceOfTruth and uid properties. It returns a factory that carries
 * the ids of those four attributes.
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

object DotnetOpenedDocumentStateServiceGeneratedRegistrar : SchemaRegistrar
{
  // Runs with a SchemaBuilder receiver, so each RT call below acts on that same builder.
  override fun SchemaBuilder.registerSchema() : EntityFactory
  {
    // Supertypes go in from the most general up to the service itself, and all attribute lookups
    // come after them.
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DurableEntity::class)
    RTsuperclass(this, SharedEntity::class)
    RTsuperclass(this, ResolvableApiEntity::class)
    RTsuperclass(this, ServiceEntity::class)
    RTsuperclass(this, DotnetOpenedDocumentStateService::class)
    // Bind inherited attributes to this entity's own properties
    RTfindAttribute(this, ServiceEntity<*>::api)?.let { attr -> RTaddPropertyToAttribute(this, attr, DotnetOpenedDocumentStateService::api) }
    // If an attribute is not found, ?.let skips its binding here, whereas the return statement
    // below would throw on it.
    RTfindAttribute(this, ServiceEntity<*>::provider)?.let { attr -> RTaddPropertyToAttribute(this, attr, DotnetOpenedDocumentStateService::provider) }
    RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)?.let { attr -> RTaddPropertyToAttribute(this, attr, DotnetOpenedDocumentStateService::sourceOfTruth) }
    RTfindAttribute(this, DurableEntity::uid)?.let { attr -> RTaddPropertyToAttribute(this, attr, DotnetOpenedDocumentStateService::uid) }
    // Each !! throws NullPointerException if its attribute is absent. toLong turns each found
    // attribute into the Long id the schema stores, in the order uid, api, provider,
    // sourceOfTruth.
    return DotnetOpenedDocumentStateServiceGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(),
                                                           RTfindAttribute(this, ServiceEntity<*>::api)!!.toLong(),
                                                           RTfindAttribute(this, ServiceEntity<*>::provider)!!.toLong(),
                                                           RTfindAttribute(this, ServiceEntity<*>::sourceOfTruth)!!.toLong())
  }
}
