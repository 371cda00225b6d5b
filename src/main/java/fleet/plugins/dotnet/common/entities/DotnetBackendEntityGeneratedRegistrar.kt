/*
 * Registers the DotnetBackendEntity schema with a SchemaBuilder and returns the factory that
 * creates its entities. The builder is first told the entity's supertypes. Each of the four
 * properties is then bound to any attribute that already exists for it. Next, all four attributes
 * are declared under names formed from the interface's qualified name and the property name.
 * Finally their ids are read back and handed to DotnetBackendEntityGeneratedSchema, whose create
 * method produces the implementation objects.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

object DotnetBackendEntityGeneratedRegistrar : SchemaRegistrar {
    override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, DotnetBackendEntity::class)
    // For each property that already maps to an attribute id, the property is attached to that
    // attribute as well. A null lookup skips the binding for that property.
    run {
      // attributes with synonyms
      run {
        val id = RTfindAttribute(this, DotnetBackendEntity::dotnetBackendServicesContainer);
        if (id != null) {
          RTaddPropertyToAttribute(this, id, DotnetBackendEntity::dotnetBackendServicesContainer)
        }
      }
      run {
        val id = RTfindAttribute(this, DotnetBackendEntity::activeSolution);
        if (id != null) {
          RTaddPropertyToAttribute(this, id, DotnetBackendEntity::activeSolution)
        }
      }
      run {
        val id = RTfindAttribute(this, DotnetBackendEntity::progress);
        if (id != null) {
          RTaddPropertyToAttribute(this, id, DotnetBackendEntity::progress)
        }
      }
      run {
        val id = RTfindAttribute(this, DotnetBackendEntity::processId);
        if (id != null) {
          RTaddPropertyToAttribute(this, id, DotnetBackendEntity::processId)
        }
      }
    }
    // attribute registration
    RTdeclareAttribute(this, DotnetBackendEntity::activeSolution, "fleet.plugins.dotnet.common.entities.DotnetBackendEntity/activeSolution", RTSchemaConstructor(false, true, false, false, false, true, true, false))
    RTdeclareAttribute(this, DotnetBackendEntity::dotnetBackendServicesContainer, "fleet.plugins.dotnet.common.entities.DotnetBackendEntity/dotnetBackendServicesContainer", RTSchemaConstructor(false, true, false, false, true, false, true, false))
    RTdeclareAttribute(this, DotnetBackendEntity::processId, "fleet.plugins.dotnet.common.entities.DotnetBackendEntity/processId", RTSchemaConstructor(false, false, true, false, false, false, true, false))
    RTdeclareAttribute(this, DotnetBackendEntity::progress, "fleet.plugins.dotnet.common.entities.DotnetBackendEntity/progress", RTSchemaConstructor(false, true, false, false, true, false, false, false))
    // The ids are read only after declaration and passed in the order the schema constructor takes
    // them. The !! throws NullPointerException if any lookup still returns null, so registration
    // fails rather than yielding a schema with a missing id.
    return DotnetBackendEntityGeneratedSchema(RTfindAttribute(this, DotnetBackendEntity::activeSolution)!!.toLong(),RTfindAttribute(this, DotnetBackendEntity::dotnetBackendServicesContainer)!!.toLong(),RTfindAttribute(this, DotnetBackendEntity::processId)!!.toLong(),RTfindAttribute(this, DotnetBackendEntity::progress)!!.toLong())
  }
}
