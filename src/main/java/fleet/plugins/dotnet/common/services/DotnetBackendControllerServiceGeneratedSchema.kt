/*
 * Holds the attribute ids for one entity type and builds entity instances that share this schema,
 * passing along the entity id and initialization flag.
 */
package fleet.plugins.dotnet.common.services

class DotnetBackendControllerServiceGeneratedSchema(val uidAttr: kotlin.Long, val apiAttr: kotlin.Long, val providerAttr: kotlin.Long, val sourceOfTruthAttr: kotlin.Long) : com.jetbrains.rhizomedb.impl.EntityFactory {
  override fun create(eid: Int, initialized: Boolean): com.jetbrains.rhizomedb.Entity {
    return fleet.plugins.dotnet.common.services.DotnetBackendControllerServiceGeneratedImpl(eid, initialized, this)
  }
}
