// Stand-in for the host editor's document identity.
package fleet.api.workspace

import kotlinx.serialization.Serializable

@Serializable
data class CodeInsightDocumentId(val id: String)
