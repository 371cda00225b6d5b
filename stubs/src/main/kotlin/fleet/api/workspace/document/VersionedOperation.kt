// Stand-in for the host editor's document edit: text replacements made against one version of a
// document.
package fleet.api.workspace.document

import fleet.api.FileAddress
import kotlinx.serialization.Serializable

@Serializable
data class VersionedOperation(val document: FileAddress, val version: Long, val replacements: List<Replacement>)

@Serializable
data class Replacement(val offset: Int, val length: Int, val text: String)
