/*
 * Holds the three attribute ids found at registration. As the entity factory, it builds an entity
 * for a given eid and binds that entity to this schema.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class SolutionFileEntityGeneratedSchema(
  val uidAttr: Long,
  val fileAddressAttr: Long,
  val rootAttr: Long,
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity =
    SolutionFileEntityGeneratedImpl(eid = eid, initialized = initialized, entitySchema = this)
}
