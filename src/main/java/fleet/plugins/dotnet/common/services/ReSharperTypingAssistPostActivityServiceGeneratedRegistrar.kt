/*
 * Registers the database schema for the typing-assist post-activity service entity and returns the
 * factory that creates its instances. It first declares the entity's supertypes. It then links
 * each of the four inherited attributes to the matching property of the service interface. Finally
 * it packs the attribute ids into a schema object, from which the entity implementation reads
 * them.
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

object ReSharperTypingAssistPostActivityServiceGeneratedRegistrar: SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Declares, in order, every type this entity counts as, ending with the service interface
    // itself.
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(DurableEntity::class)
    RTsuperclass(SharedEntity::class)
    RTsuperclass(ResolvableApiEntity::class)
    RTsuperclass(ServiceEntity::class)
    RTsuperclass(ReSharperTypingAssistPostActivityService::class)
    // An attribute that cannot be found is skipped here, leaving the matching property unlinked.
    var api: Int? = RTfindAttribute(ServiceEntity<*>::api)
    if(api != null) {
      RTaddPropertyToAttribute(api, ReSharperTypingAssistPostActivityService::api)
    }
    var provider: Int? = RTfindAttribute(ServiceEntity<*>::provider)
    if(provider != null) {
      RTaddPropertyToAttribute(provider, ReSharperTypingAssistPostActivityService::provider)
    }
    var sourceOfTruth: Int? = RTfindAttribute(ServiceEntity<*>::sourceOfTruth)
    if(sourceOfTruth != null) {
      RTaddPropertyToAttribute(sourceOfTruth, ReSharperTypingAssistPostActivityService::sourceOfTruth)
    }
    var uid: Int? = RTfindAttribute(DurableEntity::uid)
    if(uid != null) {
      RTaddPropertyToAttribute(uid, ReSharperTypingAssistPostActivityService::uid)
    }
    // Each !! throws if its attribute is not found, so registration fails at this point even for
    // an attribute the linking steps above skipped. The Int ids are widened to Long for the
    // schema.
    return ReSharperTypingAssistPostActivityServiceGeneratedSchema(uidAttr =
        RTfindAttribute(DurableEntity::uid)!!.toLong(), apiAttr =
        RTfindAttribute(ServiceEntity<*>::api)!!.toLong(), providerAttr =
        RTfindAttribute(ServiceEntity<*>::provider)!!.toLong(), sourceOfTruthAttr =
        RTfindAttribute(ServiceEntity<*>::sourceOfTruth)!!.toLong())
  }
}
