/*
 * Checks that a test node whose metadata carries a DotnetUnitTestTreeNodePayload resolves, through
 * the generic findTestLocation, to the payload's source position once the plugin is loaded. A node
 * with no payload gets Location.Unknown from the plugin's resolver.
 */
package fleet.plugins.dotnet.common

import fleet.api.FileAddress
import fleet.api.Location
import fleet.api.SourcePosition
import fleet.common.run.api.test.TestNodeEntity
import fleet.common.run.api.test.TestNodeMetadataDomain
import fleet.common.run.api.test.findTestLocation
import fleet.util.openmap.SerializableOpenMap
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TestNavigationTest {
  private val position = SourcePosition(FileAddress("/work/Tests/CalculatorTests.cs"), 12, 4)

  @Test
  fun `the loaded plugin resolves a test node to the position its payload carries`() = program(open = false) {
    val node = kernel.database.create(TestNodeEntity::class) {
      metadata = SerializableOpenMap<TestNodeMetadataDomain>().assoc(DotnetUnitTestTreeNodePayload.KEY, DotnetUnitTestTreeNodePayload(position))
    }
    assertEquals(position, findTestLocation(node, null))
  }

  @Test
  fun `a node without the payload resolves to Unknown`() = program(open = false) {
    val node = kernel.database.create(TestNodeEntity::class)
    // Calls the plugin's resolver directly rather than going through findTestLocation.
    assertEquals(Location.Unknown, DotnetTestNodeLocationResolver.findTestLocation(node, null))
  }
}
