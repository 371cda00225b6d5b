/*
 * Proxies ActiveSolutionService calls by passing the method name and the packed arguments to a
 * single invocation handler.
 */
package fleet.plugins.dotnet.common.services

class ActiveSolutionServiceClientStub(val invocationHandler: kotlin.jvm.functions.Function3<kotlin.String, kotlin.Array<kotlin.Any?>, kotlin.coroutines.Continuation<kotlin.Any?>, kotlin.Any?>) : ActiveSolutionService {
    
    override suspend fun setActiveSolution(id: fleet.api.ProjectRootId, file: fleet.api.FileAddress, forceActivation: kotlin.Boolean): kotlin.Unit {
         // The handler may return a value at once, or return the suspension marker and resume the
         // continuation later.
         kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        	invocationHandler("setActiveSolution", arrayOf(id, file, forceActivation), continuation)
        } as kotlin.Unit
    }
}
