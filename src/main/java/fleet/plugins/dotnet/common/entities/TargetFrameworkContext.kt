package fleet.plugins.dotnet.common.entities

import kotlinx.serialization.Serializable

/**
 * A target framework of a project; isActive marks the one the project is built and shown for.
 */
@Serializable
data class TargetFrameworkContext(val framework: TargetFramework, val isActive: Boolean)
