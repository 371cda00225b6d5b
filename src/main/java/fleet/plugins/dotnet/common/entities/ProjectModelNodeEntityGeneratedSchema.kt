/*
 * Holds the six attribute ids for ProjectModelNodeEntity. As the EntityFactory, it creates a
 * ProjectModelNodeEntityGeneratedImpl bound to itself for each entity id.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class ProjectModelNodeEntityGeneratedSchema(val childrenSyncStateAttr: Long, val idAttr: Long, val isRenamingAttr: Long, val nodeAttr: Long, val parentAttr: Long, val treeAttr: Long) : EntityFactory {

  override fun create(eid: Int, initialized: Boolean): Entity = ProjectModelNodeEntityGeneratedImpl(eid, initialized, this)
}
