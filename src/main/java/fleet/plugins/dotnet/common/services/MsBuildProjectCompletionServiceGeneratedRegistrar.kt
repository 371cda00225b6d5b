/*
 * Builds the database schema for MsBuildProjectCompletionService entities. It first declares the
 * supertypes the entity inherits from. It then attaches the interface's properties to attributes
 * already defined on ServiceEntity and DurableEntity. Finally it returns a schema object holding
 * those attribute ids as Long values, which the entity class later passes to RTget and RTset.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

/**
 * Declared as a singleton object, so one shared registrar instance serves every schema build.
 */
public object MsBuildProjectCompletionServiceGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
        // The supertypes are declared before any attribute lookup, so the lookups below can find
        // attributes that those supertypes define.
        RTsuperclass(entityType = com.jetbrains.rhizomedb.LegacyEntity::class)
        RTsuperclass(entityType = fleet.kernel.DurableEntity::class)
        RTsuperclass(entityType = fleet.kernel.SharedEntity::class)
        RTsuperclass(entityType = fleet.kernel.ResolvableApiEntity::class)
        RTsuperclass(entityType = fleet.common.topology.ServiceEntity::class)
        RTsuperclass(entityType = fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService::class)
        // The ?.also skips linking the property when the attribute is not found. In that case, the
        // !! lookup in the returned schema throws.
        RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::api)?.also {
            RTaddPropertyToAttribute(attr = it, prop = fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService::api)}
        RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::provider)?.also {
            RTaddPropertyToAttribute(attr = it, prop = fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService::provider)}
        RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::sourceOfTruth)?.also {
            RTaddPropertyToAttribute(attr = it, prop = fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService::sourceOfTruth)}
        // Unlike the other three properties, uid comes from DurableEntity rather than from
        // ServiceEntity.
        RTfindAttribute(metaAttribute = fleet.kernel.DurableEntity::uid)?.also {
            RTaddPropertyToAttribute(attr = it, prop = fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService::uid)}
        // Each attribute is looked up again and converted to Long. A missing attribute here throws
        // through !! rather than producing a schema with a gap.
        return fleet.plugins.dotnet.common.services.MsBuildProjectCompletionServiceGeneratedSchema(
          uidAttr = RTfindAttribute(metaAttribute = fleet.kernel.DurableEntity::uid)!!.toLong(),
          apiAttr = RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::api)!!.toLong(),
          providerAttr = RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::provider)!!.toLong(),
          sourceOfTruthAttr = RTfindAttribute(metaAttribute = fleet.common.topology.ServiceEntity<*>::sourceOfTruth)!!.toLong()
        )
    }
}
