/*
 * Client side of DotnetBuildService: each call goes to the invocation handler as a method name
 * plus an argument array.
 */
package fleet.plugins.dotnet.common.services

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DotnetBuildServiceClientStub(val invocationHandler: (methodName: kotlin.String, args: kotlin.Array<Any?>, continuation: kotlin.coroutines.Continuation<Any?>) -> kotlin.Any?) : DotnetBuildService {

  override suspend fun createBuildRunTask(request: BuildRequest): RunTask {
    // If the handler returns COROUTINE_SUSPENDED, the caller suspends until the handler resumes
    // the continuation. Any other return value is taken as the result.
    return suspendCoroutineUninterceptedOrReturn { continuation: Continuation<RunTask> -> 
      invocationHandler("createBuildRunTask", arrayOf(request), continuation as Continuation<Any?>)
    }
  }
}
