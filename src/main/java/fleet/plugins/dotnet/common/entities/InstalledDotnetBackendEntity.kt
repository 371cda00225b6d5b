package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Indexed

import fleet.api.HostId
import fleet.kernel.SharedEntity

/**
 * Shared entity naming only the host whose backend is installed.
 */
interface InstalledDotnetBackendEntity : SharedEntity {

  /**
   * Id of a host with installed dotnet backend
   */
  @Indexed
  var hostId: HostId
}
