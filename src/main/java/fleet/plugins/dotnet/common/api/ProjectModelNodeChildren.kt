/*
 * Pairs a parent's integer id with the list of its child nodes, serializable through
 * kotlinx.serialization.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
class ProjectModelNodeChildren(val parentId: Int, val children: List<ProjectModelNode>)
