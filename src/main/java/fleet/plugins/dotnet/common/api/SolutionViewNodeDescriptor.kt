/*
 * Describes each kind of node in a solution view tree as a serializable sealed hierarchy, so code
 * can branch over every node kind with an exhaustive when. Every variant carries a
 * ProjectModelNodeDescription. The variants that also implement SolutionViewNodeWithLocation add a
 * fileAddress, so callers can reach a file without knowing the exact variant. The data classes
 * compare by all their constructor values, so two descriptors with equal fields are equal.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import kotlinx.serialization.Serializable

@Serializable
sealed class SolutionViewNodeDescriptor {
  /**
   * Every variant must supply this, including the root object, which computes a fixed value
   * instead of storing one.
   */
  abstract val description: ProjectModelNodeDescription

  /**
   * The isFolder flag separates this variant's two forms, and both forms share the same
   * fileAddress.
   */
  @Serializable
  data class SolutionViewNewItemProjectNode(
    override val description: ProjectModelNodeDescription,
    val isFolder: Boolean,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  /**
   * Holds a name but no fileAddress, so unlike the new-project-item variant it does not implement
   * SolutionViewNodeWithLocation.
   */
  @Serializable
  data class SolutionViewNewSolutionFolderNode(
    override val description: ProjectModelNodeDescription,
    val name: String,
  ) : SolutionViewNodeDescriptor()

  @Serializable
  data class SolutionViewSolutionNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  @Serializable
  data class SolutionViewSolutionFolderNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  /**
   * Like the dependency, packages-dependency and package-dependency variants below, this carries
   * only its description and no location.
   */
  @Serializable
  data class SolutionViewProjectsDependencyNode(
    override val description: ProjectModelNodeDescription,
  ) : SolutionViewNodeDescriptor()

  /**
   * This is the only variant that records a FleetDotnetProjectType alongside its location.
   */
  @Serializable
  data class SolutionViewProjectNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
    val projectType: FleetDotnetProjectType,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  /**
   * Unlike SolutionViewProjectsDependencyNode, this implements SolutionViewNodeWithLocation.
   */
  @Serializable
  data class SolutionViewProjectDependencyNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  @Serializable
  data class SolutionViewDependencyNode(
    override val description: ProjectModelNodeDescription,
  ) : SolutionViewNodeDescriptor()

  @Serializable
  data class SolutionViewPackagesDependencyNode(
    override val description: ProjectModelNodeDescription,
  ) : SolutionViewNodeDescriptor()

  @Serializable
  data class SolutionViewPackageDependencyNode(
    override val description: ProjectModelNodeDescription,
  ) : SolutionViewNodeDescriptor()

  @Serializable
  data class SolutionViewNonDotnetProjectNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  @Serializable
  data class SolutionViewProjectFileNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation


  @Serializable
  data class SolutionViewProjectFolderNode(
    override val description: ProjectModelNodeDescription,
    override val fileAddress: FileAddress,
  ) : SolutionViewNodeDescriptor(), SolutionViewNodeWithLocation

  @Serializable
  data class SolutionViewNoPresenterNode(
    override val description: ProjectModelNodeDescription,
  ) : SolutionViewNodeDescriptor()

  /**
   * A single shared instance; its getter builds a new ProjectModelNodeDescription on every read
   * rather than caching one.
   */
  object SolutionViewRootItem : SolutionViewNodeDescriptor() {
    override val description: ProjectModelNodeDescription
      get() = ProjectModelNodeDescription("ROOT", null, null, true, 0)
  }
}
