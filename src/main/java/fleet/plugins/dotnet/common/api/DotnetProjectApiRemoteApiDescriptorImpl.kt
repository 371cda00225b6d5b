/*
 * Holds the wire description of DotnetProjectApi: the parameter serializers and result kind of
 * each method, the dispatch of received calls to an implementation, and the client stub factory.
 * Each method name appears in getSignature, in call and in the stub, and all three must agree on
 * its spelling and on the order of arguments.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetProjectApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetProjectApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // The nullable serializers on targetFramework and on the calculateOutputPath result mirror the
    // String? and FileAddress? types. subscribeProjectProperties returns a Flow of
    // DotnetProjectProperties items, and changeTargetFramework returns Unit. Any other name throws
    // IllegalStateException.
    when (methodName) {
      "calculateOutputPath" -> return RpcSignature("calculateOutputPath", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
        ParameterDescriptor("targetFramework", RemoteKind.Data(String.serializer().nullable)),
      ), RemoteKind.Data(FileAddress.serializer().nullable))
      "subscribeProjectProperties" -> return RpcSignature("subscribeProjectProperties", arrayOf(
        ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(DotnetProjectProperties.serializer()), false))
      "calculateProjectProperties" -> return RpcSignature("calculateProjectProperties", arrayOf(
        ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())),
      ), RemoteKind.Data(DotnetProjectProperties.serializer()))
      "changeTargetFramework" -> return RpcSignature("changeTargetFramework", arrayOf(
        ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())),
        ParameterDescriptor("framework", RemoteKind.Data(TargetFramework.serializer())),
      ), RemoteKind.Data(Unit.serializer()))
      else -> error("fleet.plugins.dotnet.common.api.DotnetProjectApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetProjectApi, methodName: String, args: Array<Any?>): Any? {
    // Indices follow the ParameterDescriptor order. For example, calculateOutputPath reads args[0]
    // as the project path and args[1] as the framework, which may be null. The Unit result of
    // changeTargetFramework is returned as well.
    when (methodName) {
      "calculateOutputPath" -> return impl.calculateOutputPath(args[0] as FileAddress, args[1] as String?)
      "subscribeProjectProperties" -> return impl.subscribeProjectProperties(args[0] as FleetDotnetProjectDescriptor)
      "calculateProjectProperties" -> return impl.calculateProjectProperties(args[0] as FleetDotnetProjectDescriptor)
      "changeTargetFramework" -> return impl.changeTargetFramework(args[0] as FleetDotnetProjectDescriptor, args[1] as TargetFramework)
      else -> error("fleet.plugins.dotnet.common.api.DotnetProjectApi does not have method $methodName")
    }
  }

  /**
   * Each method of the returned stub only calls proxy.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetProjectApi = fleet.plugins.dotnet.common.api.DotnetProjectApiClientStub(proxy)

  /**
   * The fully qualified interface name, spelled as it is in the error messages.
   */
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetProjectApi"
}
