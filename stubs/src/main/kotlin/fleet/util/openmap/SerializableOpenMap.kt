// Stand-in for the host editor's open maps: each value is kept encoded under its key's string id
// and read back with the key's serializer.
package fleet.util.openmap

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class SerializableKey<V, D>(val id: String, val serializer: KSerializer<V>)

@Serializable
data class SerializableOpenMap<D>(private val values: Map<String, JsonElement> = emptyMap()) {
  operator fun <V> get(key: SerializableKey<V, D>): V? = values[key.id]?.let { Json.decodeFromJsonElement(key.serializer, it) }

  fun <V> assoc(key: SerializableKey<V, D>, value: V): SerializableOpenMap<D> =
    SerializableOpenMap(values + (key.id to Json.encodeToJsonElement(key.serializer, value)))
}
