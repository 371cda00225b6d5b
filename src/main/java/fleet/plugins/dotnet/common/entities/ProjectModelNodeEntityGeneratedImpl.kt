/*
 * Backs each ProjectModelNodeEntity property with a RhizomeDB attribute of entity eid. Getters
 * read the value with RTget and cast it to the property type, and setters write it with RTset. The
 * attribute ids come from the entitySchema passed in, so that schema must be built by the
 * registrar before any instance is made.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

class ProjectModelNodeEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: ProjectModelNodeEntityGeneratedSchema) : BaseEntity(eid, ProjectModelNodeEntity::class, initialized), fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity {

  /**
   * If the stored value has another type, or is null, this non-null cast throws on read.
   */
  override var childrenSyncState: fleet.plugins.dotnet.common.entities.ChildrenState
    get() = RTget(this, entitySchema.childrenSyncStateAttr) as fleet.plugins.dotnet.common.entities.ChildrenState
    set(value) {
      RTset(this, entitySchema.childrenSyncStateAttr, value)
    }

  override var id: fleet.api.SolutionViewItemKey
    get() = RTget(this, entitySchema.idAttr) as fleet.api.SolutionViewItemKey
    set(value) {
      RTset(this, entitySchema.idAttr, value)
    }

  override var isRenaming: Boolean
    get() = RTget(this, entitySchema.isRenamingAttr) as Boolean
    set(value) {
      RTset(this, entitySchema.isRenamingAttr, value)
    }

  override var node: fleet.plugins.dotnet.common.api.ProjectModelNode
    get() = RTget(this, entitySchema.nodeAttr) as fleet.plugins.dotnet.common.api.ProjectModelNode
    set(value) {
      RTset(this, entitySchema.nodeAttr, value)
    }

  /**
   * The nullable cast lets an unset or cleared parent read back as null. The tree property below
   * works the same way.
   */
  override var parent: fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity?
    get() = RTget(this, entitySchema.parentAttr) as fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity?
    set(value) {
      RTset(this, entitySchema.parentAttr, value)
    }

  override var tree: fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity?
    get() = RTget(this, entitySchema.treeAttr) as fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity?
    set(value) {
      RTset(this, entitySchema.treeAttr, value)
    }
}
