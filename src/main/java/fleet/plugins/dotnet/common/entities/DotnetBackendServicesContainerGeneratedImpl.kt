/*
 * Implements DotnetBackendServicesContainer as a BaseEntity. Each property, including the
 * inherited uid, is stored in one attribute and accessed through RTget and RTset with ids from the
 * given schema.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.fs.SharedProjectRootEntity
import fleet.common.topology.ServiceProviderEntity
import fleet.util.UID

class DotnetBackendServicesContainerGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: DotnetBackendServicesContainerGeneratedSchema) : BaseEntity(eid, DotnetBackendServicesContainer::class, initialized), DotnetBackendServicesContainer {
    /**
     * Inherited from DurableEntity and bound to its uid attribute.
     */
    override var uid: UID
        get() = RTget(this, entitySchema.uidAttr) as UID
        set(value) = RTset(this, entitySchema.uidAttr, value)
    override var activeSolutionFileEntity: ActiveSolutionFileEntity
        get() = RTget(this, entitySchema.activeSolutionFileEntityAttr) as ActiveSolutionFileEntity
        set(value) = RTset(this, entitySchema.activeSolutionFileEntityAttr, value)
    override var root: SharedProjectRootEntity
        get() = RTget(this, entitySchema.rootAttr) as SharedProjectRootEntity
        set(value) = RTset(this, entitySchema.rootAttr, value)
    /**
     * The cast to Set is unchecked, so element types are not verified when the value is read.
     */
    override var services: Set<ServiceProviderEntity>
        get() = RTget(this, entitySchema.servicesAttr) as Set<ServiceProviderEntity>
        set(value) = RTset(this, entitySchema.servicesAttr, value)
    /**
     * The stored value may come back as another Number type. Anything but an Int is converted with
     * toInt, so a Long 42 reads as 42, while values outside the Int range are truncated.
     */
    override var statisticId: Int
        get() = RTget(this, entitySchema.statisticIdAttr).let { if (it is Int) it else ( it as Number ).toInt()}
        set(value) = RTset(this, entitySchema.statisticIdAttr, value)
}
