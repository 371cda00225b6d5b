/*
 * Implements DumpActionsService by sending each call to the invocation handler as a method name
 * plus an argument array. It casts the reply to the declared return type.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.DumpAction

class DumpActionsServiceClientStub(
  val invocationHandler: suspend (
    methodName: String,
    args: Array<Any?>
  ) -> Any?
) : DumpActionsService {
  /**
   * Takes no arguments, so an empty array is sent.
   */
  override suspend fun getDumpActions(): List<DumpAction> = this.invocationHandler(
      "getDumpActions",
      kotlin.arrayOf()
  ) as List<DumpAction>

  override suspend fun dumpToFile(id: String): FileAddress = this.invocationHandler(
      "dumpToFile",
      kotlin.arrayOf(id)
  ) as FileAddress
}
