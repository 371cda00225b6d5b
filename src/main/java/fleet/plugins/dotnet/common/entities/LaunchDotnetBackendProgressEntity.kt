package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Unique

import fleet.common.GlobalProgressProvider
import fleet.kernel.SharedEntity
import fleet.util.UID

/**
 * Progress of launching a .NET backend, shown like the install progress.
 */
interface LaunchDotnetBackendProgressEntity : GlobalProgressProvider, SharedEntity {

  /**
   * Unique, so two entities cannot hold the same progress id.
   */
  @Unique
  var dotnetBackendProgressId: UID

  /**
   * Always reports the entity as available.
   */
  override fun available(): Boolean = true
}
