/*
 * Describes the DotnetBuildService remote API to the RPC layer. getSignature supplies the
 * parameter and return serializers for a method name, call dispatches an incoming request to a
 * local implementation, and clientStub wraps a proxy function into a forwarding
 * DotnetBuildService. Only createBuildRunTask is known, and any other name throws
 * IllegalStateException through error.
 */
package fleet.plugins.dotnet.common.services

import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.protocol.run.RunTask
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlin.coroutines.Continuation

object DotnetBuildServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<DotnetBuildService> {
  override fun getSignature(methodName: String): RpcSignature {
    when (methodName) {
      "createBuildRunTask" -> {
        return RpcSignature(
          methodName = "createBuildRunTask",
          parameters = arrayOf(
            ParameterDescriptor("request", RemoteKind.Data(BuildRequest.serializer()))),
          returnKind = RemoteKind.Data(RunTask.Companion.serializer()))
      }
      else -> error("fleet.plugins.dotnet.common.services.DotnetBuildService does not have method $methodName")
    }
  }

  override suspend fun call(impl: DotnetBuildService, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "createBuildRunTask" -> {
        // args[0] is cast to BuildRequest, matching the single parameter declared in getSignature.
        // An argument of another type throws ClassCastException.
        return impl.createBuildRunTask(args[0] as BuildRequest)
      }
      else -> error("fleet.plugins.dotnet.common.services.DotnetBuildService does not have method $methodName")
    }
  }

  override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): DotnetBuildService {
    // The suspend proxy is cast to a three-argument function that takes an explicit Continuation,
    // the shape passed to DotnetBuildServiceClientStub.
    return DotnetBuildServiceClientStub(proxy as (String, Array<Any?>, Continuation<Any?>) -> Any?)
  }

  override val apiFqn = "fleet.plugins.dotnet.common.services.DotnetBuildService"
}
