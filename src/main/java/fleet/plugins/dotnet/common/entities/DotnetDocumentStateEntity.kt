/*
 * Declares a shared entity that stores one DocumentStateResult for a document, a project root and
 * a producing service. The key must be unique, and the @CascadeDeleteBy references mean that
 * deleting the document, root or producer also deletes this entity.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Unique

import fleet.common.document.DocumentEntity
import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.SharedEntity
import fleet.plugins.dotnet.common.api.DocumentStateResult
import fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService
import fleet.util.UID

import kotlin.Pair

interface DotnetDocumentStateEntity : SharedEntity {
  @Unique
  var key: Pair<UID, UID>

  @CascadeDeleteBy
  var document: DocumentEntity

  @CascadeDeleteBy
  var root: SharedProjectRootEntity

  @CascadeDeleteBy
  var producer: DotnetOpenedDocumentStateService

  var state: DocumentStateResult
}
