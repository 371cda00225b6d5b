/*
 * Forwards createBuildRunTask to invocationHandler with the request as its only argument and casts
 * the reply to RunTask; a reply of another type throws ClassCastException.
 */
package fleet.plugins.dotnet.common.api

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask

class DotnetBuildApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetBuildApi {
  override suspend fun createBuildRunTask(request: BuildRequest): RunTask =
    invocationHandler("createBuildRunTask", arrayOf(request)) as RunTask
}
