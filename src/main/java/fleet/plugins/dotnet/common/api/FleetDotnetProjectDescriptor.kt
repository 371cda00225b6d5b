package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * Identifies a project of the solution by its name; equal names mean the same project.
 */
@Serializable
data class FleetDotnetProjectDescriptor(val projectName: String)
