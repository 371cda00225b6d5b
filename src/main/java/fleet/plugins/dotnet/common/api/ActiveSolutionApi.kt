/*
 * Declares the RPC contract for setting a project root's active solution file, with an option to
 * force activation.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface ActiveSolutionApi : RemoteApi<Unit> {
  suspend fun setActiveSolution(id: ProjectRootId, file: FileAddress, forceActivation: Boolean)
}
