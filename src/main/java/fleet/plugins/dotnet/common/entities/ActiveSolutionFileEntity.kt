/*
 * Shared entity recording which solution or project file is open under a project root; `isActive`
 * and `isVirtual` are computed rather than stored.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import fleet.api.FileAddress
import fleet.api.extension
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.fs.isActive
import fleet.kernel.SharedEntity

interface ActiveSolutionFileEntity : SharedEntity {
  @Indexed
  var fileAddress: FileAddress

  @CascadeDeleteBy
  var root: SharedProjectRootEntity

  /**
   * Read through `root` on every access, so it has no attribute of its own and follows the root's
   * state.
   */
  val isActive: Boolean
    get() = root.isActive

  // A project file rather than a solution file
  val isVirtual: Boolean
    get() = fileAddress.extension.equals("csproj", ignoreCase = true)
}
