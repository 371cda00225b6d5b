/*
 * Holds the four attribute ids and acts as the factory that creates entity instances, passing
 * itself so each instance can look up those ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class ActiveSolutionServiceGeneratedSchema(
    val uidAttr: Long,
    val apiAttr: Long,
    val providerAttr: Long,
    val sourceOfTruthAttr: Long,
) : EntityFactory {
    override fun create(eid: Int, initialized: Boolean): Entity {
        return ActiveSolutionServiceGeneratedImpl(eid, initialized, this)
    }
}
