/*
 * Registers the ActiveSolutionService entity schema. It first declares the entity's supertypes,
 * then maps the inherited api, provider, sourceOfTruth and uid attributes onto this interface's
 * properties. Finally it returns a factory holding those attribute ids, which each
 * ActiveSolutionServiceGeneratedImpl instance reads its ids from.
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

object ActiveSolutionServiceGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
        // ResolvableApiEntity is listed among the supertypes, and the entity implementation casts
        // itself to it when forwarding setActiveSolution.
        RTsuperclass(LegacyEntity::class)
        RTsuperclass(DurableEntity::class)
        RTsuperclass(SharedEntity::class)
        RTsuperclass(ResolvableApiEntity::class)
        RTsuperclass(ServiceEntity::class)
        RTsuperclass(ActiveSolutionService::class)

        // Each lookup here is optional: a missing attribute only skips that mapping, unlike the
        // lookups below.
        RTfindAttribute(ServiceEntity<*>::api)?.let { attr ->
            RTaddPropertyToAttribute(attr, ActiveSolutionService::api)
        }
        RTfindAttribute(ServiceEntity<*>::provider)?.let { attr ->
            RTaddPropertyToAttribute(attr, ActiveSolutionService::provider)
        }
        RTfindAttribute(ServiceEntity<*>::sourceOfTruth)?.let { attr ->
            RTaddPropertyToAttribute(attr, ActiveSolutionService::sourceOfTruth)
        }
        RTfindAttribute(DurableEntity::uid)?.let { attr ->
            RTaddPropertyToAttribute(attr, ActiveSolutionService::uid)
        }

        // The non-null assertions throw if any of the four attributes is not registered; each
        // found id is converted to Long for the schema.
        return ActiveSolutionServiceGeneratedSchema(
            uidAttr = (RTfindAttribute(DurableEntity::uid)!!.toLong()),
            apiAttr = (RTfindAttribute(ServiceEntity<*>::api)!!.toLong()),
            providerAttr = (RTfindAttribute(ServiceEntity<*>::provider)!!.toLong()),
            sourceOfTruthAttr = (RTfindAttribute(ServiceEntity<*>::sourceOfTruth)!!.toLong()),
        )
    }
}
