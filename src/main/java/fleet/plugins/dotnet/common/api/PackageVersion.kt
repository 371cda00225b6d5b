/*
 * Serializable pair of a version string and a flag that marks prerelease versions.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
data class PackageVersion(val version: String, val isPrerelease: Boolean)
