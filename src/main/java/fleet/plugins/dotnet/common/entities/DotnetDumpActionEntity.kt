/*
 * Declares a database entity tying a service provider to an extension entity; both references
 * carry cascade-delete annotations from the database library.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDelete
import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.LegacyEntity
import fleet.common.topology.ServiceProviderEntity

interface DotnetDumpActionEntity : LegacyEntity {
  @CascadeDeleteBy
  var provider: ServiceProviderEntity

  @CascadeDelete
  var extension: Entity
}
