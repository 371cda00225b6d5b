/*
 * Holds the attribute ids found at registration and creates entity instances that read and write
 * through those ids.
 */
package fleet.plugins.dotnet.common.api

class UnitySolutionMarkerEntityGeneratedSchema(
  val uidAttr: Long,
  val serviceAttr: Long,
) : com.jetbrains.rhizomedb.impl.EntityFactory {
  override fun create(eid: Int, initialized: kotlin.Boolean): com.jetbrains.rhizomedb.Entity = fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntityGeneratedImpl(eid, initialized, this)
}
