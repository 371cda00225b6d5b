package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import kotlinx.serialization.Serializable

/**
 * A project that could be referenced, with what adding the reference would mean.
 */
@Serializable
data class ProjectReferenceItem(val projectFile: FileAddress, val status: AddReferenceItemStatus)
