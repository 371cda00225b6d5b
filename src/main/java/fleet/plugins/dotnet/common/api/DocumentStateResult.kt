package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * The project whose context a document is shown in.
 */
@Serializable
data class DocumentStateResult(val descriptor: FleetDotnetProjectDescriptor)
