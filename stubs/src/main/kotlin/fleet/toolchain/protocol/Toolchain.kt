// Stand-in for the host editor's toolchain descriptions.
package fleet.toolchain.protocol

import fleet.api.FileAddress
import fleet.util.openmap.SerializableKey
import fleet.util.openmap.SerializableOpenMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

data class ToolchainKind(val name: String)

@Serializable
data class ToolchainDescription(
  val runtime: FileAddress,
  val version: String,
  val properties: SerializableOpenMap<ToolchainPropertiesDomain>,
) {
  interface ToolchainPropertiesDomain

  companion object {
    val emptyProperties = SerializableOpenMap<ToolchainPropertiesDomain>()
  }
}

private val fromSettingsKey = SerializableKey<Boolean, ToolchainDescription.ToolchainPropertiesDomain>("fromSettings", Boolean.serializer())

/** Marks the toolchain as one the user's settings name. */
fun SerializableOpenMap<ToolchainDescription.ToolchainPropertiesDomain>.withFromSettings(fromSettings: Boolean) =
  assoc(fromSettingsKey, fromSettings)

fun ToolchainDescription.toJsonElement(): JsonElement = Json.encodeToJsonElement(ToolchainDescription.serializer(), this)
