/*
 * A client-side DotnetFusService that turns each API call into an invocationHandler call with the
 * method name, an empty argument array and the caller's continuation. Because it uses
 * suspendCoroutineUninterceptedOrReturn, the handler can return the result directly or return
 * COROUTINE_SUSPENDED and resume later.
 */
package fleet.plugins.dotnet.common.services

import fleet.plugins.dotnet.common.api.ProjectModelStatistic
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class DotnetFusServiceClientStub(val invocationHandler: ((String, Array<Any?>, Continuation<Any?>?) -> Any?)) : DotnetFusService {
  override suspend fun getEstimatedProjectCount(): String {
    return suspendCoroutineUninterceptedOrReturn { continuation -> invocationHandler("getEstimatedProjectCount", arrayOf(), continuation as Continuation<Any?>) }
  }

  override suspend fun getProjectModelStatistic(): ProjectModelStatistic {
    return suspendCoroutineUninterceptedOrReturn { continuation -> invocationHandler("getProjectModelStatistic", arrayOf(), continuation as Continuation<Any?>) }
  }
}
