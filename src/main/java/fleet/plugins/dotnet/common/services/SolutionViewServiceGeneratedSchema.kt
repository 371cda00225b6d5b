/*
 * A factory that keeps the four attribute ids and creates SolutionViewServiceGeneratedImpl
 * entities, passing each one this schema along with its eid and initialized flag.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class SolutionViewServiceGeneratedSchema(val uidAttr: Long, val apiAttr: Long, val providerAttr: Long, val sourceOfTruthAttr: Long): EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity = SolutionViewServiceGeneratedImpl(eid, initialized, this)
}
