/*
 * Serializable run task that carries an address, with a "mono_attach" task type in its companion.
 */
package fleet.plugins.dotnet.common.features.debugger

import fleet.protocol.run.Task
import fleet.protocol.run.TaskType
import kotlinx.serialization.Serializable

@Serializable
data class MonoProcessAttachTask(val address: String) : Task {
  companion object {
    val TYPE = TaskType("mono_attach")
  }
}
