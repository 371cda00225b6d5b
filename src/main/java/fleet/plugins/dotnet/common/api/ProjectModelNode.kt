package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * One node of the solution view; its id is the one expand takes.
 */
@Serializable
data class ProjectModelNode(val id: Int, val descriptor: SolutionViewNodeDescriptor)
