package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * One profile of a project's launch settings.
 */
@Serializable
data class LaunchSettingsProfile(
  val name: String,
  val commandName: String,
  val commandLineArgs: String? = null,
  val environmentVariables: Map<String, String> = emptyMap(),
)
