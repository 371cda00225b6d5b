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

import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

/**
 * This class is automatically generated, do not edit
 */
@Suppress("UNCHECKED_CAST", "UseExpressionBody", "CanBeVal", "MemberVisibilityCanBePrivate", "NAME_SHADOWING")
public object InstalledDotnetBackendEntityGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
        RTsuperclass(this, LegacyEntity::class)
        RTsuperclass(this, DurableEntity::class)
        RTsuperclass(this, SharedEntity::class)
        RTsuperclass(this, InstalledDotnetBackendEntity::class)
        RTfindAttribute(this, InstalledDotnetBackendEntity::hostId)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, InstalledDotnetBackendEntity::hostId) }
        RTfindAttribute(this, DurableEntity::uid)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, InstalledDotnetBackendEntity::uid) }
        RTdeclareAttribute(this, InstalledDotnetBackendEntity::hostId, "fleet.plugins.dotnet.common.entities.InstalledDotnetBackendEntity/hostId", RTSchemaConstructor(false, false, true, false, false, false, true, false))
        val entitySchema = InstalledDotnetBackendEntityGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(), RTfindAttribute(this, InstalledDotnetBackendEntity::hostId)!!.toLong())
        return entitySchema
    }
}
