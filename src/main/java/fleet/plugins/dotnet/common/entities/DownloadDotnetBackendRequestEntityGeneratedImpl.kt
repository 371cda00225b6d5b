package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.HostId
import fleet.util.UID

/**
 * This class is automatically generated, do not edit
 */
internal class DownloadDotnetBackendRequestEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DownloadDotnetBackendRequestEntityGeneratedSchema) : BaseEntity(eid, DownloadDotnetBackendRequestEntity::class, initialized), DownloadDotnetBackendRequestEntity {
    override var uid: fleet.util.UID
        get() = RTget(this, entitySchema.uidAttr) as fleet.util.UID
        set(value) = RTset(this, entitySchema.uidAttr, value)

    override var hostId: HostId
        get() = RTget(this, entitySchema.hostIdAttr) as HostId
        set(value) = RTset(this, entitySchema.hostIdAttr, value)
}
