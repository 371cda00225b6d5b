/*
 * Backs SolutionFileEntity's uid, fileAddress and root with stored attributes, reading through
 * RTget and writing through RTset with the ids in entitySchema.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

public class SolutionFileEntityGeneratedImpl(eid: Int, initialized: Boolean, public val entitySchema: SolutionFileEntityGeneratedSchema) : BaseEntity(eid, SolutionFileEntity::class, initialized), SolutionFileEntity {
  public override var uid: fleet.util.UID
    get() {
      return RTget(this, entitySchema.uidAttr) as fleet.util.UID
    }
    
    set(value) {
      RTset(this, entitySchema.uidAttr, value)
    }
  
  public override var fileAddress: fleet.api.FileAddress
    get() {
      // The cast throws if the stored value is null or not a FileAddress, and the uid and root
      // getters behave the same way.
      return RTget(this, entitySchema.fileAddressAttr) as fleet.api.FileAddress
    }
    
    set(value) {
      RTset(this, entitySchema.fileAddressAttr, value)
    }
  
  public override var root: fleet.common.fs.SharedProjectRootEntity
    get() {
      return RTget(this, entitySchema.rootAttr) as fleet.common.fs.SharedProjectRootEntity
    }
    
    set(value) {
      // Setting root replaces the reference stored under rootAttr.
      RTset(this, entitySchema.rootAttr, value)
    }
}
