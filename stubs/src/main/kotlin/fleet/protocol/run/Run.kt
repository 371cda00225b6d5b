// Stand-in for the host editor's run protocol: tasks the host can run.
package fleet.protocol.run

import fleet.api.FileAddress
import kotlinx.serialization.Serializable

interface Task

data class TaskType(val id: String)

/** A process the host starts: its command line, run in [workingDirectory]. */
@Serializable
data class RunTask(val title: String, val commandLine: List<String>, val workingDirectory: FileAddress)
