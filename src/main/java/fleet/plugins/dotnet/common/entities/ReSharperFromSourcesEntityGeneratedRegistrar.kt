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

public object ReSharperFromSourcesEntityGeneratedRegistrar : SchemaRegistrar {
  public override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, fleet.kernel.DurableEntity::class)
    RTsuperclass(this, fleet.kernel.SharedEntity::class)
    RTsuperclass(this, ReSharperFromSourcesEntity::class)
    // The ?.let skips any property whose attribute is not yet present.
    RTfindAttribute(this, ReSharperFromSourcesEntity::root)?.let { RTaddPropertyToAttribute(this, it, ReSharperFromSourcesEntity::root) }
    RTfindAttribute(this, ReSharperFromSourcesEntity::hostId)?.let { RTaddPropertyToAttribute(this, it, ReSharperFromSourcesEntity::hostId) }
    RTfindAttribute(this, ReSharperFromSourcesEntity::backendPath)?.let { RTaddPropertyToAttribute(this, it, ReSharperFromSourcesEntity::backendPath) }
    // uid is only looked up under DurableEntity and is never declared in this method, so it must
    // already exist for the final lookup to succeed.
    RTfindAttribute(this, fleet.kernel.DurableEntity::uid)?.let { RTaddPropertyToAttribute(this, it, ReSharperFromSourcesEntity::uid) }
    // Each declaration gives the attribute a fully qualified name and a set of flags, and hostId
    // and root pass different flags than backendPath.
    RTdeclareAttribute<ReSharperFromSourcesEntity, fleet.api.ProtocolPath>(this, ReSharperFromSourcesEntity::backendPath, "fleet.plugins.dotnet.common.entities.ReSharperFromSourcesEntity/backendPath", RTSchemaConstructor(false, false, false, false, false, false, true, false))
    RTdeclareAttribute<ReSharperFromSourcesEntity, fleet.api.HostId>(this, ReSharperFromSourcesEntity::hostId, "fleet.plugins.dotnet.common.entities.ReSharperFromSourcesEntity/hostId", RTSchemaConstructor(false, false, true, false, false, false, true, false))
    RTdeclareAttribute<ReSharperFromSourcesEntity, fleet.common.fs.SharedProjectRootEntity>(this, ReSharperFromSourcesEntity::root, "fleet.plugins.dotnet.common.entities.ReSharperFromSourcesEntity/root", RTSchemaConstructor(false, true, false, false, false, true, true, false))
    // The argument order must match the schema constructor (uid, backendPath, hostId, root), and
    // each !! throws if an attribute was not found.
    return ReSharperFromSourcesEntityGeneratedSchema(RTfindAttribute(this, fleet.kernel.DurableEntity::uid)!!.toLong(), RTfindAttribute(this, ReSharperFromSourcesEntity::backendPath)!!.toLong(), RTfindAttribute(this, ReSharperFromSourcesEntity::hostId)!!.toLong(), RTfindAttribute(this, ReSharperFromSourcesEntity::root)!!.toLong())
  }
}
