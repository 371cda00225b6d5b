/*
 * Holds the numeric ids of ProjectModelTreeEntity's five attributes, and create passes this schema
 * into every entity it builds so that its accessors can reach those ids.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class ProjectModelTreeEntityGeneratedSchema(
  val idAttr: Long,
  val modificationMutexAttr: Long,
  val ownerAttr: Long,
  val rootAttr: Long,
  val updatesAttr: Long,
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity =
    ProjectModelTreeEntityGeneratedImpl(eid, initialized, this)
}
