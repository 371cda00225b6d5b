/*
 * Implements ActiveSolutionService as a database entity. Each property reads and writes its
 * attribute through an attribute id held in the schema object. setActiveSolution is not handled
 * here; it is forwarded to an API resolved through the kernel of the calling coroutine.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.util.UID
import kotlin.coroutines.coroutineContext

class ActiveSolutionServiceGeneratedImpl(
    eid: Int,
    initialized: Boolean,
    entitySchema: ActiveSolutionServiceGeneratedSchema
) : BaseEntity(eid, ActiveSolutionService::class, initialized), ActiveSolutionService {
    /**
     * Attribute ids come from entitySchema, which the registrar fills in from the ServiceEntity
     * and DurableEntity properties.
     */
    override var uid: UID
        get() = this.RTget(entitySchema.uidAttr) as UID
        set(value) { this.RTset(entitySchema.uidAttr, value) }
    override var api: String
        get() = this.RTget(entitySchema.apiAttr) as String
        set(value) { this.RTset(entitySchema.apiAttr, value) }
    override var provider: ServiceProviderEntity
        get() = this.RTget(entitySchema.providerAttr) as ServiceProviderEntity
        set(value) { this.RTset(entitySchema.providerAttr, value) }
    override var sourceOfTruth: ServiceEntity2?
        get() = this.RTget(entitySchema.sourceOfTruthAttr) as ServiceEntity2?
        set(value) { this.RTset(entitySchema.sourceOfTruthAttr, value) }

    val entitySchema: ActiveSolutionServiceGeneratedSchema = entitySchema

       
    override suspend fun setActiveSolution(id: fleet.api.ProjectRootId, file: fleet.api.FileAddress, forceActivation: kotlin.Boolean): kotlin.Unit { 
        // Relies on the entity also being a ResolvableApiEntity, and needs a kernel in the
        // coroutine context; the resolved API receives the three arguments unchanged.
        return (this as fleet.kernel.ResolvableApiEntity).resolve(coroutineContext.kernel, fleet.plugins.dotnet.common.api.ActiveSolutionApiRemoteApiDescriptorImpl).setActiveSolution(id, file, forceActivation)
    }
}
