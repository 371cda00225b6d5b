/*
 * Enumerates the serializable statuses an add-reference item can report, encoded by name.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
enum class AddReferenceItemStatus {
  None,
  ExistingLibrary,
  ProjectWillAddCircular,
  IncompatibleFramework,
  AlreadyAdded,
  ReferenceToSelf,
  Missing
}
