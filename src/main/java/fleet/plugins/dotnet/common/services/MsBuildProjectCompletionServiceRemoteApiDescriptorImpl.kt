/*
 * Describes MsBuildProjectCompletionService to the RPC layer. apiFqn names the interface.
 * getSignature gives each method's parameters and the serializers for arguments and result. call
 * invokes a method on an implementation from a name and an argument array, and clientStub wraps a
 * proxy function as a caller-side object. getSignature and call must list the same method names,
 * and call must read args in the same order that getSignature declares the parameters.
 */
package fleet.plugins.dotnet.common.services

import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The type argument ties this descriptor to MsBuildProjectCompletionService, the same type that
 * call and clientStub use.
 */
object MsBuildProjectCompletionServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<MsBuildProjectCompletionService> {
    /**
     * The name is a fixed string, so renaming or moving the interface leaves it unchanged unless
     * it is edited too.
     */
    override val apiFqn: String
        get() = "fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService"
    /**
     * Lookup is by method name only, with no check of argument count.
     */
    override fun getSignature(methodName: String): RpcSignature {
        // Every branch wraps its result in MsBuildProjectCompletionResponse.serializer, built from
        // the serializer for the payload type. For example, getProjectReferences uses
        // ListSerializer of ProjectReferenceItem, while getPackages uses PackageItemsResults
        // directly. An unknown name falls through to error and throws IllegalStateException.
        return when (methodName) {
            "getAvailableProjectLanguageVersions" -> RpcSignature(
                methodName = "getAvailableProjectLanguageVersions",
                parameters = arrayOf(
                    fleet.rpc.ParameterDescriptor(name = "projectPath", kind = fleet.rpc.RemoteKind.Data(serializer = fleet.api.FileAddress.serializer())),
                ),
                returnKind = fleet.rpc.RemoteKind.Data(serializer = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse.serializer(ListSerializer(elementSerializer = fleet.plugins.dotnet.common.api.LangVersionItem.serializer()))),
            )
            "getPackages" -> RpcSignature(
                methodName = "getPackages",
                parameters = arrayOf(
                    fleet.rpc.ParameterDescriptor(name = "projectPath", kind = fleet.rpc.RemoteKind.Data(serializer = fleet.api.FileAddress.serializer())),
                    fleet.rpc.ParameterDescriptor(name = "searchString", kind = fleet.rpc.RemoteKind.Data(serializer = kotlin.String.serializer())),
                ),
                returnKind = fleet.rpc.RemoteKind.Data(serializer = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse.serializer(fleet.plugins.dotnet.common.api.PackageItemsResults.serializer())),
            )
            "getProjectReferences" -> RpcSignature(
                methodName = "getProjectReferences",
                parameters = arrayOf(
                    fleet.rpc.ParameterDescriptor(name = "projectPath", kind = fleet.rpc.RemoteKind.Data(serializer = fleet.api.FileAddress.serializer())),
                ),
                returnKind = fleet.rpc.RemoteKind.Data(serializer = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse.serializer(ListSerializer(elementSerializer = fleet.plugins.dotnet.common.api.ProjectReferenceItem.serializer()))),
            )
            "getPackageVersions" -> RpcSignature(
                methodName = "getPackageVersions",
                parameters = arrayOf(
                    fleet.rpc.ParameterDescriptor(name = "projectPath", kind = fleet.rpc.RemoteKind.Data(serializer = fleet.api.FileAddress.serializer())),
                    fleet.rpc.ParameterDescriptor(name = "packageId", kind = fleet.rpc.RemoteKind.Data(serializer = kotlin.String.serializer())),
                ),
                returnKind = fleet.rpc.RemoteKind.Data(serializer = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse.serializer(fleet.plugins.dotnet.common.api.PackageVersionsResults.serializer())),
            )
            "getAvailableTargetFrameworks" -> RpcSignature(
                methodName = "getAvailableTargetFrameworks",
                parameters = arrayOf(
                    fleet.rpc.ParameterDescriptor(name = "projectPath", kind = fleet.rpc.RemoteKind.Data(serializer = fleet.api.FileAddress.serializer())),
                ),
                returnKind = fleet.rpc.RemoteKind.Data(serializer = fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse.serializer(ListSerializer(elementSerializer = fleet.plugins.dotnet.common.api.FrameworkItem.serializer()))),
            )
            else -> error("fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService does not have method $methodName")
        }
    }

    /**
     * args must already hold decoded values in declared order. For getPackages, args[0] is the
     * FileAddress and args[1] the search string. A shorter array throws an index error, and a
     * wrong type fails the cast.
     */
    override suspend fun call(impl: MsBuildProjectCompletionService, methodName: String, args: Array<Any?>): Any? {
        // Each branch passes arguments by name, so the interface's parameter order does not matter
        // here; only the index into args does.
        return when (methodName) {
            "getAvailableProjectLanguageVersions" -> impl.getAvailableProjectLanguageVersions(projectPath = args[0] as fleet.api.FileAddress)
            "getPackages" -> impl.getPackages(projectPath = args[0] as fleet.api.FileAddress, searchString = args[1] as kotlin.String)
            "getProjectReferences" -> impl.getProjectReferences(projectPath = args[0] as fleet.api.FileAddress)
            "getPackageVersions" -> impl.getPackageVersions(projectPath = args[0] as fleet.api.FileAddress, packageId = args[1] as kotlin.String)
            "getAvailableTargetFrameworks" -> impl.getAvailableTargetFrameworks(projectPath = args[0] as fleet.api.FileAddress)
            else -> error("fleet.plugins.dotnet.common.services.MsBuildProjectCompletionService does not have method $methodName")
        }
    }

    /**
     * The proxy receives a method name and an argument array. This uses the same name-and-array
     * shape that call takes on the receiving side.
     */
    override fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): MsBuildProjectCompletionService {
        return MsBuildProjectCompletionServiceClientStub(invocationHandler = proxy)
    }

}
