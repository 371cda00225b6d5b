/*
 * Declares a remote API with two suspend calls: one returns a Flow of strings and the other
 * returns nothing.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import kotlinx.coroutines.flow.Flow

@Rpc
interface DotnetBackendControllerApi : RemoteApi<Unit> {
  suspend fun subscribeToDotnetBackendException(): Flow<String>

  suspend fun invalidateCaches()
}
