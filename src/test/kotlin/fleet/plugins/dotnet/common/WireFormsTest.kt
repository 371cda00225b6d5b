/*
 * Round-trips the plugin's serializable types through kotlinx JSON: solution view node
 * descriptors, project model operations and tree deltas, the Mono attach task, CLI and MSBuild
 * settings, and the unit-test payload inside test node metadata. roundTrip encodes to a string and
 * decodes with the same serializer, so an equal result shows every compared field survives. The
 * last test checks that a remote API descriptor rejects an unknown method name, both when asked
 * for its signature and when called against a running backend.
 */
package fleet.plugins.dotnet.common

import fleet.api.FileAddress
import fleet.api.IOError
import fleet.api.SourcePosition
import fleet.api.codeinsight.GlobalDiff
import fleet.common.run.api.test.TestNodeMetadataDomain
import fleet.plugins.dotnet.common.api.FleetDotnetProjectType
import fleet.plugins.dotnet.common.api.ProjectModelNodeDescription
import fleet.plugins.dotnet.common.api.ProjectModelOperation
import fleet.plugins.dotnet.common.api.ProjectModelTreeDelta
import fleet.plugins.dotnet.common.api.SolutionViewApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.SolutionViewNodeDescriptor
import fleet.plugins.dotnet.common.api.SolutionViewNodeDescriptorSerializerFactory
import fleet.plugins.dotnet.common.features.debugger.MonoProcessAttachTask
import fleet.plugins.dotnet.common.features.settings.DotnetCli
import fleet.plugins.dotnet.common.features.settings.MsBuild
import fleet.protocol.run.TaskType
import fleet.util.openmap.SerializableOpenMap
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WireFormsTest {
  private fun <T> roundTrip(serializer: KSerializer<T>, value: T): T = Json.decodeFromString(serializer, Json.encodeToString(serializer, value))

  private val address = FileAddress("/work/Sample/App/App.csproj")
  /**
   * One description shared by all node kinds; only the project file node changes it.
   */
  private val description = ProjectModelNodeDescription("App", null, "net8.0", true, 1)

  @Test
  fun `solution view nodes cross the wire whole, and the hand-built serializer writes the same form`() {
    val nodes = listOf(
      SolutionViewNodeDescriptor.SolutionViewProjectNode(description, address, FleetDotnetProjectType.SdkStyle),
      SolutionViewNodeDescriptor.SolutionViewNewSolutionFolderNode(description, "tests"),
      SolutionViewNodeDescriptor.SolutionViewProjectFileNode(description.copy(isExpandable = false), address),
      SolutionViewNodeDescriptor.SolutionViewPackageDependencyNode(description),
    )
    assertEquals(nodes, roundTrip(ListSerializer(SolutionViewNodeDescriptor.serializer()), nodes))
    for (node in nodes) {
      // For each node kind, the hand-built factory serializer must write the same string as the
      // generated one.
      assertEquals(Json.encodeToString(SolutionViewNodeDescriptor.serializer(), node), Json.encodeToString(SolutionViewNodeDescriptorSerializerFactory(), node))
    }
  }

  @Test
  fun `project model operations keep their completion channel and deltas keep their kind`() {
    val complete = Channel<IOError?>(1)
    val move = roundTrip(ProjectModelOperation.serializer(), ProjectModelOperation.MoveFile(address, address.copy(path = "/work/Sample/App/Main.csproj"), complete))
    // The decoded operation holds the very same channel object, so completion can still be
    // signalled on it.
    assertSame(complete, (move as ProjectModelOperation.MoveFile).complete)
    assertEquals("/work/Sample/App/Main.csproj", move.newAddress.path)
    // Keyed by file path, with the new file text as the value.
    val diff = ProjectModelOperation.AlreadyAppliedDiff(GlobalDiff(mapOf(address.path to "<Project />")))
    assertEquals(diff, roundTrip(ProjectModelOperation.serializer(), diff))
    // A mutable list is used on purpose; list equality compares contents, so the decoded list
    // still matches.
    val deltas = listOf(ProjectModelTreeDelta.RequestExpand(mutableListOf(1, 2), true), ProjectModelTreeDelta.DescriptionChanged(3))
    assertEquals(deltas, roundTrip(ListSerializer(ProjectModelTreeDelta.serializer()), deltas))
  }

  @Test
  fun `tasks, settings and test payloads keep their wire names`() {
    assertEquals(TaskType("mono_attach"), MonoProcessAttachTask.TYPE)
    assertEquals(MonoProcessAttachTask("127.0.0.1:55555"), roundTrip(MonoProcessAttachTask.serializer(), MonoProcessAttachTask("127.0.0.1:55555")))
    // A CLI setting with no name field decodes with a null name.
    assertNull(Json.decodeFromString(DotnetCli.serializer(), """{"path":"/opt/dotnet"}""").name)
    assertEquals(MsBuild("/opt/msbuild", "17.8"), Json.decodeFromString(MsBuild.serializer(), """{"path":"/opt/msbuild","name":"17.8"}"""))

    val payload = DotnetUnitTestTreeNodePayload(SourcePosition(FileAddress("/work/Tests/AppTests.cs"), 3, 8))
    val metadata = SerializableOpenMap.serializer(serializer<TestNodeMetadataDomain>())
    val json = Json.encodeToString(metadata, SerializableOpenMap<TestNodeMetadataDomain>().assoc(payload.key, payload))
    // The payload is stored in the metadata under the key "dotnet_unit_test_node_payload", so that
    // string appears in the JSON.
    assertTrue("\"dotnet_unit_test_node_payload\"" in json)
    assertEquals(payload, Json.decodeFromString(metadata, json)[DotnetUnitTestTreeNodePayload.KEY])
  }

  @Test
  fun `a descriptor refuses a method it does not have`() {
    // Asking for the signature of an unknown method throws IllegalStateException.
    assertThrows(IllegalStateException::class.java) { SolutionViewApiRemoteApiDescriptorImpl.getSignature("collapse") }
    program(open = false) {
      // Calling the unknown method against the running backend fails with the same exception type;
      // runCatching captures it inside program's body.
      assertTrue(runCatching { SolutionViewApiRemoteApiDescriptorImpl.call(backend, "collapse", arrayOf()) }.exceptionOrNull() is IllegalStateException)
    }
  }
}
