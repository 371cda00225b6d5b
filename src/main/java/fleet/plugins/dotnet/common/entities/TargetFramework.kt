/*
 * A serializable value pairing a display name with a unique id.
 */
package fleet.plugins.dotnet.common.entities

import kotlinx.serialization.Serializable

@Serializable
data class TargetFramework(val displayName: String, val uniqueId: String)
