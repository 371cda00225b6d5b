/*
 * Backs the DotnetBackendEntity interface with a BaseEntity. Each of its four properties reads and
 * writes one attribute through RTget and RTset, using the attribute ids held by the schema object
 * passed in at construction.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.util.UID

/**
 * Every instance keeps a reference to the shared schema, so attribute ids are looked up there
 * rather than stored per entity.
 */
class DotnetBackendEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetBackendEntityGeneratedSchema) : BaseEntity(eid, DotnetBackendEntity::class, initialized), DotnetBackendEntity {
    override var activeSolution: ActiveSolutionFileEntity
        get() = RTget(this, entitySchema.activeSolutionAttr) as ActiveSolutionFileEntity
        set(value) = RTset(this, entitySchema.activeSolutionAttr, value)
    override var dotnetBackendServicesContainer: DotnetBackendServicesContainer
        get() = RTget(this, entitySchema.dotnetBackendServicesContainerAttr) as DotnetBackendServicesContainer
        set(value) = RTset(this, entitySchema.dotnetBackendServicesContainerAttr, value)
    override var processId: UID
        get() = RTget(this, entitySchema.processIdAttr) as UID
        set(value) = RTset(this, entitySchema.processIdAttr, value)
    /**
     * The nullable cast lets a null result from RTget read as null instead of throwing.
     */
    override var progress: LaunchDotnetBackendProgressEntity?
        get() = RTget(this, entitySchema.progressAttr) as LaunchDotnetBackendProgressEntity?
        set(value) = RTset(this, entitySchema.progressAttr, value)
}
