/*
 * Serializable result whose package item batches arrive one by one over an RPC flow, not as a
 * single list.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.core.RpcFlow
import kotlinx.serialization.Serializable

@Serializable
data class PackageItemsResults(val channel: RpcFlow<PackageItemBatch>)
