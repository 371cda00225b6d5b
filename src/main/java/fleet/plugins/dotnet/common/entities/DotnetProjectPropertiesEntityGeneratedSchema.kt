/*
 * Holds the four attribute ids found by the registrar and serves as the entity factory, giving
 * each new implementation instance this object so its accessors use these ids.
 */
package fleet.plugins.dotnet.common.entities

@SuppressWarnings("Annotator", "RedundantSuppression")
class DotnetProjectPropertiesEntityGeneratedSchema(
  val uidAttr: kotlin.Long,
  val descriptorAttr: kotlin.Long,
  val frameworksAttr: kotlin.Long,
  val ownerAttr: kotlin.Long,
) : com.jetbrains.rhizomedb.impl.EntityFactory {
  override fun create(eid: kotlin.Int, initialized: kotlin.Boolean): com.jetbrains.rhizomedb.Entity = DotnetProjectPropertiesEntityGeneratedImpl(
    eid = eid,
    initialized = initialized,
    entitySchema = this,
  )
}
