package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy

import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.SharedEntity

interface SolutionParametersEntity : SharedEntity {
  /**
   * Deleting the referenced root, solution or producer also deletes these parameters.
   */
  @CascadeDeleteBy
  var root: SharedProjectRootEntity

  @CascadeDeleteBy
  var solution: ActiveSolutionFileEntity

  @CascadeDeleteBy
  var producer: SharedEntity
  /**
   * Null means no configuration or platform is selected.
   */
  var configuration: String?
  var platform: String?

  /** All possible configurations in this node. */
  var configurations: Set<String>

  /** All possible platforms in this node. */
  var platforms: Set<String>
}
