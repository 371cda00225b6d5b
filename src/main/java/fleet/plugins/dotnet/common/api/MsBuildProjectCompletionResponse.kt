package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * Wraps a completion answer, so every completion request has one serializable response type.
 */
@Serializable
data class MsBuildProjectCompletionResponse<T>(val result: T)
