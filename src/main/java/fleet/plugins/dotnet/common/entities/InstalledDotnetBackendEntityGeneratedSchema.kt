package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

/**
 * This class is automatically generated, do not edit
 */
internal class InstalledDotnetBackendEntityGeneratedSchema(val uidAttr: Long, val hostIdAttr: Long) : EntityFactory {
    override fun create(eid: Int, initialized: Boolean): Entity =
        InstalledDotnetBackendEntityGeneratedImpl(eid, initialized, this)
}
