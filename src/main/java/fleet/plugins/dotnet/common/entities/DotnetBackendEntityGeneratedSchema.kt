/*
 * Holds the four attribute ids found at registration. As the entity factory, it builds
 * implementation objects that all share this one schema instance.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetBackendEntityGeneratedSchema(val activeSolutionAttr: Long, val dotnetBackendServicesContainerAttr: Long, val processIdAttr: Long, val progressAttr: Long) : EntityFactory {
    override fun create(eid: Int, initialized: Boolean): Entity {
      return DotnetBackendEntityGeneratedImpl(eid, initialized, this)
    }
}
