/*
 * Declares a shared entity linking a project root, a host id and a backend protocol path; hostId
 * carries @Indexed and root carries @CascadeDeleteBy.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed

import fleet.api.HostId
import fleet.api.ProtocolPath
import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.SharedEntity

interface ReSharperFromSourcesEntity : SharedEntity {
  @CascadeDeleteBy
  var root: SharedProjectRootEntity

  @Indexed
  var hostId: HostId

  var backendPath: ProtocolPath
}
