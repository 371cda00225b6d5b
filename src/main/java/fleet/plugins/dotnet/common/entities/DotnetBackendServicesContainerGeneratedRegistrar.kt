/*
 * Builds the database schema for DotnetBackendServicesContainer and returns a factory that creates
 * its entities. registerSchema first records the supertypes. It then attaches the container's
 * properties to any attributes that already exist, and declares its four own attributes with ids
 * made of the class name, a slash and the property name. Finally it looks up every attribute id,
 * including the uid attribute owned by DurableEntity, and passes them to
 * DotnetBackendServicesContainerGeneratedSchema, whose entities read and write through those ids.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTsuperclass

import fleet.kernel.DurableEntity
import fleet.kernel.SharedEntity

public object DotnetBackendServicesContainerGeneratedRegistrar : SchemaRegistrar {
  /**
   * Runs with the SchemaBuilder as receiver, so every RT call gets this same builder. The
   * declarations must come before the final lookups, because those lookups expect every attribute
   * to be present already.
   */
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    // Records each of the four classes below with RTsuperclass, the container type itself
    // included.
    RTsuperclass(
        schemaBuilder = this,
        entity = LegacyEntity::class,
    )

    RTsuperclass(
        schemaBuilder = this,
        entity = DurableEntity::class,
    )

    RTsuperclass(
        schemaBuilder = this,
        entity = SharedEntity::class,
    )

    RTsuperclass(
        schemaBuilder = this,
        entity = DotnetBackendServicesContainer::class,
    )


    // If an attribute is already found for this property, the property is attached to it as well.
    // When RTfindAttribute returns null, the let block is skipped and nothing changes here. The
    // same find-then-attach step repeats for services, statisticId and root.
    RTfindAttribute(
        schemaBuilder = this,
        attr = DotnetBackendServicesContainer::activeSolutionFileEntity,
    )?.let { existingAttr ->
      RTaddPropertyToAttribute(
          schemaBuilder = this,
          attr = existingAttr,
          newProperty = DotnetBackendServicesContainer::activeSolutionFileEntity,
      )
    }


    RTfindAttribute(
        schemaBuilder = this,
        attr = DotnetBackendServicesContainer::services,
    )?.let { existingAttr ->
      RTaddPropertyToAttribute(
          schemaBuilder = this,
          attr = existingAttr,
          newProperty = DotnetBackendServicesContainer::services,
      )
    }


    RTfindAttribute(
        schemaBuilder = this,
        attr = DotnetBackendServicesContainer::statisticId,
    )?.let { existingAttr ->
      RTaddPropertyToAttribute(
          schemaBuilder = this,
          attr = existingAttr,
          newProperty = DotnetBackendServicesContainer::statisticId,
      )
    }


    RTfindAttribute(
        schemaBuilder = this,
        attr = DotnetBackendServicesContainer::root,
    )?.let { existingAttr ->
      RTaddPropertyToAttribute(
          schemaBuilder = this,
          attr = existingAttr,
          newProperty = DotnetBackendServicesContainer::root,
      )
    }


    // Unlike the blocks above, this one looks up the attribute by DurableEntity::uid and attaches
    // the container's own uid property to it, so both properties map to one attribute. No uid
    // attribute is declared in this file.
    RTfindAttribute(
        schemaBuilder = this,
        attr = DurableEntity::uid,
    )?.let { existingAttr ->
      RTaddPropertyToAttribute(
          schemaBuilder = this,
          attr = existingAttr,
          newProperty = DotnetBackendServicesContainer::uid,
      )
    }

    // A reference with CascadeDeleteBy: deleting the solution file entity deletes the container.
    RTdeclareAttribute(
        schemaBuilder = this,
        property = DotnetBackendServicesContainer::activeSolutionFileEntity,
        id = "fleet.plugins.dotnet.common.entities.DotnetBackendServicesContainer/activeSolutionFileEntity",
        schemaConstructor = RTSchemaConstructor(
            false,
            true,
            false,
            false,
            false,
            true,
            true,
            false,
        ),
    )

    // These flags differ from the activeSolutionFileEntity flags only in the sixth position, which
    // is false here.
    RTdeclareAttribute(
        schemaBuilder = this,
        property = DotnetBackendServicesContainer::root,
        id = "fleet.plugins.dotnet.common.entities.DotnetBackendServicesContainer/root",
        schemaConstructor = RTSchemaConstructor(
            false,
            true,
            false,
            false,
            false,
            false,
            true,
            false,
        ),
    )

    // Many references with CascadeDelete: deleting the container deletes the services it holds.
    RTdeclareAttribute(
        schemaBuilder = this,
        property = DotnetBackendServicesContainer::services,
        id = "fleet.plugins.dotnet.common.entities.DotnetBackendServicesContainer/services",
        schemaConstructor = RTSchemaConstructor(
            true,
            true,
            false,
            false,
            true,
            false,
            false,
            false,
        ),
    )

    // The only attribute that is not a reference: a plain Int value.
    RTdeclareAttribute(
        schemaBuilder = this,
        property = DotnetBackendServicesContainer::statisticId,
        id = "fleet.plugins.dotnet.common.entities.DotnetBackendServicesContainer/statisticId",
        schemaConstructor = RTSchemaConstructor(
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
        ),
    )
    

    // Each lookup ends in !!, so a missing attribute throws NullPointerException here. The four
    // own attributes were just declared, while uid relies on the DurableEntity::uid attribute
    // already being in the builder. toLong converts each result to the Long that the schema
    // stores.
    return DotnetBackendServicesContainerGeneratedSchema(
        uidAttr = RTfindAttribute(
            schemaBuilder = this,
            attr = DurableEntity::uid,
        )!!.toLong(),
        
        activeSolutionFileEntityAttr = RTfindAttribute(
            schemaBuilder = this,
            attr = DotnetBackendServicesContainer::activeSolutionFileEntity,
        )!!.toLong(),
        
        rootAttr = RTfindAttribute(
            schemaBuilder = this,
            attr = DotnetBackendServicesContainer::root,
        )!!.toLong(),
        
        servicesAttr = RTfindAttribute(
            schemaBuilder = this,
            attr = DotnetBackendServicesContainer::services,
        )!!.toLong(),
        
        statisticIdAttr = RTfindAttribute(
            schemaBuilder = this,
            attr = DotnetBackendServicesContainer::statisticId,
        )!!.toLong(),
        
    )
  }
}
