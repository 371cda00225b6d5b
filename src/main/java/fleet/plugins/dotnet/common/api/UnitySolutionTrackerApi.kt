/*
 * RPC contract exposing a single suspend call that returns a Boolean.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

import kotlin.Unit

@Rpc
interface UnitySolutionTrackerApi : RemoteApi<Unit> {
  suspend fun isUnityProject(): Boolean
}
