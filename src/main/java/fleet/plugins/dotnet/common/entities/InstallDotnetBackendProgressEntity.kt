/*
 * Shared progress-provider entity, found by its unique progress id, that always reports itself as
 * available.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Unique

import fleet.common.GlobalProgressProvider
import fleet.kernel.SharedEntity
import fleet.util.UID

interface InstallDotnetBackendProgressEntity : GlobalProgressProvider, SharedEntity {

  @Unique
  var dotnetBackendProgressId: UID
  override fun available(): Boolean = true
}
