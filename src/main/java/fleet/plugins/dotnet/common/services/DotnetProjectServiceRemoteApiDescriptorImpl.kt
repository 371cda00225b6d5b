/*
 * Describes DotnetProjectService for RPC and dispatches incoming calls to an implementation.
 * getSignature gives each method's parameter names and kotlinx serializers and its return kind.
 * call unpacks the argument array by position in the same order and invokes the matching method.
 * clientStub wraps a proxy function for the calling side. A new method needs a branch in both when
 * expressions, because any other name reaches error() and throws IllegalStateException.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.DotnetProjectProperties
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlin.coroutines.Continuation

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetProjectServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<DotnetProjectService> {
  override fun getSignature(methodName: String): RpcSignature = when(methodName) {
    "subscribeProjectProperties" -> {
      // There is one parameter, so call reads only args[0].
      val descriptors = arrayOf(ParameterDescriptor(name = "descriptor", kind = RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())))
      // needsSignal is false, so the stream is treated as a plain flow rather than one holding a
      // current value.
      RpcSignature(methodName = "subscribeProjectProperties", parameters = descriptors, returnKind = RemoteKind.Flow(RemoteKind.Data(serializer = DotnetProjectProperties.serializer()), needsSignal = false))
    }

    "calculateProjectProperties" -> {
      val descriptors = arrayOf(ParameterDescriptor(name = "descriptor", kind = RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())))
      RpcSignature(methodName = "calculateProjectProperties", parameters = descriptors, returnKind = RemoteKind.Data(DotnetProjectProperties.serializer()))
    }

    "changeTargetFramework" -> {
      val descriptors = arrayOf(ParameterDescriptor(name = "descriptor", kind = RemoteKind.Data(FleetDotnetProjectDescriptor.serializer())), ParameterDescriptor(name = "framework", kind = RemoteKind.Data(TargetFramework.serializer())))
      // The method returns nothing, so the reply is described with Unit's serializer.
      RpcSignature(methodName = "changeTargetFramework", parameters = descriptors, returnKind = RemoteKind.Data(Unit.serializer()))
    }

    "calculateOutputPath" -> {
      val descriptors = arrayOf(ParameterDescriptor(name = "projectPath", kind = RemoteKind.Data(FileAddress.serializer())), ParameterDescriptor(name = "targetFramework", kind = RemoteKind.Data(String.serializer().nullable)))
      // Both the targetFramework argument and the result use nullable serializers, which lets
      // either one be null on the wire.
      RpcSignature(methodName = "calculateOutputPath", parameters = descriptors, returnKind = RemoteKind.Data(FileAddress.serializer().nullable))
    }

    else -> error("fleet.plugins.dotnet.common.services.DotnetProjectService does not have method $methodName")
  }

  /**
   * Indexes into args must follow the parameter order declared in getSignature. For example,
   * changeTargetFramework expects the descriptor at args[0] and the framework at args[1], and a
   * value of the wrong type throws ClassCastException at the cast.
   */
  override suspend fun call(
    impl: DotnetProjectService,
    methodName: String,
    args: Array<Any?>,
  ): Any? = when(methodName) {
    "subscribeProjectProperties" -> impl.subscribeProjectProperties(args[0] as FleetDotnetProjectDescriptor)

    "calculateProjectProperties" -> impl.calculateProjectProperties(args[0] as FleetDotnetProjectDescriptor)

    "changeTargetFramework" -> impl.changeTargetFramework(args[0] as FleetDotnetProjectDescriptor, args[1] as TargetFramework)

    "calculateOutputPath" -> impl.calculateOutputPath(args[0] as FileAddress, args[1] as String?)

    else -> error("fleet.plugins.dotnet.common.services.DotnetProjectService does not have method $methodName")
  }

  /**
   * The proxy receives each method name and its argument array.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): DotnetProjectService {
    return DotnetProjectServiceClientStub(proxy)
  }

  /**
   * The same name appears in both error messages above.
   */
  override val apiFqn: String get() = "fleet.plugins.dotnet.common.services.DotnetProjectService"
}
