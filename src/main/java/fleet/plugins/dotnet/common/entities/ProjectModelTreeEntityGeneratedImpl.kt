/*
 * Backs each ProjectModelTreeEntity property with a RhizomeDB attribute. Getters read through
 * RTget with a cast, and setters write through RTset, using the attribute ids held by the schema
 * the instance was built with.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.fs.SharedProjectRootEntity

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

class ProjectModelTreeEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: ProjectModelTreeEntityGeneratedSchema) : BaseEntity(eid, ProjectModelTreeEntity::class, initialized), fleet.plugins.dotnet.common.entities.ProjectModelTreeEntity {

  /**
   * The value is read as a Number and then passed to toInt, so a Long or other numeric stored
   * value converts. For example, a stored Long 7 reads back as 7, while values outside the Int
   * range wrap.
   */
  override var id: Int
    get() = (RTget(this, entitySchema.idAttr) as Number).toInt()
    set(value) {
      RTset(this, entitySchema.idAttr, value)
    }

  override var modificationMutex: Mutex
    get() = RTget(this, entitySchema.modificationMutexAttr) as Mutex
    set(value) {
      RTset(this, entitySchema.modificationMutexAttr, value)
    }

  override var owner: fleet.plugins.dotnet.common.services.SolutionViewService
    get() = RTget(this, entitySchema.ownerAttr) as fleet.plugins.dotnet.common.services.SolutionViewService
    set(value) {
      RTset(this, entitySchema.ownerAttr, value)
    }

  override var root: SharedProjectRootEntity
    get() = RTget(this, entitySchema.rootAttr) as SharedProjectRootEntity
    set(value) {
      RTset(this, entitySchema.rootAttr, value)
    }

  /**
   * The type argument is erased, so this cast checks only that the value is a Channel, not its
   * element type.
   */
  override var updates: Channel<fleet.plugins.dotnet.common.api.ProjectModelTreeDelta>
    get() = RTget(this, entitySchema.updatesAttr) as Channel<fleet.plugins.dotnet.common.api.ProjectModelTreeDelta>
    set(value) {
      RTset(this, entitySchema.updatesAttr, value)
    }
}
