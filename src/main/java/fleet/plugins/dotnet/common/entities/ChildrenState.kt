/*
 * Three serializable singletons for whether children are synced, being fetched, or not synced.
 */
package fleet.plugins.dotnet.common.entities

import kotlinx.serialization.Serializable

// Synchronization state of children
@Serializable
sealed class ChildrenState {
  @Serializable
  object Fetching : ChildrenState()

  @Serializable
  object NotSynced : ChildrenState()

  @Serializable
  object Synced : ChildrenState()
}
