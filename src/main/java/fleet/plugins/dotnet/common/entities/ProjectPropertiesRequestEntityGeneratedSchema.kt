/*
 * Creates entities: create builds a ProjectPropertiesRequestEntityGeneratedImpl for an eid and
 * hands it this schema, which carries four attribute ids as Longs.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

public class ProjectPropertiesRequestEntityGeneratedSchema(public val uidAttr: Long, public val descriptorAttr: Long, public val ownerAttr: Long, public val providerAttr: Long) : EntityFactory {
  public override fun create(eid: Int, initialized: Boolean): Entity = ProjectPropertiesRequestEntityGeneratedImpl(eid, initialized, this)
}
