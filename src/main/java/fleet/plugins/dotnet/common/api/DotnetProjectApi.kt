/*
 * Declares remote project calls: an output path lookup, a stream and a single read of
 * DotnetProjectProperties, and a target framework change.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import kotlinx.coroutines.flow.Flow

@Rpc
interface DotnetProjectApi : RemoteApi<Unit> {
  /**
   * Both targetFramework and the result may be null.
   */
  suspend fun calculateOutputPath(projectPath: FileAddress, targetFramework: String?): FileAddress?

  suspend fun subscribeProjectProperties(descriptor: FleetDotnetProjectDescriptor): Flow<DotnetProjectProperties>

  suspend fun calculateProjectProperties(descriptor: FleetDotnetProjectDescriptor): DotnetProjectProperties

  suspend fun changeTargetFramework(descriptor: FleetDotnetProjectDescriptor, framework: TargetFramework)
}
