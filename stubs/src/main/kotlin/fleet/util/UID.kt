// Stand-in for the host editor's unique ids.
package fleet.util

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class UID(val id: String) {
  companion object {
    fun random() = UID(UUID.randomUUID().toString())
  }
}
