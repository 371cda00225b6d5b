/*
 * Declares the shared entity holding a .NET project's descriptor and its target framework list,
 * tied to an owning DotnetProjectService.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import fleet.kernel.SharedEntity
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.services.DotnetProjectService

interface DotnetProjectPropertiesEntity : SharedEntity {
  @CascadeDeleteBy
  var owner: DotnetProjectService
  @Indexed
  var descriptor: FleetDotnetProjectDescriptor
  var frameworks: List<TargetFrameworkContext>
}
