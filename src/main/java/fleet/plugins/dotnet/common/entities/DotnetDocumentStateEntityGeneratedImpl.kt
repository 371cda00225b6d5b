/*
 * Implements DotnetDocumentStateEntity on top of BaseEntity by mapping each property to an
 * attribute id held in DotnetDocumentStateEntityGeneratedSchema. Every getter reads with RTget and
 * casts the result, and every setter writes with RTset. This class keeps no property fields of its
 * own, only the schema passed in alongside the eid and initialized flag.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.document.DocumentEntity
import fleet.common.fs.SharedProjectRootEntity
import fleet.plugins.dotnet.common.api.DocumentStateResult
import fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService
import fleet.util.UID

import kotlin.Pair

public class DotnetDocumentStateEntityGeneratedImpl(
  eid: Int,
  initialized: kotlin.Boolean,
  val entitySchema: DotnetDocumentStateEntityGeneratedSchema,
) : BaseEntity(
    eid = eid,
    entityType = DotnetDocumentStateEntity::class,
    initialized = initialized,
), DotnetDocumentStateEntity {
  
  /**
   * uid is not declared in DotnetDocumentStateEntity, but it is overridden here through the same
   * schema lookup as the declared properties.
   */
  public override var uid: UID
    get() = RTget(this, entitySchema.uidAttr) as UID
    set(value) {
      RTset(this, entitySchema.uidAttr, value)
    }

  public override var document: DocumentEntity
    get() = RTget(this, entitySchema.documentAttr) as DocumentEntity
    set(value) {
      RTset(this, entitySchema.documentAttr, value)
    }

  /**
   * Because of type erasure, the cast checks only for Pair. A pair holding other element types
   * passes here and fails later, where one of its elements is used as a UID.
   */
  public override var key: Pair<UID, UID>
    get() = RTget(this, entitySchema.keyAttr) as Pair<UID, UID>
    set(value) {
      RTset(this, entitySchema.keyAttr, value)
    }

  public override var producer: DotnetOpenedDocumentStateService
    get() = RTget(this, entitySchema.producerAttr) as DotnetOpenedDocumentStateService
    set(value) {
      RTset(this, entitySchema.producerAttr, value)
    }

  public override var root: SharedProjectRootEntity
    get() = RTget(this, entitySchema.rootAttr) as SharedProjectRootEntity
    set(value) {
      RTset(this, entitySchema.rootAttr, value)
    }

  public override var state: DocumentStateResult
    get() = RTget(this, entitySchema.stateAttr) as DocumentStateResult
    set(value) {
      RTset(this, entitySchema.stateAttr, value)
    }

}
