/*
 * Declares remote calls that list DumpAction values and produce a FileAddress for an id.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface DumpActionsApi : RemoteApi<Unit> {
  suspend fun getDumpActions(): List<DumpAction>

  suspend fun dumpToFile(id: String): FileAddress
}
