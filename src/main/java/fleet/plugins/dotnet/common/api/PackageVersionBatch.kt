/*
 * Serializable wrapper that groups several package versions into one list.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
data class PackageVersionBatch(val items: List<PackageVersion>)
