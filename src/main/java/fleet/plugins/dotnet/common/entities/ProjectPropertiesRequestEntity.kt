/*
 * Declares a shared entity that ties a project descriptor to an owning entity and a service
 * provider; its registrar and generated implementation turn these properties into database
 * attributes.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.SharedEntity
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor

interface ProjectPropertiesRequestEntity : SharedEntity {
  @Indexed
  var descriptor: FleetDotnetProjectDescriptor

  @CascadeDeleteBy
  var owner: SharedEntity

  @CascadeDeleteBy
  var provider: ServiceProviderEntity
}
