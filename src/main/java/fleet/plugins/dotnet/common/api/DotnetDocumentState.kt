package fleet.plugins.dotnet.common.api

import fleet.api.workspace.CodeInsightDocumentId
import kotlinx.serialization.Serializable

/**
 * The state of one opened document.
 */
@Serializable
data class DotnetDocumentState(val uid: CodeInsightDocumentId, val state: DocumentStateResult)
