/*
 * Declares a shared entity with a single host id property marked as indexed.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Indexed

import fleet.api.HostId
import fleet.kernel.SharedEntity

interface DownloadDotnetBackendRequestEntity : SharedEntity {
  @Indexed
  var hostId: HostId
}
