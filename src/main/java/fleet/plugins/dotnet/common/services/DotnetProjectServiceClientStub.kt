/*
 * Implements DotnetProjectService on the client side by turning each call into a method name and
 * argument array for invocationHandler. Whatever comes back is cast to the declared return type.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.plugins.dotnet.common.api.DotnetProjectProperties
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.entities.TargetFramework

import kotlinx.coroutines.flow.Flow

/**
 * The handler performs the actual remote call, and the stub keeps no state of its own.
 */
class DotnetProjectServiceClientStub(public val invocationHandler : suspend (String, kotlin.Array<kotlin.Any?>) -> kotlin.Any?) : DotnetProjectService
{
  // targetFramework may be null and is passed through unchanged, and a null result is allowed.
  override suspend fun calculateOutputPath(projectPath : FileAddress, targetFramework : String?) : FileAddress? = invocationHandler("calculateOutputPath", arrayOf(projectPath, targetFramework)) as FileAddress?
  override suspend fun subscribeProjectProperties(descriptor : FleetDotnetProjectDescriptor) : Flow<DotnetProjectProperties> = invocationHandler("subscribeProjectProperties", arrayOf(descriptor)) as Flow<DotnetProjectProperties>
  override suspend fun calculateProjectProperties(descriptor : FleetDotnetProjectDescriptor) : DotnetProjectProperties = invocationHandler("calculateProjectProperties", arrayOf(descriptor)) as DotnetProjectProperties
  // Even the Unit result is cast, so the handler must return Unit here or the cast fails.
  override suspend fun changeTargetFramework(descriptor : FleetDotnetProjectDescriptor, framework : TargetFramework) : Unit = invocationHandler("changeTargetFramework", arrayOf(descriptor, framework)) as Unit
}
