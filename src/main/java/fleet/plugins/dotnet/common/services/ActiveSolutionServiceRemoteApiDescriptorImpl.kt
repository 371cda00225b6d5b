/*
 * Describes ActiveSolutionService to the RPC layer. It reports each method's parameter and result
 * serializers, dispatches incoming calls by method name to a real implementation, and builds
 * client stubs around a proxy function. Only setActiveSolution is known; any other name fails.
 */
package fleet.plugins.dotnet.common.services

import kotlinx.serialization.builtins.serializer

object ActiveSolutionServiceRemoteApiDescriptorImpl : fleet.rpc.RemoteApiDescriptor<fleet.plugins.dotnet.common.services.ActiveSolutionService> {
    override val apiFqn: kotlin.String get() = "fleet.plugins.dotnet.common.services.ActiveSolutionService"

    /**
     * Lists id, file and forceActivation in call order with their serializers, plus a Unit result;
     * an unknown name raises IllegalStateException through error.
     */
    override fun getSignature(methodName: kotlin.String): fleet.rpc.RpcSignature {
          return when (methodName) {
            "setActiveSolution" -> fleet.rpc.RpcSignature("setActiveSolution",
                      kotlin.arrayOf(
                        fleet.rpc.ParameterDescriptor("id", fleet.rpc.RemoteKind.Data(fleet.api.ProjectRootId.serializer())),
                        fleet.rpc.ParameterDescriptor("file", fleet.rpc.RemoteKind.Data(fleet.api.FileAddress.serializer())),
                        fleet.rpc.ParameterDescriptor("forceActivation", fleet.rpc.RemoteKind.Data(kotlin.Boolean.serializer()))),
                      fleet.rpc.RemoteKind.Data(kotlin.Unit.serializer()))
              else -> error("fleet.plugins.dotnet.common.services.ActiveSolutionService does not have method $methodName")
          }
      }

    /**
     * Arguments are taken by position, so arrayOf(id, file, true) becomes setActiveSolution(id,
     * file, true); a shorter array or wrong types throw.
     */
    override suspend fun call(impl: fleet.plugins.dotnet.common.services.ActiveSolutionService, methodName: kotlin.String, args: kotlin.Array<kotlin.Any?>): kotlin.Any? {
        return when (methodName) {
            "setActiveSolution" -> impl.setActiveSolution(args[0] as fleet.api.ProjectRootId, args[1] as fleet.api.FileAddress, args[2] as kotlin.Boolean)
            else -> error("fleet.plugins.dotnet.common.services.ActiveSolutionService does not have method $methodName")
        }
    }

    /**
     * On the JVM a two-parameter suspend function takes its continuation as a third argument,
     * which is why the proxy can be cast to Function3.
     */
    override fun clientStub(proxy: suspend (kotlin.String, kotlin.Array<kotlin.Any?>) -> kotlin.Any?): ActiveSolutionService {
        return fleet.plugins.dotnet.common.services.ActiveSolutionServiceClientStub(proxy as kotlin.jvm.functions.Function3<kotlin.String, kotlin.Array<kotlin.Any?>, kotlin.coroutines.Continuation<kotlin.Any?>, kotlin.Any?>)
    }
}
