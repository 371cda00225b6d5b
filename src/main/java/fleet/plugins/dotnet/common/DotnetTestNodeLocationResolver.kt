/*
 * Finds a test node's source location from the .NET payload kept in the node's metadata.
 */
package fleet.plugins.dotnet.common

import fleet.api.Location
import fleet.api.ProjectRoot
import fleet.common.run.api.test.TestNodeEntity
import fleet.common.run.api.test.TestNodeLocationResolver

object DotnetTestNodeLocationResolver : TestNodeLocationResolver {
  override suspend fun findTestLocation(node: TestNodeEntity, projectRoot: ProjectRoot?): Location {
    // A node without that payload resolves to Location.Unknown.
    val payload = node.metadata[DotnetUnitTestTreeNodePayload.KEY] ?: return Location.Unknown
    return payload.unitTestLocation ?: Location.Unknown
  }
}
