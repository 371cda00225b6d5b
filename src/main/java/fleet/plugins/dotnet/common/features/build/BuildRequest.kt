/*
 * Models a serializable build request in three shapes (one project, a whole solution, or listed
 * projects of a solution), each tied to a project root by id and naming through rootProjectFile
 * the file the build starts from.
 */
package fleet.plugins.dotnet.common.features.build

import com.jetbrains.rhizomedb.entity
import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.common.fs.SharedProjectRootEntity
import kotlinx.serialization.Serializable

@Serializable
sealed interface BuildRequest {

  val rootId: ProjectRootId

  /**
   * Resolved from the entity database on every read, null when no shared root has this rootId;
   * having no backing field, it is not serialized.
   */
  val root: SharedProjectRootEntity? get() = entity(SharedProjectRootEntity.idAttr, rootId)

  val title: String
  val target: String

  val rootProjectFile: FileAddress

  @Serializable
  data class SingleProjectBuildRequest(
    override val title: String,
    override val target: String,
    override val rootId: ProjectRootId,
    val projectFile: FileAddress,
  ) : BuildRequest {
    override val rootProjectFile: FileAddress
      get() = projectFile
  }

  @Serializable
  data class SolutionBuildRequest(
    override val title: String,
    override val target: String,
    override val rootId: ProjectRootId,
    val solutionFile: FileAddress,
  ) : BuildRequest {
    override val rootProjectFile: FileAddress
      get() = solutionFile
  }

  @Serializable
  data class ProjectBuildRequest(
    override val title: String,
    override val target: String,
    override val rootId: ProjectRootId,
    val solutionFile: FileAddress,
    val projectFiles: List<FileAddress>,
  ) : BuildRequest {
    /**
     * The solution, not any of projectFiles, even when that list is empty.
     */
    override val rootProjectFile: FileAddress
      get() = solutionFile
  }
}
