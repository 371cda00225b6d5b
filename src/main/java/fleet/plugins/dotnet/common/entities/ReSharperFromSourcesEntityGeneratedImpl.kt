/*
 * Implements the entity's four properties over stored attributes: each getter calls RTget and each
 * setter calls RTset, using the attribute id held by the schema passed in at construction.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

public class ReSharperFromSourcesEntityGeneratedImpl(eid: Int, initialized: Boolean, public val entitySchema: ReSharperFromSourcesEntityGeneratedSchema) : BaseEntity(eid, ReSharperFromSourcesEntity::class, initialized), ReSharperFromSourcesEntity {
  public override var uid: fleet.util.UID
    get() {
      // The as cast throws if the stored value is null or not a UID; every getter below behaves
      // the same way for its own type.
      return RTget(this, entitySchema.uidAttr) as fleet.util.UID
    }
    
    set(value) {
      RTset(this, entitySchema.uidAttr, value)
    }
  
  public override var backendPath: fleet.api.ProtocolPath
    get() {
      return RTget(this, entitySchema.backendPathAttr) as fleet.api.ProtocolPath
    }
    
    set(value) {
      // Writes go straight to the attribute id, and this class does no validation.
      RTset(this, entitySchema.backendPathAttr, value)
    }
  
  public override var hostId: fleet.api.HostId
    get() {
      return RTget(this, entitySchema.hostIdAttr) as fleet.api.HostId
    }
    
    set(value) {
      RTset(this, entitySchema.hostIdAttr, value)
    }
  
  public override var root: fleet.common.fs.SharedProjectRootEntity
    get() {
      return RTget(this, entitySchema.rootAttr) as fleet.common.fs.SharedProjectRootEntity
    }
    
    set(value) {
      RTset(this, entitySchema.rootAttr, value)
    }
}
