/*
 * Client proxy that sends the method name with an empty argument array to the handler and casts
 * the reply to Boolean.
 */
package fleet.plugins.dotnet.common.api

class UnitySolutionTrackerApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi {
  override suspend fun isUnityProject(): Boolean = invocationHandler("isUnityProject", arrayOf()) as Boolean
}
