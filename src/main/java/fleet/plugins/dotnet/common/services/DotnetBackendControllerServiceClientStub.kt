/*
 * Proxies DotnetBackendControllerService calls to one invocation handler by method name; neither
 * method takes arguments, so each call sends an empty array.
 */
package fleet.plugins.dotnet.common.services

class DotnetBackendControllerServiceClientStub(val invocationHandler: kotlin.jvm.functions.Function3<kotlin.String, kotlin.Array<kotlin.Any?>, kotlin.coroutines.Continuation<kotlin.Any?>, kotlin.Any?>) : DotnetBackendControllerService {
    
    override suspend fun subscribeToDotnetBackendException(): kotlinx.coroutines.flow.Flow<kotlin.String> {
         // The handler's result, whether returned directly or delivered through the continuation,
         // is cast to a flow of strings without checking element types.
         return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        	 invocationHandler("subscribeToDotnetBackendException", arrayOf(), continuation)
        } as kotlinx.coroutines.flow.Flow<kotlin.String>
    }
    
    override suspend fun invalidateCaches(): kotlin.Unit {
         // The result is cast to Unit and then discarded.
         kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        	invocationHandler("invalidateCaches", arrayOf(), continuation)
        } as kotlin.Unit
    }
}
