package fleet.plugins.dotnet.common.services

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Client proxy: each call is forwarded by name and argument array to invocationHandler.
 */
class DotnetBuildServiceClientStub(invocationHandler: (methodName: kotlin.String, args: kotlin.Array<Any?>, continuation: kotlin.coroutines.Continuation<Any?>) -> kotlin.Any?) : DotnetBuildService {
  val invocationHandler: (methodName: kotlin.String, args: kotlin.Array<Any?>, continuation: kotlin.coroutines.Continuation<Any?>) -> kotlin.Any?

  override suspend fun createBuildRunTask(request: BuildRequest): RunTask {
    val args: kotlin.Array<Any?> = arrayOf(request)
    // The handler either returns the result directly or returns the suspension marker and resumes
    // the continuation later; the unchecked cast relies on it producing a RunTask.
    val result: RunTask = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<RunTask> -> 
      invocationHandler("createBuildRunTask", args, continuation as Continuation<Any?>)
    }
    return result
  }

  /**
   * The handler is assigned here rather than in the declaration, and is fixed once construction
   * ends.
   */
  init {
    this.invocationHandler = invocationHandler
  }
}
