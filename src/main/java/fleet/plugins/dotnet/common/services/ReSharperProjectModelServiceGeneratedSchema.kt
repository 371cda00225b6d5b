/*
 * Holds the four attribute ids that the entity's properties read and write, and creates entity
 * instances.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

@Suppress("warnings")
class ReSharperProjectModelServiceGeneratedSchema(val uidAttr: Long, val apiAttr: Long, val providerAttr: Long, val sourceOfTruthAttr: Long) : EntityFactory {
  /**
   * Every created entity keeps this schema to look up its attribute ids.
   */
  override fun create(eid: Int, initialized: Boolean): Entity = ReSharperProjectModelServiceGeneratedImpl(eid, initialized, this)
}
