/*
 * Keeps the uid, time and message attribute ids from the registrar and, as the entity factory,
 * hands itself to each new instance so its accessors use them.
 */
package fleet.plugins.dotnet.common.entities

@SuppressWarnings("Annotator", "RedundantSuppression")
class DownloadBackendNotificationEntityGeneratedSchema(
  val uidAttr: kotlin.Long,
  val timeAttr: kotlin.Long,
  val messageAttr: kotlin.Long,
) : com.jetbrains.rhizomedb.impl.EntityFactory {
  override fun create(eid: kotlin.Int, initialized: kotlin.Boolean): com.jetbrains.rhizomedb.Entity = DownloadBackendNotificationEntityGeneratedImpl(
    eid = eid,
    initialized = initialized,
    entitySchema = this,
  )
}
