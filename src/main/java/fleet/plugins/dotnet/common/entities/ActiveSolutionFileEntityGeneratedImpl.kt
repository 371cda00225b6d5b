/*
 * Stores each property of `ActiveSolutionFileEntity` as a database attribute. Getters read the
 * value with `RTget` and cast it, and setters write it with `RTset`. Both use the attribute ids
 * carried by the schema object that created this instance.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.FileAddress
import fleet.common.fs.SharedProjectRootEntity
import fleet.util.UID

/* This is generated code. Do not modify it. */
// @formatter:off
internal class ActiveSolutionFileEntityGeneratedImpl(eid: Int, initialized: Boolean, val entitySchema: ActiveSolutionFileEntityGeneratedSchema) : BaseEntity(eid, ActiveSolutionFileEntity::class, initialized), ActiveSolutionFileEntity {
  /**
   * `uid` is inherited from `DurableEntity`. The unchecked cast throws if the stored value is null
   * or of another type.
   */
  override var uid: UID
    get() = RTget(this, entitySchema.uidAttr) as UID
    set(v) {
      RTset(this, entitySchema.uidAttr, v)
    }

  /**
   * The same pattern repeats for each attribute, with only the attribute id differing.
   */
  override var fileAddress: FileAddress
    get() = RTget(this, entitySchema.fileAddressAttr) as FileAddress
    set(v) {
      RTset(this, entitySchema.fileAddressAttr, v)
    }

  override var root: SharedProjectRootEntity
    get() = RTget(this, entitySchema.rootAttr) as SharedProjectRootEntity
    set(v) {
      RTset(this, entitySchema.rootAttr, v)
    }
}
// @formatter:on
