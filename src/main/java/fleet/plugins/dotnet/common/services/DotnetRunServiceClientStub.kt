/*
 * Implements DotnetRunService on the calling side by sending each method to a single invocation
 * handler, together with the method name, an argument array and the caller's continuation.
 * suspendCoroutineUninterceptedOrReturn returns a value the handler produces directly as the
 * method's result. Otherwise the caller waits until the handler resumes the continuation.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.LaunchSettingsProfile

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DotnetRunServiceClientStub(val invocationHandler: (methodName: String, args: Array<Any?>, continuation: Continuation<Any?>) -> Any?) : DotnetRunService {
  // The handler gets the caller's continuation and may return the suspension marker.
  @Suppress("UNCHECKED_CAST")
  override suspend fun describeLaunchSettingsProfile(projectPath: FileAddress, profileName: String): LaunchSettingsProfile? = suspendCoroutineUninterceptedOrReturn { continuation ->
    invocationHandler("describeLaunchSettingsProfile", arrayOf(projectPath, profileName), continuation as Continuation<Any?>)
  }

  /**
   * The whole list travels as the only element of the argument array, so the handler receives an
   * array of length one.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun getMsBuildProjectPaths(projectFiles: List<FileAddress>): List<String> = suspendCoroutineUninterceptedOrReturn { continuation ->
    invocationHandler("getMsBuildProjectPaths", arrayOf(projectFiles), continuation as Continuation<Any?>)
  }
}
