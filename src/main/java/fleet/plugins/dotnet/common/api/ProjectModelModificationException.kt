package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * Why a change to the project model was refused; it crosses the wire as data.
 */
@Serializable
class ProjectModelModificationException(override val message: String) : Exception()
