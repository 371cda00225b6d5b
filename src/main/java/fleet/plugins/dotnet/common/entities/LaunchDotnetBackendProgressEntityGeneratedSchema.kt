package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

/**
 * This class is automatically generated, do not edit
 */
internal class LaunchDotnetBackendProgressEntityGeneratedSchema(val uidAttr: Long, val dotnetBackendProgressIdAttr: Long, val progressesAttr: Long) : EntityFactory {
    override fun create(eid: Int, initialized: Boolean): Entity =
        LaunchDotnetBackendProgressEntityGeneratedImpl(eid, initialized, this)
}
