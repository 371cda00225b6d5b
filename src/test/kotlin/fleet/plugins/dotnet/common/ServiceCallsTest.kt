/*
 * Drives each plugin service through a remote client from Program.client. Most bodies run against
 * the sample solution that program opens first, and each is bounded by timed's ten-second limit.
 * Tests read back over the same clients what an earlier call changed. Some also edit the copied
 * sample folder on disk and expect the service to see the edit. Where an answer arrives as a flow,
 * the collection starts undispatched before the call that triggers it, so the emission is not
 * missed.
 */
package fleet.plugins.dotnet.common

import fleet.api.FileAddress
import fleet.api.SourcePosition
import fleet.api.workspace.CodeInsightDocumentId
import fleet.api.workspace.document.Replacement
import fleet.api.workspace.document.VersionedOperation
import fleet.plugins.dotnet.common.api.AddReferenceItemStatus
import fleet.plugins.dotnet.common.api.DocumentStateResult
import fleet.plugins.dotnet.common.api.DotnetDocumentState
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.api.LaunchSettingsProfile
import fleet.plugins.dotnet.common.api.ProjectModelOperation
import fleet.plugins.dotnet.common.api.ProjectModelStatistic
import fleet.plugins.dotnet.common.api.ProjectModelTreeDelta
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.plugins.dotnet.common.services.*
import fleet.protocol.run.RunTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File

/** Each service call goes client stub -> service descriptor -> entity -> resolve -> API descriptor -> backend, and back. */
class ServiceCallsTest {
  /** [program], failing instead of hanging when an awaited answer never comes. */
  private fun timed(open: Boolean = true, body: suspend Program.() -> Unit) = program(open) { withTimeout(10_000) { body() } }

  /**
   * Display names of the given nodes, in their order.
   */
  private fun names(nodes: List<fleet.plugins.dotnet.common.api.ProjectModelNode>) = nodes.map { it.descriptor.description.displayName }

  /** The text with the operation's replacements applied. */
  private fun VersionedOperation.applyTo(text: String) =
    replacements.sortedByDescending { it.offset }.fold(text) { t, r -> t.replaceRange(r.offset, r.offset + r.length, r.text) }

  @Test
  fun `active solution opens the solution for the root`() = timed(open = false) {
    // Runs with open = false so that this call is the one that opens the solution for the root.
    client(ActiveSolutionServiceRemoteApiDescriptorImpl).setActiveSolution(projectRoot.id, FileAddress(solutionFile.path), false)
    val view = client(SolutionViewServiceRemoteApiDescriptorImpl)
    // Expanding id 0 gives exactly the solution node.
    assertEquals(listOf("Sample.sln"), names(view.expand(0)))
    assertEquals(projectRoot.id, view.getProjectRoot())
  }

  @Test
  fun `project model service opens a project alone`() = timed {
    // Opening App.csproj alone makes the estimated project count "1", against "2" when the whole
    // solution is open.
    client(ReSharperProjectModelServiceRemoteApiDescriptorImpl).openSolutionOrProject(app)
    assertEquals("1", client(DotnetFusServiceRemoteApiDescriptorImpl).getEstimatedProjectCount())
  }

  @Test
  fun `Unity solution tracker sees Unity folders`() = timed {
    val tracker = client(UnitySolutionTrackerServiceRemoteApiDescriptorImpl)
    assertFalse(tracker.isUnityProject())
    // The tracker is asked again after the folders exist and now answers true, so the first false
    // answer was not kept.
    File(folder, "Assets").mkdir()
    File(folder, "ProjectSettings").mkdir()
    assertTrue(tracker.isUnityProject())
  }

  @Test
  fun `solution view lists projects and renames a file`() = timed {
    val view = client(SolutionViewServiceRemoteApiDescriptorImpl)
    // Expands the top node to find the solution node, then expands that to get the projects.
    val projects = view.expand(view.expand(0).single().id)
    assertEquals(listOf("App", "Lib"), names(projects))
    val programCs = view.expand(projects.first().id).single { it.descriptor.description.displayName == "Program.cs" }
    coroutineScope {
      // UNDISPATCHED runs the collector up to its first suspension now, so it is subscribed before
      // the rename. A delta sent earlier would be missed, and first() would wait until the
      // timeout.
      val delta = async(start = CoroutineStart.UNDISPATCHED) { view.subscribeUpdates().first() }
      // The rename answers with a flow holding one result, whose value is a MoveFile operation.
      val move = view.renameItem(programCs.id, "Main.cs").toList().single().value as ProjectModelOperation.MoveFile
      // Compared with canonical paths, since the temp folder's path may not already be canonical.
      assertEquals(File(folder, "App/Program.cs").canonicalPath, move.oldAddress.path)
      assertEquals(File(folder, "App/Main.cs").canonicalPath, move.newAddress.path)
      assertEquals(ProjectModelTreeDelta.DescriptionChanged(programCs.id), delta.await())
    }
    // A fresh expand of the App project shows the new name.
    assertTrue("Main.cs" in names(view.expand(projects.first().id)))
  }

  @Test
  fun `solution view refuses an edit it cannot make`() = timed {
    val view = client(SolutionViewServiceRemoteApiDescriptorImpl)
    val solution = view.expand(0).single()
    // Renaming the solution node yields one result with no value and an error naming the node id.
    val refused = view.renameItem(solution.id, "Other.sln").toList().single()
    assertNull(refused.value)
    assertEquals("node ${solution.id} cannot be renamed", refused.error!!.message)
  }

  @Test
  fun `MSBuild project completion gives references and packages`() = timed {
    val completion = client(MsBuildProjectCompletionServiceRemoteApiDescriptorImpl)
    // Keys each reference by project file name, so the map is independent of the temp folder path.
    val references = completion.getProjectReferences(app).result.associate { File(it.projectFile.path).nameWithoutExtension to it.status }
    assertEquals(mapOf("App" to AddReferenceItemStatus.ReferenceToSelf, "Lib" to AddReferenceItemStatus.AlreadyAdded), references)
    // Packages stream over a channel in batches; the batches are drained and their items
    // flattened.
    val packages = completion.getPackages(app, "json").result.channel.toList().flatMap { it.items }
    assertEquals(listOf("Newtonsoft.Json"), packages)
  }

  @Test
  fun `dotnet build makes a run task for the solution`() = timed {
    val request = BuildRequest.SolutionBuildRequest("Build Sample", "Rebuild", projectRoot.id, FileAddress(solutionFile.path))
    val task = client(DotnetBuildServiceRemoteApiDescriptorImpl).createBuildRunTask(request)
    // The task runs dotnet build on the solution file, with the request's target as
    // -target:Rebuild, from the sample folder.
    assertEquals(RunTask("Build Sample", listOf("dotnet", "build", solutionFile.path, "-target:Rebuild"), FileAddress(folder.path)), task)
  }

  @Test
  fun `dotnet run describes a launch profile`() = timed {
    val run = client(DotnetRunServiceRemoteApiDescriptorImpl)
    assertEquals(LaunchSettingsProfile("App", "Project", "--verbose", mapOf("DOTNET_ENVIRONMENT" to "Development")),
                 run.describeLaunchSettingsProfile(app, "App"))
    // A profile name not found gives null.
    assertNull(run.describeLaunchSettingsProfile(app, "Missing"))
  }

  @Test
  fun `dotnet project changes the active framework`() = timed {
    val project = client(DotnetProjectServiceRemoteApiDescriptorImpl)
    val libProject = FleetDotnetProjectDescriptor("Lib")
    fun active(frameworks: List<fleet.plugins.dotnet.common.entities.TargetFrameworkContext>) = frameworks.map { it.framework.uniqueId to it.isActive }
    // Before the change, Lib has net8.0 active and netstandard2.0 inactive.
    assertEquals(listOf("net8.0" to true, "netstandard2.0" to false), active(project.calculateProjectProperties(libProject).frameworks))
    coroutineScope {
      // Starts collecting two emissions before the change and checks the last, so the change must
      // be reported within those two.
      val seen = async(start = CoroutineStart.UNDISPATCHED) { project.subscribeProjectProperties(libProject).take(2).toList() }
      project.changeTargetFramework(libProject, TargetFramework("netstandard2.0", "netstandard2.0"))
      assertEquals(listOf("net8.0" to false, "netstandard2.0" to true), active(seen.await().last().frameworks))
    }
    // After the switch, the output path ends in the netstandard2.0 folder under bin/Debug.
    assertTrue(project.calculateOutputPath(lib, null)!!.path.endsWith("bin/Debug/netstandard2.0"))
  }

  @Test
  fun `dotnet fus counts projects and files`() = timed {
    val fus = client(DotnetFusServiceRemoteApiDescriptorImpl)
    // The estimate is returned as a string.
    assertEquals("2", fus.getEstimatedProjectCount())
    // App: Program.cs, Properties/launchSettings.json; Lib: Greeter.cs
    assertEquals(ProjectModelStatistic(2, 3), fus.getProjectModelStatistic())
  }

  @Test
  fun `opened document state follows the context`() = timed {
    val state = client(DotnetOpenedDocumentStateServiceRemoteApiDescriptorImpl)
    val appProject = FleetDotnetProjectDescriptor("App")
    state.changeContext(CodeInsightDocumentId("doc"), appProject)
    // The first document state seen after the change names the App project.
    assertEquals(DotnetDocumentState(CodeInsightDocumentId("doc"), DocumentStateResult(appProject)), state.subscribeForDocumentState().first())
    assertEquals(File(app.path).canonicalPath, state.calculateProjectPath(appProject).path)
  }

  @Test
  fun `backend controller reports a problem after invalidating caches`() = timed {
    val controller = client(DotnetBackendControllerServiceRemoteApiDescriptorImpl)
    // Overwrites Lib.csproj with an unclosed Project element; after the caches are invalidated,
    // the reported exception text must name that file.
    File(lib.path).writeText("<Project Sdk=\"Microsoft.NET.Sdk\">")
    controller.invalidateCaches()
    assertTrue("Lib.csproj" in controller.subscribeToDotnetBackendException().first())
  }

  @Test
  fun `dump actions dump a project`() = timed {
    val dumps = client(DumpActionsServiceRemoteApiDescriptorImpl)
    val actions = dumps.getDumpActions()
    // One solution action comes first, then one per project in order, so index 1 is App.
    assertEquals(listOf("solution", "project:App", "project:Lib"), actions.map { it.id })
    assertEquals("Dump project App", actions[1].name)
    // The dump file is deleted in finally so it does not outlive the test even when the assertion
    // fails.
    val dump = File(dumps.dumpToFile("project:App").path)
    try {
      assertTrue("Newtonsoft.Json" in dump.readText())
    } finally {
      dump.delete()
    }
  }

  @Test
  fun `typing assist reindents a block and a statement`() = timed {
    val source = File(folder, "Lib/Bad.cs").apply { writeText("class C\n{\nvoid M()\n    {\nint x = 1;\n  }\n}\n") }
    val file = FileAddress(source.path)
    val assist = client(ReSharperTypingAssistPostActivityServiceRemoteApiDescriptorImpl)
    val block = assist.formatBlock(SourcePosition(file, 1, 0), SourcePosition(file, 6, 0), SourcePosition(file, 4, 0))
    assertEquals(file, block.document)
    assertEquals("class C\n{\n    void M()\n    {\n        int x = 1;\n    }\n}\n", block.applyTo(source.readText()))
    val statement = assist.formatStatement(SourcePosition(file, 4, 0))
    val lineFourStart = source.readText().split('\n').take(4).sumOf { it.length + 1 }
    assertEquals(listOf(Replacement(lineFourStart, 0, "        ")), statement.replacements)
  }
}
