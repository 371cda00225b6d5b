/*
 * Holds how one node is presented: display name, optional icon and hint, whether it can expand,
 * and an integer priority.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.codeinsight.ProtocolIcon
import kotlinx.serialization.Serializable

/**
 * As a data class, equality and copy cover all five fields; only displayName can be reassigned
 * after construction.
 */
@Serializable
data class ProjectModelNodeDescription(
    var displayName: String,
    val protocolIcon: ProtocolIcon?,
    val hint: String?,
    val isExpandable: Boolean,
    val priority: Int,
)
