package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * Counts of the project model.
 */
@Serializable
data class ProjectModelStatistic(val projectCount: Int, val fileCount: Int)
