package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDelete
import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Many

import fleet.common.fs.SharedProjectRootEntity
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.SharedEntity

/**
 * [DotnetBackendServicesContainer] holds the entities serviced by the corresponding backend; they are deleted together with it.
 */
interface DotnetBackendServicesContainer : SharedEntity {
  /**
   * The corresponding [SharedProjectRootEntity].
   * */
  var root: SharedProjectRootEntity

  /**
   * Entities serviced by this backend.
   * */
  @CascadeDelete
  @Many
  var services: Set<ServiceProviderEntity>

  /**
   * Lacks the annotations of its siblings, so deleting this container does not cascade through it.
   */
  var statisticId: Int

  /**
   * The corresponding [ActiveSolutionFileEntity].
   * */
  @CascadeDeleteBy
  var activeSolutionFileEntity: ActiveSolutionFileEntity
}
