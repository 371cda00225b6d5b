/*
 * Declares remote calls that fetch a named launch settings profile, or null, and map project files
 * to strings.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

@Rpc
interface DotnetRunApi : RemoteApi<Unit> {
  suspend fun describeLaunchSettingsProfile(projectPath: FileAddress, profileName: String): LaunchSettingsProfile?

  suspend fun getMsBuildProjectPaths(projectFiles: List<FileAddress>): List<String>
}
