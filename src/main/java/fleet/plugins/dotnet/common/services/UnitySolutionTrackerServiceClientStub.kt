package fleet.plugins.dotnet.common.services

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3

/**
 * Client-side proxy: each call is forwarded by method name to the invocation handler instead of
 * running locally.
 */
class UnitySolutionTrackerServiceClientStub(
    val invocationHandler: Function3<String, Array<Any?>, Continuation<Any?>, Any?>
) : UnitySolutionTrackerService {
  // The handler receives the caller's continuation and may return a result or COROUTINE_SUSPENDED.
  @Suppress("UNCHECKED_CAST")
  override suspend fun isUnityProject(): Boolean = suspendCoroutineUninterceptedOrReturn { continuation ->
    invocationHandler("isUnityProject", emptyArray(), continuation as Continuation<Any?>)
  }
}
