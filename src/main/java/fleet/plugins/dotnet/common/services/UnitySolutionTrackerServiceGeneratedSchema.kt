/*
 * Holds the four attribute IDs the entity's properties read and write, and builds entity instances
 * that all share this one schema.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

public class UnitySolutionTrackerServiceGeneratedSchema(
    public val uidAttr: Long,
    public val apiAttr: Long,
    public val providerAttr: Long,
    public val sourceOfTruthAttr: Long
) : EntityFactory {
  public override fun create(eid: Int, initialized: Boolean): Entity =
      (UnitySolutionTrackerServiceGeneratedImpl(eid, initialized, this))
}
