/*
 * Holds the attribute ids resolved during registration and serves as the factory for entity
 * instances.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class SolutionParametersEntityGeneratedSchema(
  val uidAttr: Long,
  val configurationAttr: Long,
  val configurationsAttr: Long,
  val platformAttr: Long,
  val platformsAttr: Long,
  val producerAttr: Long,
  val rootAttr: Long,
  val solutionAttr: Long,
) : EntityFactory {
  
  /**
   * Each instance gets this schema object, so every instance reads the same ids.
   */
  override fun create(eid: Int, initialized: Boolean): Entity = SolutionParametersEntityGeneratedImpl(eid, initialized, this)
}
