/*
 * Holds the four attribute ids and acts as the factory that creates entity instances bound to this
 * schema.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetRunServiceGeneratedSchema(
  val uidAttr: Long,
  val apiAttr: Long,
  val providerAttr: Long,
  val sourceOfTruthAttr: Long,
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity = DotnetRunServiceGeneratedImpl(eid, initialized, this)
}
