package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * An action dumpToFile runs by its id; name is what a user sees.
 */
@Serializable
data class DumpAction(val id: String, val name: String)
