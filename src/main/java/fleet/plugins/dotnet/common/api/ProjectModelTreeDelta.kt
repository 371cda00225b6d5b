/*
 * Declares a closed, kotlinx-serializable set of two delta messages that identify entries by
 * integer id.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
sealed class ProjectModelTreeDelta {
  @Serializable
  data class RequestExpand(val toUpdate: MutableList<Int>, val forceUpdate: Boolean) : ProjectModelTreeDelta()

  @Serializable
  data class DescriptionChanged(val id: Int) : ProjectModelTreeDelta()
}
