/*
 * Declares two parameterless remote calls that return a String and a ProjectModelStatistic.
 */
package fleet.plugins.dotnet.common.api

import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface DotnetFusApi : RemoteApi<Unit> {
  suspend fun getEstimatedProjectCount(): String

  suspend fun getProjectModelStatistic(): ProjectModelStatistic
}
