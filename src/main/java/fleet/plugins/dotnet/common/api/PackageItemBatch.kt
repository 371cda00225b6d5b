package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * One chunk of package ids; an empty list is still a valid batch.
 */
@Serializable
data class PackageItemBatch(val items: List<String>)
