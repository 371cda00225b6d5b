/*
 * Forwards both calls to invocationHandler by method name, with their parameters in order, and
 * casts the reply.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress

class DotnetRunApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetRunApi {
  /**
   * A null reply passes this nullable cast, while the List cast below checks only that the reply
   * is a List.
   */
  override suspend fun describeLaunchSettingsProfile(projectPath: FileAddress, profileName: String): LaunchSettingsProfile? =
    invocationHandler("describeLaunchSettingsProfile", arrayOf(projectPath, profileName)) as LaunchSettingsProfile?

  @Suppress("UNCHECKED_CAST")
  override suspend fun getMsBuildProjectPaths(projectFiles: List<FileAddress>): List<String> =
    invocationHandler("getMsBuildProjectPaths", arrayOf(projectFiles)) as List<String>
}
