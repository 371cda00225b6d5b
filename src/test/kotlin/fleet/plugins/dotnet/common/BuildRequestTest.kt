/*
 * Checks BuildRequest kinds against the project root that program creates without opening the
 * solution. A request holds only a root id and looks up its root entity from it. That root is left
 * out of the JSON form, and each kind names the file it builds.
 */
package fleet.plugins.dotnet.common

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.plugins.dotnet.common.features.build.BuildRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class BuildRequestTest {
  private val solution = FileAddress("/work/Sample/Sample.sln")
  private val app = FileAddress("/work/Sample/App/App.csproj")
  private val lib = FileAddress("/work/Sample/Lib/Lib.csproj")

  @Test
  fun `a build request finds its root by id and crosses the wire without it`() = program(open = false) {
    // Typed as BuildRequest so that the encode and decode below go through the base type's
    // serializer, as they would for a caller holding any request kind.
    val request: BuildRequest = BuildRequest.ProjectBuildRequest("Build", "Build", projectRoot.id, solution, listOf(app, lib))
    assertSame(projectRoot, request.root)
    val json = Json.encodeToJsonElement(BuildRequest.serializer(), request)
    // Only the id is written, yet decoding gives an equal request, so equality holds without the
    // resolved root.
    assertFalse("root" in json.jsonObject)
    assertEquals(request, Json.decodeFromJsonElement(BuildRequest.serializer(), json))
  }

  @Test
  fun `each request kind builds its own root file, and an unknown root id finds nothing`() = program(open = false) {
    val unknown = ProjectRootId("elsewhere")
    assertEquals(app, BuildRequest.SingleProjectBuildRequest("Build App", "Build", unknown, app).rootProjectFile)
    assertEquals(solution, BuildRequest.SolutionBuildRequest("Build", "Rebuild", unknown, solution).rootProjectFile)
    // A project build with a project list still names the solution as its root file; the listed
    // projects do not change rootProjectFile.
    assertEquals(solution, BuildRequest.ProjectBuildRequest("Build", "Build", unknown, solution, listOf(app)).rootProjectFile)
    // An id with no matching root entity gives a null root rather than an error.
    assertNull(BuildRequest.SolutionBuildRequest("Build", "Rebuild", unknown, solution).root)
  }
}
