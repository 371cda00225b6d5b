/*
 * Gives the RPC layer DotnetRunApi's signatures, dispatches received calls to an implementation by
 * method name, and builds the client stub around a proxy.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetRunApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.DotnetRunApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // describeLaunchSettingsProfile takes projectPath and then profileName, and returns a nullable
    // LaunchSettingsProfile. getMsBuildProjectPaths sends a list of FileAddress and gets back a
    // list of strings, both through ListSerializer. Other names throw IllegalStateException.
    when (methodName) {
      "describeLaunchSettingsProfile" -> return RpcSignature("describeLaunchSettingsProfile", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
        ParameterDescriptor("profileName", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Data(LaunchSettingsProfile.serializer().nullable))
      "getMsBuildProjectPaths" -> return RpcSignature("getMsBuildProjectPaths", arrayOf(
        ParameterDescriptor("projectFiles", RemoteKind.Data(ListSerializer(FileAddress.serializer()))),
      ), RemoteKind.Data(ListSerializer(String.serializer())))
      else -> error("fleet.plugins.dotnet.common.api.DotnetRunApi does not have method $methodName")
    }
  }

  /**
   * The suppression covers the List<FileAddress> cast, which erasure cannot check beyond List; a
   * wrong element type shows up only when the implementation reads it.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun call(impl: fleet.plugins.dotnet.common.api.DotnetRunApi, methodName: String, args: Array<Any?>): Any? {
    when (methodName) {
      "describeLaunchSettingsProfile" -> return impl.describeLaunchSettingsProfile(args[0] as FileAddress, args[1] as String)
      "getMsBuildProjectPaths" -> return impl.getMsBuildProjectPaths(args[0] as List<FileAddress>)
      else -> error("fleet.plugins.dotnet.common.api.DotnetRunApi does not have method $methodName")
    }
  }

  /**
   * Every method of the returned stub goes through proxy.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.DotnetRunApi = fleet.plugins.dotnet.common.api.DotnetRunApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.DotnetRunApi"
}
