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

import fleet.common.GlobalProgressProvider
import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

/**
 * This class is automatically generated, do not edit
 */
@Suppress("UNCHECKED_CAST", "UseExpressionBody", "CanBeVal", "MemberVisibilityCanBePrivate", "NAME_SHADOWING")
public object LaunchDotnetBackendProgressEntityGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
        RTsuperclass(this, LegacyEntity::class)
        RTsuperclass(this, DurableEntity::class)
        RTsuperclass(this, SharedEntity::class)
        RTsuperclass(this, GlobalProgressProvider::class)
        RTsuperclass(this, LaunchDotnetBackendProgressEntity::class)
        RTfindAttribute(this, LaunchDotnetBackendProgressEntity::dotnetBackendProgressId)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, LaunchDotnetBackendProgressEntity::dotnetBackendProgressId) }
        RTfindAttribute(this, GlobalProgressProvider::progresses)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, LaunchDotnetBackendProgressEntity::progresses) }
        RTfindAttribute(this, DurableEntity::uid)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, LaunchDotnetBackendProgressEntity::uid) }
        RTdeclareAttribute(this, LaunchDotnetBackendProgressEntity::dotnetBackendProgressId, "fleet.plugins.dotnet.common.entities.LaunchDotnetBackendProgressEntity/dotnetBackendProgressId", RTSchemaConstructor(false, false, false, true, false, false, true, false))
        val entitySchema = LaunchDotnetBackendProgressEntityGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(), RTfindAttribute(this, LaunchDotnetBackendProgressEntity::dotnetBackendProgressId)!!.toLong(), RTfindAttribute(this, GlobalProgressProvider::progresses)!!.toLong())
        return entitySchema
    }
}
