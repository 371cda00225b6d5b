/*
 * Forwards both calls to invocationHandler by method name and casts the replies. Because of
 * erasure, the list cast checks only for a List, not for DumpAction elements.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress

class DumpActionsApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DumpActionsApi {
  @Suppress("UNCHECKED_CAST")
  override suspend fun getDumpActions(): List<DumpAction> =
    invocationHandler("getDumpActions", arrayOf()) as List<DumpAction>

  override suspend fun dumpToFile(id: String): FileAddress =
    invocationHandler("dumpToFile", arrayOf(id)) as FileAddress
}
