/*
 * Holds the four attribute ids found at registration and creates entity objects by id, passing
 * itself so their accessors can reach those ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetFusServiceGeneratedSchema(val uidAttr: Long, val apiAttr: Long, val providerAttr: Long, val sourceOfTruthAttr: Long) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity {
    return DotnetFusServiceGeneratedImpl(eid, initialized, this)
  }
}
