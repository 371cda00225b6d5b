package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.BackendProgress
import fleet.util.UID

/**
 * This class is automatically generated, do not edit
 */
internal class LaunchDotnetBackendProgressEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: LaunchDotnetBackendProgressEntityGeneratedSchema) : BaseEntity(eid, LaunchDotnetBackendProgressEntity::class, initialized), LaunchDotnetBackendProgressEntity {
    override var progresses: kotlin.collections.List<BackendProgress>?
        get() = RTget(this, entitySchema.progressesAttr) as kotlin.collections.List<BackendProgress>?
        set(value) = RTset(this, entitySchema.progressesAttr, value)

    override var uid: fleet.util.UID
        get() = RTget(this, entitySchema.uidAttr) as fleet.util.UID
        set(value) = RTset(this, entitySchema.uidAttr, value)

    override var dotnetBackendProgressId: UID
        get() = RTget(this, entitySchema.dotnetBackendProgressIdAttr) as UID
        set(value) = RTset(this, entitySchema.dotnetBackendProgressIdAttr, value)
}
