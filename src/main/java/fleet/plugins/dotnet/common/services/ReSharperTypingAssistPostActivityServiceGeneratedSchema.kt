/*
 * Holds the four attribute ids found at registration and creates entity instances that read and
 * write their properties through those ids.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class ReSharperTypingAssistPostActivityServiceGeneratedSchema(
  val uidAttr: Long,
  val apiAttr: Long,
  val providerAttr: Long,
  val sourceOfTruthAttr: Long
): EntityFactory {
  override fun create(eid: Int, initialized: kotlin.Boolean): Entity =
      ReSharperTypingAssistPostActivityServiceGeneratedImpl(eid = eid, initialized = initialized, entitySchema = this)
}
