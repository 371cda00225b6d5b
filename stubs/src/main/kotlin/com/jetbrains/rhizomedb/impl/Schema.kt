// Stand-in for the host editor's entity database: schema registration through each type's
// GeneratedRegistrar, entity values by attribute id, and the RT* calls that generated files make.
package com.jetbrains.rhizomedb.impl

import com.jetbrains.rhizomedb.Entity
import fleet.common.GlobalProgressProvider
import fleet.common.document.DocumentEntity
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.notifications.SharedNotificationEntity
import fleet.common.run.api.test.TestNodeEntity
import fleet.common.topology.ServiceEntity
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.DurableEntity
import fleet.util.UID
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

interface EntityFactory {
  fun create(eid: Int, initialized: Boolean): Entity
}

interface SchemaRegistrar {
  fun SchemaBuilder.registerSchema(): EntityFactory
}

abstract class BaseEntity(val eid: Int, val entityType: KClass<out Entity>, initialized: Boolean) : Entity {
  internal lateinit var database: EntityDatabase

  override fun toString(): String = "${entityType.simpleName}#$eid"
}

/**
 * Schema flags, recorded with the attribute and not enforced. Named after what the registrars pass
 * in each place: Many, a reference, Indexed, Unique, CascadeDelete, CascadeDeleteBy, non-null.
 */
data class RTSchemaConstructor(
  val many: Boolean,
  val reference: Boolean,
  val indexed: Boolean,
  val unique: Boolean,
  val cascadeDelete: Boolean,
  val cascadeDeleteBy: Boolean,
  val required: Boolean,
  val wellKnown: Boolean,
)

/** Every attribute id, by its ident "type fqn/property"; ids are the same in every kernel. */
internal object Attributes {
  private val ids = HashMap<String, Int>()
  val flags = HashMap<Int, RTSchemaConstructor>()

  @Synchronized
  fun id(ident: String): Int = ids.getOrPut(ident) { ids.size + 1 }

  /** The attributes that host types declare, by property name. */
  val ofHostType: Map<KClass<*>, List<String>> = mapOf(
    DurableEntity::class to listOf("uid"),
    ServiceEntity::class to listOf("api", "provider", "sourceOfTruth"),
    SharedNotificationEntity::class to listOf("time"),
    GlobalProgressProvider::class to listOf("progresses"),
    SharedProjectRootEntity::class to listOf("id", "fileAddress", "configurators"),
    TestNodeEntity::class to listOf("metadata"),
  )

  fun ofHostType(type: KClass<*>, name: String): Long = id("${type.qualifiedName}/$name").toLong()
}

/** Gathers the attributes an entity type declares and those of the supertypes it names. */
class SchemaBuilder internal constructor() {
  internal val attributes = HashMap<String, Int>()
}

/** Entity types and their factories; a type registers on first use. */
internal object EntityTypes {
  private val hostFactories: Map<KClass<*>, (Int) -> Entity> = mapOf(
    SharedProjectRootEntity::class to { eid -> object : BaseEntity(eid, SharedProjectRootEntity::class, true), SharedProjectRootEntity {} },
    ServiceProviderEntity::class to { eid -> object : BaseEntity(eid, ServiceProviderEntity::class, true), ServiceProviderEntity {} },
    DocumentEntity::class to { eid -> object : BaseEntity(eid, DocumentEntity::class, true), DocumentEntity {} },
    TestNodeEntity::class to { eid -> object : BaseEntity(eid, TestNodeEntity::class, true), TestNodeEntity {} },
  )
  private val factories = HashMap<KClass<*>, EntityFactory>()

  @Synchronized
  fun factory(type: KClass<*>): EntityFactory = factories.getOrPut(type) {
    hostFactories[type]?.let { create -> hostFactory(type, create) } ?: run {
      val registrar = Class.forName(type.java.name + "GeneratedRegistrar").getField("INSTANCE").get(null) as SchemaRegistrar
      with(registrar) { SchemaBuilder().registerSchema() }
    }
  }

  private fun hostFactory(type: KClass<*>, create: (Int) -> Entity) = object : EntityFactory {
    init {
      val builder = SchemaBuilder()
      (listOf(type) + type.java.interfaces.map { it.kotlin }).forEach { RTsuperclass(builder, it) }
    }
    override fun create(eid: Int, initialized: Boolean) = create(eid)
  }
}

/** The values of one kernel's entities. */
class EntityDatabase {
  private var lastEid = 0
  private val entities = LinkedHashMap<Int, Entity>()
  private val values = HashMap<Int, HashMap<Long, Any?>>()

  @Synchronized
  fun <E : Entity> create(type: KClass<E>, init: E.() -> Unit = {}): E {
    val eid = ++lastEid
    @Suppress("UNCHECKED_CAST")
    val entity = EntityTypes.factory(type).create(eid, false) as E
    (entity as BaseEntity).database = this
    entities[eid] = entity
    if (entity is DurableEntity) entity.uid = UID.random()
    entity.init()
    return entity
  }

  fun <E : Entity> entities(type: KClass<E>): List<E> = synchronized(this) { entities.values.filterIsInstance(type.java) }

  @Synchronized
  internal fun get(eid: Int, attr: Long): Any? = values[eid]?.get(attr)

  @Synchronized
  internal fun set(eid: Int, attr: Long, value: Any?) {
    values.getOrPut(eid) { HashMap() }[attr] = value
  }

  @Suppress("UNCHECKED_CAST")
  @Synchronized
  internal fun <E : Entity> lookup(ident: String, value: Any?): E? {
    val attr = Attributes.id(ident).toLong()
    return values.entries.firstOrNull { (_, held) -> attr in held && held[attr] == value }?.let { entities[it.key] as E }
  }
}

fun RTget(entity: Entity, attr: Long): Any? = (entity as BaseEntity).let { it.database.get(it.eid, attr) }

fun RTset(entity: Entity, attr: Long, value: Any?) = (entity as BaseEntity).let { it.database.set(it.eid, attr, value) }

@JvmName("RTgetOf")
fun Entity.RTget(attr: Long): Any? = RTget(this, attr)

@JvmName("RTsetOf")
fun Entity.RTset(attr: Long, value: Any?) = RTset(this, attr, value)

fun RTsuperclass(schemaBuilder: SchemaBuilder, entity: KClass<*>) {
  Attributes.ofHostType[entity]?.forEach { name -> schemaBuilder.attributes[name] = Attributes.ofHostType(entity, name).toInt() }
}

@JvmName("RTsuperclassOf")
fun SchemaBuilder.RTsuperclass(entityType: KClass<*>) = RTsuperclass(this, entityType)

fun RTfindAttribute(schemaBuilder: SchemaBuilder, attr: KProperty1<*, *>): Int? = schemaBuilder.attributes[attr.name]

@JvmName("RTfindAttributeOf")
fun SchemaBuilder.RTfindAttribute(metaAttribute: KProperty1<*, *>): Int? = RTfindAttribute(this, metaAttribute)

fun RTaddPropertyToAttribute(schemaBuilder: SchemaBuilder, attr: Int, newProperty: KProperty1<*, *>) {
  schemaBuilder.attributes[newProperty.name] = attr
}

@JvmName("RTaddPropertyToAttributeOf")
fun SchemaBuilder.RTaddPropertyToAttribute(attr: Int, prop: KProperty1<*, *>) = RTaddPropertyToAttribute(this, attr, prop)

private fun SchemaBuilder.declare(property: KProperty1<*, *>, ident: String, flags: RTSchemaConstructor) {
  val attr = Attributes.id(ident)
  synchronized(Attributes) { Attributes.flags[attr] = flags }
  attributes[property.name] = attr
}

fun <E, V> RTdeclareAttribute(schemaBuilder: SchemaBuilder, property: KProperty1<E, V>, id: String, schemaConstructor: RTSchemaConstructor) =
  schemaBuilder.declare(property, id, schemaConstructor)

@JvmName("RTdeclareAttributeOf")
fun SchemaBuilder.RTdeclareAttribute(kProperty: KProperty1<*, *>, id: String, schema: RTSchemaConstructor) = declare(kProperty, id, schema)
