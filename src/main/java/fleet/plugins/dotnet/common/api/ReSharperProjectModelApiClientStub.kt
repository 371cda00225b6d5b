/*
 * Forwards openSolutionOrProject to invocationHandler with the file address as its only argument
 * and discards the reply.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress

class ReSharperProjectModelApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.ReSharperProjectModelApi {
  override suspend fun openSolutionOrProject(fileAddress: FileAddress) {
    invocationHandler("openSolutionOrProject", arrayOf(fileAddress))
  }
}
