/*
 * Describes MsBuildProjectCompletionApi to the RPC layer. getSignature returns each method's
 * parameters and result serializer, call unpacks received arguments and invokes an implementation,
 * and clientStub returns a stub around a proxy. The five method names and their argument order
 * must agree across getSignature, call and the stub.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object MsBuildProjectCompletionApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi> {
  override fun getSignature(methodName: String): RpcSignature {
    // MsBuildProjectCompletionResponse is generic, so its serializer is built from the serializer
    // of its type argument. That argument is a ListSerializer over the item type for references,
    // language versions and frameworks, or the PackageItemsResults or PackageVersionsResults
    // serializer for the package calls. Every method takes projectPath first, and the package
    // calls add a String. Unknown names throw IllegalStateException.
    when (methodName) {
      "getProjectReferences" -> return RpcSignature("getProjectReferences", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
      ), RemoteKind.Data(MsBuildProjectCompletionResponse.serializer(ListSerializer(ProjectReferenceItem.serializer()))))
      "getAvailableProjectLanguageVersions" -> return RpcSignature("getAvailableProjectLanguageVersions", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
      ), RemoteKind.Data(MsBuildProjectCompletionResponse.serializer(ListSerializer(LangVersionItem.serializer()))))
      "getAvailableTargetFrameworks" -> return RpcSignature("getAvailableTargetFrameworks", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
      ), RemoteKind.Data(MsBuildProjectCompletionResponse.serializer(ListSerializer(FrameworkItem.serializer()))))
      "getPackages" -> return RpcSignature("getPackages", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
        ParameterDescriptor("searchString", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Data(MsBuildProjectCompletionResponse.serializer(PackageItemsResults.serializer())))
      "getPackageVersions" -> return RpcSignature("getPackageVersions", arrayOf(
        ParameterDescriptor("projectPath", RemoteKind.Data(FileAddress.serializer())),
        ParameterDescriptor("packageId", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Data(MsBuildProjectCompletionResponse.serializer(PackageVersionsResults.serializer())))
      else -> error("fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi does not have method $methodName")
    }
  }

  override suspend fun call(impl: fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi, methodName: String, args: Array<Any?>): Any? {
    // Indices follow the ParameterDescriptor order, so args[0] is always the project path. args[1]
    // is used only by getPackages and getPackageVersions, where it is the search string or the
    // package id. An argument of the wrong type fails its cast.
    when (methodName) {
      "getProjectReferences" -> return impl.getProjectReferences(args[0] as FileAddress)
      "getAvailableProjectLanguageVersions" -> return impl.getAvailableProjectLanguageVersions(args[0] as FileAddress)
      "getAvailableTargetFrameworks" -> return impl.getAvailableTargetFrameworks(args[0] as FileAddress)
      "getPackages" -> return impl.getPackages(args[0] as FileAddress, args[1] as String)
      "getPackageVersions" -> return impl.getPackageVersions(args[0] as FileAddress, args[1] as String)
      else -> error("fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi does not have method $methodName")
    }
  }

  /**
   * Each method of the returned stub sends its name and arguments through proxy.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApiClientStub(proxy)

  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi"
}
