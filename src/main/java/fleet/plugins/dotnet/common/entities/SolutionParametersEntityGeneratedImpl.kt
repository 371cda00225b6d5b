/*
 * Maps each SolutionParametersEntity property to a database attribute. Each getter reads through
 * RTget and each setter writes through RTset, using the same attribute id from the shared schema
 * object. The instance holds only its eid and schema reference, so all property values live in the
 * database.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.SharedEntity
import fleet.util.UID

internal class SolutionParametersEntityGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  val entitySchema: SolutionParametersEntityGeneratedSchema,
) : BaseEntity(eid = eid, entityType = SolutionParametersEntity::class, initialized = initialized),
    SolutionParametersEntity {
  /**
   * uid is inherited rather than declared on SolutionParametersEntity. It still reads through the
   * schema's uidAttr.
   */
  override var uid: UID
    get() = RTget(entitySchema.uidAttr) as UID
    set(value) {
      RTset(entitySchema.uidAttr, value)
    }

  /**
   * The cast to String? lets a stored null through, while the casts for non-null properties throw
   * on null.
   */
  override var configuration: String?
    get() = RTget(entitySchema.configurationAttr) as String?
    set(value) {
      RTset(entitySchema.configurationAttr, value)
    }

  /**
   * Because of type erasure, this cast checks only that the value is a Set. Element types are
   * checked only when the elements are used.
   */
  override var configurations: Set<String>
    get() = RTget(entitySchema.configurationsAttr) as Set<String>
    set(value) {
      RTset(entitySchema.configurationsAttr, value)
    }

  override var platform: String?
    get() = RTget(entitySchema.platformAttr) as String?
    set(value) {
      RTset(entitySchema.platformAttr, value)
    }

  override var platforms: Set<String>
    get() = RTget(entitySchema.platformsAttr) as Set<String>
    set(value) {
      RTset(entitySchema.platformsAttr, value)
    }

  override var producer: SharedEntity
    get() = RTget(entitySchema.producerAttr) as SharedEntity
    set(value) {
      RTset(entitySchema.producerAttr, value)
    }

  override var root: SharedProjectRootEntity
    get() = RTget(entitySchema.rootAttr) as SharedProjectRootEntity
    set(value) {
      RTset(entitySchema.rootAttr, value)
    }

  override var solution: ActiveSolutionFileEntity
    get() = RTget(entitySchema.solutionAttr) as ActiveSolutionFileEntity
    set(value) {
      RTset(entitySchema.solutionAttr, value)
    }
}
