/*
 * Holds the numeric attribute ids found at registration. As the entity factory, it creates
 * DotnetDocumentStateEntityGeneratedImpl objects that read their attributes through these ids.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetDocumentStateEntityGeneratedSchema(
  val uidAttr: Long,
  val documentAttr: Long,
  val keyAttr: Long,
  val producerAttr: Long,
  val rootAttr: Long,
  val stateAttr: Long
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity {
    return DotnetDocumentStateEntityGeneratedImpl(eid, initialized, this)
  }
}
