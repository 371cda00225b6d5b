/*
 * Serializable pair of a language identifier and its description; equality compares both fields.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
data class LangVersionItem(
  val languageId: String,
  val description: String,
)
