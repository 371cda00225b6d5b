/*
 * Holds the four attribute ids produced by the registrar and acts as the factory that builds
 * entity objects around them.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class MsBuildProjectCompletionServiceGeneratedSchema(
    val uidAttr: Long,
    val apiAttr: Long,
    val providerAttr: Long,
    val sourceOfTruthAttr: Long
) : EntityFactory {

    /**
     * Passes itself as entitySchema, so every created entity shares these attribute ids.
     */
    override fun create(eid: Int, initialized: Boolean): Entity {
        return MsBuildProjectCompletionServiceGeneratedImpl(
            eid = eid,
            initialized = initialized,
            entitySchema = this
        )
    }
}
