/*
 * Forwards each API call to invocationHandler as its method name plus an empty argument array.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.coroutines.flow.Flow

class DotnetBackendControllerApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetBackendControllerApi {
  /**
   * Because of erasure, the cast checks only that the reply is a Flow, not that its elements are
   * Strings.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun subscribeToDotnetBackendException(): Flow<String> =
    invocationHandler("subscribeToDotnetBackendException", arrayOf()) as Flow<String>

  override suspend fun invalidateCaches() {
    invocationHandler("invalidateCaches", arrayOf())
  }
}
