/*
 * Declares one remote call that takes a FileAddress and returns nothing.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface ReSharperProjectModelApi : RemoteApi<Unit> {
  suspend fun openSolutionOrProject(fileAddress: FileAddress)
}
