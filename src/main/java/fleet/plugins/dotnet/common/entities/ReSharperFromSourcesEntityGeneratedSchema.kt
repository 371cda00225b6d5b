package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

/**
 * Constructor parameter order must match the order of ids passed by the registrar.
 */
public class ReSharperFromSourcesEntityGeneratedSchema(public val uidAttr: Long, public val backendPathAttr: Long, public val hostIdAttr: Long, public val rootAttr: Long) : EntityFactory {
  public override fun create(eid: Int, initialized: Boolean): Entity = ReSharperFromSourcesEntityGeneratedImpl(eid, initialized, this)
}
