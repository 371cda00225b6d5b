/*
 * Registers ProjectModelNodeEntity with the schema builder and returns the factory for its
 * entities. It first declares the superclasses. It then links each property to an attribute where
 * one is already found, and declares one attribute per property under a fully qualified name with
 * its own set of flags. Last, it looks up all six attribute ids and builds a
 * ProjectModelNodeEntityGeneratedSchema from them. Those final lookups depend on the declarations
 * above having already run.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

internal object ProjectModelNodeEntityGeneratedRegistrar : SchemaRegistrar {

  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(LegacyEntity::class)
    RTsuperclass(ProjectModelNodeEntity::class)
    // RTfindAttribute can return null. In that case ?.let skips linking that property at this
    // point.
    RTfindAttribute(ProjectModelNodeEntity::id)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::id) }
    RTfindAttribute(ProjectModelNodeEntity::parent)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::parent) }
    RTfindAttribute(ProjectModelNodeEntity::tree)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::tree) }
    RTfindAttribute(ProjectModelNodeEntity::node)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::node) }
    RTfindAttribute(ProjectModelNodeEntity::isRenaming)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::isRenaming) }
    RTfindAttribute(ProjectModelNodeEntity::childrenSyncState)?.let { RTaddPropertyToAttribute(it, ProjectModelNodeEntity::childrenSyncState) }
    // Each name is the interface's qualified name plus the property name, so it is fixed in the
    // code. Parent and tree share one flag pattern, and id differs from the plain value attributes
    // only in its third flag.
    RTdeclareAttribute(ProjectModelNodeEntity::childrenSyncState, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/childrenSyncState", RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelNodeEntity::id, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/id", RTSchemaConstructor(false, false, true, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelNodeEntity::isRenaming, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/isRenaming", RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelNodeEntity::node, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/node", RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute(ProjectModelNodeEntity::parent, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/parent", RTSchemaConstructor(false, true, false, false, false, true, false, false))
    RTdeclareAttribute(ProjectModelNodeEntity::tree, "fleet.plugins.dotnet.common.entities.ProjectModelNodeEntity/tree", RTSchemaConstructor(false, true, false, false, false, true, false, false))
    // Each !! throws if an attribute cannot be found. Each toLong converts the found id to the
    // Long fields that the schema stores.
    return ProjectModelNodeEntityGeneratedSchema(
      childrenSyncStateAttr = RTfindAttribute(ProjectModelNodeEntity::childrenSyncState)!!.toLong(),
      idAttr = RTfindAttribute(ProjectModelNodeEntity::id)!!.toLong(),
      isRenamingAttr = RTfindAttribute(ProjectModelNodeEntity::isRenaming)!!.toLong(),
      nodeAttr = RTfindAttribute(ProjectModelNodeEntity::node)!!.toLong(),
      parentAttr = RTfindAttribute(ProjectModelNodeEntity::parent)!!.toLong(),
      treeAttr = RTfindAttribute(ProjectModelNodeEntity::tree)!!.toLong(),
    )
  }
}
