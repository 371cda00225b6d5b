package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

/* This is generated code. Do not modify it. */
// @formatter:off
public class ActiveSolutionFileEntityGeneratedSchema(public val uidAttr: Long, public val fileAddressAttr: Long, public val rootAttr: Long) : EntityFactory {
  /**
   * Every entity made here shares this schema instance and its attribute ids.
   */
  public override fun create(eid: Int, initialized: Boolean): Entity = ActiveSolutionFileEntityGeneratedImpl(eid, initialized, this)
}
// @formatter:on
