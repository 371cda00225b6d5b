/*
 * Declares remote completion lookups for a project file: references, language versions, target
 * frameworks, packages by search string, and versions by package id.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc

/**
 * Every result is wrapped in MsBuildProjectCompletionResponse, and its type argument differs from
 * call to call.
 */
@Rpc
interface MsBuildProjectCompletionApi : RemoteApi<Unit> {
  suspend fun getProjectReferences(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<ProjectReferenceItem>>

  suspend fun getAvailableProjectLanguageVersions(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<LangVersionItem>>

  suspend fun getAvailableTargetFrameworks(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<FrameworkItem>>

  suspend fun getPackages(projectPath: FileAddress, searchString: String): MsBuildProjectCompletionResponse<PackageItemsResults>

  suspend fun getPackageVersions(projectPath: FileAddress, packageId: String): MsBuildProjectCompletionResponse<PackageVersionsResults>
}
