/*
 * Describes DotnetRunService for remote calls. getSignature gives each method's parameter names
 * and serializers, and call dispatches an incoming call by name to a real implementation.
 * clientStub wraps a proxy function in a stub object. Names are matched as plain strings, so
 * signatures and dispatch must list the same two methods.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.LaunchSettingsProfile
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetRunServiceRemoteApiDescriptorImpl
  : RemoteApiDescriptor<DotnetRunService>
{
  override fun getSignature(methodName: String): RpcSignature {
    // Parameters are listed in the order call reads them: projectPath at index 0 and profileName
    // at 1. The result serializer is nullable because the method may return null.
    if (methodName == "describeLaunchSettingsProfile") {
      val arguments = kotlin.arrayOf(
          ParameterDescriptor("projectPath", RemoteKind.Data<FileAddress>(FileAddress.serializer())),
          ParameterDescriptor("profileName", RemoteKind.Data<kotlin.String>(kotlin.String.serializer())),
      )
      return RpcSignature(
          "describeLaunchSettingsProfile",
          arguments,
          RemoteKind.Data<LaunchSettingsProfile?>(LaunchSettingsProfile.serializer().nullable),
      )
    }
    if (methodName == "getMsBuildProjectPaths") {
      val arguments = kotlin.arrayOf(
          ParameterDescriptor("projectFiles", RemoteKind.Data<List<FileAddress>>(ListSerializer(FileAddress.serializer()))),
      )
      return RpcSignature(
          "getMsBuildProjectPaths",
          arguments,
          RemoteKind.Data<List<kotlin.String>>(ListSerializer(String.serializer())),
      )
    }
    // Any other name, for example "getDumpActions", throws IllegalStateException through error.
    error("fleet.plugins.dotnet.common.services.DotnetRunService does not have method ${methodName}")
  }

  override suspend fun call(impl: DotnetRunService, methodName: String, args: Array<Any?>): Any? {
    if (methodName == "describeLaunchSettingsProfile") {
      // The casts assume args arrive in signature order; an argument of the wrong type throws
      // ClassCastException.
      return impl.describeLaunchSettingsProfile(args[0] as FileAddress, args[1] as kotlin.String)
    }
    if (methodName == "getMsBuildProjectPaths") {
      // Only the List type itself is checked at runtime; element types are erased.
      return impl.getMsBuildProjectPaths(args[0] as List<FileAddress>)
    }
    error("fleet.plugins.dotnet.common.services.DotnetRunService does not have method ${methodName}")
  }

  // Casts the suspend lambda to a plain function type that takes an explicit Continuation, which
  // is how a suspend function type looks at runtime.
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): DotnetRunService = DotnetRunServiceClientStub(proxy as (String, Array<Any?>, kotlin.coroutines.Continuation<Any?>) -> Any?)

  // Matches the fully qualified name used in both error messages above.
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.services.DotnetRunService"
}
