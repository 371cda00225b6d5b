/*
 * Declares one remote call that turns a BuildRequest into a RunTask.
 */
package fleet.plugins.dotnet.common.api

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface DotnetBuildApi : RemoteApi<Unit> {
  suspend fun createBuildRunTask(request: BuildRequest): RunTask
}
