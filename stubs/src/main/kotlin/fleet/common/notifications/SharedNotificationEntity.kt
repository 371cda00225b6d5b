// Stand-in for the host editor's notification entity.
package fleet.common.notifications

import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.kernel.SharedEntity

interface SharedNotificationEntity : SharedEntity {
  /** When the notification was raised, in epoch milliseconds. */
  var time: Long
    get() = RTget(this, Attributes.ofHostType(SharedNotificationEntity::class, "time")) as Long
    set(value) = RTset(this, Attributes.ofHostType(SharedNotificationEntity::class, "time"), value)
}
