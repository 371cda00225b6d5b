/*
 * Holds the four attribute ids and creates a DotnetProjectServiceGeneratedImpl for each eid,
 * passing itself so its accessors can use these ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetProjectServiceGeneratedSchema(
  val uidAttr: Long,
  val apiAttr: Long,
  val providerAttr: Long,
  val sourceOfTruthAttr: Long,
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity = DotnetProjectServiceGeneratedImpl(
    eid, initialized, this)
}
