/*
 * Holds the four attribute ids from the registrar and creates each entity instance, passing itself
 * along with the id and initialized flag.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class DotnetOpenedDocumentStateServiceGeneratedSchema(val uidAttr : Long, val apiAttr : Long, val providerAttr : Long, val sourceOfTruthAttr : Long) : EntityFactory
{
  override fun create(eid : Int, initialized : Boolean) : Entity = DotnetOpenedDocumentStateServiceGeneratedImpl(eid, initialized, this)
}
