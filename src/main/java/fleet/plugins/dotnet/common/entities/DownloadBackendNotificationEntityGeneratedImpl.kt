/*
 * Implements DownloadBackendNotificationEntity on a database entity, reading and writing uid, time
 * and message through RTget and RTset with attribute ids taken from the shared schema object.
 */
package fleet.plugins.dotnet.common.entities

@SuppressWarnings("Annotator", "RedundantSuppression")
class DownloadBackendNotificationEntityGeneratedImpl(
  eid: kotlin.Int,
  initialized: kotlin.Boolean,
  val entitySchema: fleet.plugins.dotnet.common.entities.DownloadBackendNotificationEntityGeneratedSchema,
) : com.jetbrains.rhizomedb.impl.BaseEntity(eid, DownloadBackendNotificationEntity::class, initialized), fleet.plugins.dotnet.common.entities.DownloadBackendNotificationEntity {

  override var uid: fleet.util.UID
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.uidAttr) as fleet.util.UID
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.uidAttr, value)
    }

  override var time: kotlin.Long
    get() {
      // time is read as a Number and converted with toLong, so a stored value of another numeric
      // type, such as an Int 5, comes back as 5L instead of failing a direct cast.
      return (com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.timeAttr) as kotlin.Number).toLong()
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.timeAttr, value)
    }

  override var message: kotlin.String
    get() {
      return com.jetbrains.rhizomedb.impl.RTget(this, entitySchema.messageAttr) as kotlin.String
    }
    set(value) {
      com.jetbrains.rhizomedb.impl.RTset(this, entitySchema.messageAttr, value)
    }
}
