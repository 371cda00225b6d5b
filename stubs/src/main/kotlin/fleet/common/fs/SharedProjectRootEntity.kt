// Stand-in for the host editor's project root entity: a folder opened in the workspace.
package fleet.common.fs

import com.jetbrains.rhizomedb.Attribute
import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.kernel.SharedEntity
import fleet.util.UID

interface SharedProjectRootEntity : SharedEntity {
  var id: ProjectRootId
    get() = RTget(this, attr("id")) as ProjectRootId
    set(value) = RTset(this, attr("id"), value)

  var fileAddress: FileAddress
    get() = RTget(this, attr("fileAddress")) as FileAddress
    set(value) = RTset(this, attr("fileAddress"), value)

  /** The ids of the workspaces that configure this root. */
  @Suppress("UNCHECKED_CAST")
  var configurators: List<UID>
    get() = RTget(this, attr("configurators")) as List<UID>? ?: emptyList()
    set(value) = RTset(this, attr("configurators"), value)

  companion object {
    val idAttr = Attribute<SharedProjectRootEntity, ProjectRootId>("fleet.common.fs.SharedProjectRootEntity/id")

    private fun attr(name: String) = Attributes.ofHostType(SharedProjectRootEntity::class, name)
  }
}

/** Whether the root is the one open in the workspace. */
var SharedProjectRootEntity.isActive: Boolean
  get() = RTget(this, Attributes.ofHostType(SharedProjectRootEntity::class, "isActive")) == true
  set(value) = RTset(this, Attributes.ofHostType(SharedProjectRootEntity::class, "isActive"), value)
