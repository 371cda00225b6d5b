/*
 * Caller-side implementation of MsBuildProjectCompletionService. Each method passes its own name
 * and its arguments, in declaration order, to the invocation handler. It then casts the untyped
 * result back to the declared response type. No method validates or transforms anything locally.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.FrameworkItem
import fleet.plugins.dotnet.common.api.LangVersionItem
import fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse
import fleet.plugins.dotnet.common.api.PackageItemsResults
import fleet.plugins.dotnet.common.api.PackageVersionsResults
import fleet.plugins.dotnet.common.api.ProjectReferenceItem

/**
 * The handler receives a method name and a positional argument array and returns the raw result,
 * which the methods below must cast.
 */
class MsBuildProjectCompletionServiceClientStub(val invocationHandler: suspend (String, Array<Any?>) -> Any?): MsBuildProjectCompletionService {
  /**
   * The generic type arguments are erased at runtime, so the cast checks only
   * MsBuildProjectCompletionResponse itself; a wrong element type surfaces only when the list
   * contents are used.
   */
  override suspend fun getProjectReferences(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<ProjectReferenceItem>> = invocationHandler("getProjectReferences", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<ProjectReferenceItem>>
  override suspend fun getAvailableProjectLanguageVersions(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<LangVersionItem>> = invocationHandler("getAvailableProjectLanguageVersions", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<LangVersionItem>>
  override suspend fun getAvailableTargetFrameworks(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<FrameworkItem>> = invocationHandler("getAvailableTargetFrameworks", arrayOf(projectPath)) as MsBuildProjectCompletionResponse<List<FrameworkItem>>
  /**
   * The array order projectPath, then searchString, is the only thing that pairs these values with
   * their parameters on the other side.
   */
  override suspend fun getPackages(projectPath: FileAddress, searchString: String): MsBuildProjectCompletionResponse<PackageItemsResults> = invocationHandler("getPackages", arrayOf(projectPath,
  searchString)) as MsBuildProjectCompletionResponse<PackageItemsResults>
  /**
   * This follows the same pattern with packageId as the second argument, so swapping the two array
   * entries would send the wrong value for each parameter.
   */
  override suspend fun getPackageVersions(projectPath: FileAddress, packageId: String): MsBuildProjectCompletionResponse<PackageVersionsResults> = invocationHandler("getPackageVersions",
  arrayOf(projectPath, packageId)) as MsBuildProjectCompletionResponse<PackageVersionsResults>
}
