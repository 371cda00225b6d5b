/*
 * Describes the active-solution API to the RPC layer by mapping method names to signatures,
 * dispatching incoming calls to an implementation, and building client stubs.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlin.coroutines.Continuation
import kotlinx.serialization.serializer

object ActiveSolutionApiRemoteApiDescriptorImpl : RemoteApiDescriptor<ActiveSolutionApi> {
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.ActiveSolutionApi"

  /**
   * Parameters are listed by name and serializer in declaration order with a Unit result; any
   * other name throws IllegalStateException.
   */
  override fun getSignature(methodName: String): RpcSignature = when (methodName) {
    "setActiveSolution" -> RpcSignature("setActiveSolution", arrayOf(ParameterDescriptor("id", RemoteKind.Data(ProjectRootId.serializer())), ParameterDescriptor("file", RemoteKind.Data(FileAddress.serializer())), ParameterDescriptor("forceActivation", RemoteKind.Data(serializer<Boolean>()))), RemoteKind.Data(serializer<Unit>()))
    else -> error("$apiFqn does not have method $methodName")
  }

  /**
   * Arguments are cast by position, so they must arrive as id, file, then forceActivation.
   */
  override suspend fun call(impl: ActiveSolutionApi, methodName: String, args: Array<Any?>): Any? = when (methodName) {
    "setActiveSolution" -> impl.setActiveSolution(args[0] as fleet.api.ProjectRootId, args[1] as fleet.api.FileAddress, args[2] as Boolean)
    else -> error("$apiFqn does not have method $methodName")
  }

  /**
   * The cast relies on a suspend lambda taking its continuation as a trailing argument at runtime.
   */
  override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): ActiveSolutionApi = ActiveSolutionApiClientStub(proxy as (String, Array<Any?>, Continuation<Any?>) -> Any?)
}
