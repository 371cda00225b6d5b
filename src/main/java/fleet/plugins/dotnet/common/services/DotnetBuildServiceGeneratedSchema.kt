/*
 * Holds the four attribute ids resolved at registration and creates entity instances, passing
 * itself so each instance can reach those ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetBuildServiceGeneratedSchema(val uidAttr: Long,
                                        val apiAttr: Long,
                                        val providerAttr: Long,
                                        val sourceOfTruthAttr: Long) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity {
    return DotnetBuildServiceGeneratedImpl(eid, initialized, this)
  }
}
