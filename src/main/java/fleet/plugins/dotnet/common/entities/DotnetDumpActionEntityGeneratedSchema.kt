/*
 * Stores the extension and provider attribute ids and creates DotnetDumpActionEntityGeneratedImpl
 * objects that use them for every property access.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetDumpActionEntityGeneratedSchema(
  val extensionAttr: Long,
  val providerAttr: Long
) : EntityFactory {
  override fun create(eid: Int, initialized: Boolean): Entity {
    return DotnetDumpActionEntityGeneratedImpl(eid, initialized, this)
  }
}
