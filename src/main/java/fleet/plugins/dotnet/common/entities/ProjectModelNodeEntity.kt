/*
 * Database tree node linked to a parent node and a tree, holding node data plus rename and
 * child-sync state.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import com.jetbrains.rhizomedb.LegacyEntity

import fleet.api.SolutionViewItemKey
import fleet.plugins.dotnet.common.api.ProjectModelNode

interface ProjectModelNodeEntity : LegacyEntity {

  @Indexed
  var id: SolutionViewItemKey

  /**
   * Both references are marked for cascade deletion by their target.
   */
  @CascadeDeleteBy
  var parent: ProjectModelNodeEntity?

  @CascadeDeleteBy
  var tree: ProjectModelTreeEntity?

  var node: ProjectModelNode

  var isRenaming: Boolean

  var childrenSyncState: ChildrenState
}
