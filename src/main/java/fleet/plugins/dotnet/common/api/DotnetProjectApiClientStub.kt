/*
 * Forwards every DotnetProjectApi call to invocationHandler as its method name and an array of its
 * parameters in declared order, then casts the reply to the declared result type.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.entities.TargetFramework
import kotlinx.coroutines.flow.Flow

class DotnetProjectApiClientStub(
  val invocationHandler: suspend (methodName: String, args: Array<Any?>) -> Any?,
) : fleet.plugins.dotnet.common.api.DotnetProjectApi {
  /**
   * The nullable cast lets a null reply through, while a non-null reply of another type throws
   * ClassCastException. A null targetFramework is sent as a null array element.
   */
  override suspend fun calculateOutputPath(projectPath: FileAddress, targetFramework: String?): FileAddress? =
    invocationHandler("calculateOutputPath", arrayOf(projectPath, targetFramework)) as FileAddress?

  @Suppress("UNCHECKED_CAST")
  override suspend fun subscribeProjectProperties(descriptor: FleetDotnetProjectDescriptor): Flow<DotnetProjectProperties> =
    invocationHandler("subscribeProjectProperties", arrayOf(descriptor)) as Flow<DotnetProjectProperties>

  override suspend fun calculateProjectProperties(descriptor: FleetDotnetProjectDescriptor): DotnetProjectProperties =
    invocationHandler("calculateProjectProperties", arrayOf(descriptor)) as DotnetProjectProperties

  override suspend fun changeTargetFramework(descriptor: FleetDotnetProjectDescriptor, framework: TargetFramework) {
    invocationHandler("changeTargetFramework", arrayOf(descriptor, framework))
  }
}
