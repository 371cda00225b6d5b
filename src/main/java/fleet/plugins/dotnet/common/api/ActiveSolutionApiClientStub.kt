/*
 * Client proxy for the active-solution API that turns each call into a named invocation passed to
 * a handler.
 */
package fleet.plugins.dotnet.common.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ActiveSolutionApiClientStub(val invocationHandler: (String, Array<Any?>, Continuation<Any?>) -> Any?) : fleet.plugins.dotnet.common.api.ActiveSolutionApi {
  /**
   * The handler gets the raw continuation; it can return a result at once or the suspension marker
   * and resume the continuation later.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun setActiveSolution(id: fleet.api.ProjectRootId, file: fleet.api.FileAddress, forceActivation: Boolean): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    invocationHandler("setActiveSolution", arrayOf(id, file, forceActivation), continuation as Continuation<Any?>)
  }
}
