package fleet.plugins.dotnet.common.api

import fleet.rpc.core.RpcFlow
import kotlinx.serialization.Serializable

/**
 * Versions arrive as a stream of batches, as packages do in PackageItemsResults.
 */
@Serializable
data class PackageVersionsResults(val channel: RpcFlow<PackageVersionBatch>)
