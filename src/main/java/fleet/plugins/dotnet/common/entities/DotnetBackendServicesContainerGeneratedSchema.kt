/*
 * Holds the attribute ids resolved at registration. As the EntityFactory, it builds
 * DotnetBackendServicesContainerGeneratedImpl instances that receive this schema so they can read
 * those ids.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

public class DotnetBackendServicesContainerGeneratedSchema(
  
    val uidAttr: Long,
  
    val activeSolutionFileEntityAttr: Long,
  
    val rootAttr: Long,
  
    val servicesAttr: Long,
  
    val statisticIdAttr: Long,
  
): EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity =
      DotnetBackendServicesContainerGeneratedImpl(eid, initialized, this)
}
