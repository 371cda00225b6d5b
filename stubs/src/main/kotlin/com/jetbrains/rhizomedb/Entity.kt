// Stand-in for the host editor's entity database API: entity types, schema annotations and the
// lookup of an entity by an attribute's value in the current kernel.
package com.jetbrains.rhizomedb

import fleet.kernel.Kernel

interface Entity

interface LegacyEntity : Entity

annotation class Indexed
annotation class Unique
annotation class CascadeDelete
annotation class CascadeDeleteBy
annotation class Many
annotation class Ident(val ident: String)

/** An attribute named by its ident, holding values of type [V] on entities of type [E]. */
class Attribute<E : Entity, V>(val ident: String)

/** The entity of the current kernel whose attribute holds [value], or null. */
fun <E : Entity, V> entity(attr: Attribute<E, V>, value: V): E? = Kernel.current().database.lookup(attr.ident, value)
