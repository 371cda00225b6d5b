/*
 * Declares the tree entity that nodes point to. It has an @Indexed int id, an owner service and a
 * shared project root (both marked @CascadeDeleteBy), and a delta channel and a mutex held as
 * attributes.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed
import com.jetbrains.rhizomedb.LegacyEntity

import fleet.common.fs.SharedProjectRootEntity
import fleet.plugins.dotnet.common.api.ProjectModelTreeDelta
import fleet.plugins.dotnet.common.services.SolutionViewService

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

interface ProjectModelTreeEntity : LegacyEntity {

  @Indexed
  var id: Int

  @CascadeDeleteBy
  var owner: SolutionViewService

  @CascadeDeleteBy
  var root: SharedProjectRootEntity

  var updates: Channel<ProjectModelTreeDelta>

  var modificationMutex: Mutex
}
