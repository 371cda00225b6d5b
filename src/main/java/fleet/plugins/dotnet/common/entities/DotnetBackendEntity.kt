/*
 * Backend entity tying together its services container, the active solution, optional progress,
 * and an indexed process id.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDelete
import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import com.jetbrains.rhizomedb.LegacyEntity
import fleet.util.UID

interface DotnetBackendEntity : LegacyEntity {
  @CascadeDelete
  var dotnetBackendServicesContainer: DotnetBackendServicesContainer

  @CascadeDeleteBy
  var activeSolution: ActiveSolutionFileEntity

  /**
   * Nullable, so a backend can exist with no progress entity attached.
   */
  @CascadeDelete
  var progress: LaunchDotnetBackendProgressEntity?

  @Indexed
  var processId: UID
}
