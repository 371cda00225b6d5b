/*
 * Implements the completion API by passing each method name and its parameters, in declared order,
 * to invocationHandler and casting the reply to the declared response type.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress

/**
 * The suppression covers the whole class because every cast targets a generic
 * MsBuildProjectCompletionResponse. At run time only the wrapper class is checked, so a wrong
 * inner type surfaces only when result is read.
 */
@Suppress("UNCHECKED_CAST")
class MsBuildProjectCompletionApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi {
  override suspend fun getProjectReferences(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<ProjectReferenceItem>> =
    invocationHandler("getProjectReferences", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<ProjectReferenceItem>>

  override suspend fun getAvailableProjectLanguageVersions(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<LangVersionItem>> =
    invocationHandler("getAvailableProjectLanguageVersions", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<LangVersionItem>>

  override suspend fun getAvailableTargetFrameworks(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<FrameworkItem>> =
    invocationHandler("getAvailableTargetFrameworks", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<FrameworkItem>>

  /**
   * getPackages sends projectPath and then searchString; getPackageVersions below sends
   * projectPath and then packageId, the order in which call reads them.
   */
  override suspend fun getPackages(projectPath: FileAddress, searchString: String): MsBuildProjectCompletionResponse<PackageItemsResults> =
    invocationHandler("getPackages", arrayOf(projectPath, searchString)) as MsBuildProjectCompletionResponse<PackageItemsResults>

  override suspend fun getPackageVersions(projectPath: FileAddress, packageId: String): MsBuildProjectCompletionResponse<PackageVersionsResults> =
    invocationHandler("getPackageVersions", arrayOf(projectPath, packageId)) as MsBuildProjectCompletionResponse<PackageVersionsResults>
}
