package fleet.plugins.dotnet.common.api

import fleet.plugins.dotnet.common.entities.TargetFrameworkContext
import kotlinx.serialization.Serializable

/**
 * The target frameworks of a project, the active one marked.
 */
@Serializable
data class DotnetProjectProperties(val descriptor: FleetDotnetProjectDescriptor, val frameworks: List<TargetFrameworkContext>)
