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
public object InstallDotnetBackendProgressEntityGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
        RTsuperclass(this, LegacyEntity::class)
        RTsuperclass(this, DurableEntity::class)
        RTsuperclass(this, SharedEntity::class)
        RTsuperclass(this, GlobalProgressProvider::class)
        RTsuperclass(this, InstallDotnetBackendProgressEntity::class)
        RTfindAttribute(this, InstallDotnetBackendProgressEntity::dotnetBackendProgressId)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, InstallDotnetBackendProgressEntity::dotnetBackendProgressId) }
        RTfindAttribute(this, GlobalProgressProvider::progresses)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, InstallDotnetBackendProgressEntity::progresses) }
        RTfindAttribute(this, DurableEntity::uid)?.let { someAttribute -> RTaddPropertyToAttribute(this, someAttribute, InstallDotnetBackendProgressEntity::uid) }
        RTdeclareAttribute(this, InstallDotnetBackendProgressEntity::dotnetBackendProgressId, "fleet.plugins.dotnet.common.entities.InstallDotnetBackendProgressEntity/dotnetBackendProgressId", RTSchemaConstructor(false, false, false, true, false, false, true, false))
        val entitySchema = InstallDotnetBackendProgressEntityGeneratedSchema(RTfindAttribute(this, DurableEntity::uid)!!.toLong(), RTfindAttribute(this, InstallDotnetBackendProgressEntity::dotnetBackendProgressId)!!.toLong(), RTfindAttribute(this, GlobalProgressProvider::progresses)!!.toLong())
        return entitySchema
    }
}
