// Stand-in for the host editor's code-insight protocol types.
package fleet.api.codeinsight

import kotlinx.serialization.Serializable

/** New texts of files, by path. */
@Serializable
data class GlobalDiff(val changes: Map<String, String>)

@Serializable
data class ProtocolIcon(val id: String)
