/*
 * Registers the schema of DownloadBackendNotificationEntity and returns its factory. It lists five
 * supertypes and links message, time and uid to attributes the builder already knows. It declares
 * only the message attribute itself, then builds the schema from the three attribute ids, throwing
 * through !! if any is still missing. time and uid are looked up under the
 * SharedNotificationEntity and DurableEntity properties, so this entity reuses those attributes
 * instead of declaring its own.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass

@SuppressWarnings("Annotator", "RedundantSuppression")
object DownloadBackendNotificationEntityGeneratedRegistrar : com.jetbrains.rhizomedb.impl.SchemaRegistrar {
  @Suppress("USELESS_CAST", "RedundantNamedArgument")
  override fun com.jetbrains.rhizomedb.impl.SchemaBuilder.registerSchema(): com.jetbrains.rhizomedb.impl.EntityFactory {
    `RTsuperclass`(com.jetbrains.rhizomedb.LegacyEntity::class)
    `RTsuperclass`(fleet.kernel.DurableEntity::class)
    `RTsuperclass`(fleet.kernel.SharedEntity::class)
    `RTsuperclass`(fleet.common.notifications.SharedNotificationEntity::class)
    `RTsuperclass`(fleet.plugins.dotnet.common.entities.DownloadBackendNotificationEntity::class)
    run {
      val attr = `RTfindAttribute`(DownloadBackendNotificationEntity::message)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DownloadBackendNotificationEntity::message)
    }
    run {
      val attr = `RTfindAttribute`(fleet.common.notifications.SharedNotificationEntity::time)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DownloadBackendNotificationEntity::time)
    }
    run {
      val attr = `RTfindAttribute`(fleet.kernel.DurableEntity::uid)
      if (attr != null) `RTaddPropertyToAttribute`(attr, DownloadBackendNotificationEntity::uid)
    }
    // message is a required, single-valued plain attribute that is neither indexed nor unique, so
    // many notifications may hold the same text.
    `RTdeclareAttribute`(
      kProperty = DownloadBackendNotificationEntity::message,
      id = "fleet.plugins.dotnet.common.entities.DownloadBackendNotificationEntity/message",
      schema = `RTSchemaConstructor`(
        many = false,
        reference = false,
        indexed = false,
        unique = false,
        cascadeDelete = false,
        cascadeDeleteBy = false,
        required = true,
        wellKnown = false,
      )
    );
    // Each found attribute is turned into a Long because the schema object stores its ids as Long
    // values.
    return DownloadBackendNotificationEntityGeneratedSchema(uidAttr = `RTfindAttribute`(fleet.kernel.DurableEntity::uid)!!.toLong(), timeAttr = `RTfindAttribute`(fleet.common.notifications.SharedNotificationEntity::time)!!.toLong(), messageAttr = `RTfindAttribute`(DownloadBackendNotificationEntity::message)!!.toLong())
  }
}
