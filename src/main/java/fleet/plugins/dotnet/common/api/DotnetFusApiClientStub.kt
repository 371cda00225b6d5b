/*
 * Forwards each call by method name, with no arguments, to invocationHandler and casts the reply
 * to the declared type; a mismatch throws.
 */
package fleet.plugins.dotnet.common.api

class DotnetFusApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetFusApi {
  override suspend fun getEstimatedProjectCount(): String =
    invocationHandler("getEstimatedProjectCount", arrayOf()) as String

  override suspend fun getProjectModelStatistic(): ProjectModelStatistic =
    invocationHandler("getProjectModelStatistic", arrayOf()) as ProjectModelStatistic
}
