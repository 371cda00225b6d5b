/*
 * Creates each plugin entity type straight in the kernel database, inside program with the
 * solution left unopened, then reads every attribute back. The types covered are solution files
 * and parameters, backend lifecycle and download entities, project model tree nodes, project
 * properties, document state, dump actions and the Unity marker. Entities point at one another and
 * at the shared projectRoot, so each test creates an entity's referents before the entity itself.
 * Derived members such as isVirtual, isActive and available are checked next to the stored values.
 */
package fleet.plugins.dotnet.common

import fleet.api.BackendProgress
import fleet.api.FileAddress
import fleet.api.HostId
import fleet.api.ProtocolPath
import fleet.api.SolutionViewItemKey
import fleet.common.document.DocumentEntity
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.fs.isActive
import fleet.plugins.dotnet.common.api.DocumentStateResult
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.api.ProjectModelNode
import fleet.plugins.dotnet.common.api.SolutionViewNodeDescriptor
import fleet.plugins.dotnet.common.api.UnitySolutionMarkerEntity
import fleet.plugins.dotnet.common.entities.*
import fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService
import fleet.plugins.dotnet.common.services.DotnetProjectService
import fleet.plugins.dotnet.common.services.SolutionViewService
import fleet.plugins.dotnet.common.services.UnitySolutionTrackerService
import fleet.util.UID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Each entity is made by the host through its type's registrar and factory; every value set is
 * read back, so two properties bound to one attribute, or to another type's, show up.
 */
class EntityStateTest {
  private val solutionAddress = FileAddress("/work/Sample/Sample.sln")

  @Test
  fun `active solution entities keep their values and follow their root`() = program(open = false) {
    // The project file's extension is upper case and it still reads as virtual, while the .sln
    // below does not.
    val projectFile = kernel.database.create(ActiveSolutionFileEntity::class) { fileAddress = FileAddress("/work/App/App.CSPROJ"); root = projectRoot }
    val solution = kernel.database.create(ActiveSolutionFileEntity::class) { fileAddress = solutionAddress; root = projectRoot }
    assertTrue(projectFile.isVirtual)
    assertFalse(solution.isVirtual)
    // isActive is not set on the solution entity; it turns true only once its root is made active,
    // so it is read through root.
    assertFalse(solution.isActive)
    projectRoot.isActive = true
    assertTrue(solution.isActive)
    assertEquals(solutionAddress, solution.fileAddress)
    assertSame(projectRoot, solution.root)
    // Two entities of one type made with different values get distinct uids.
    assertTrue(projectFile.uid != solution.uid)

    // A plain SolutionFileEntity may share the address and root of the active solution entity;
    // both exist side by side.
    val file = kernel.database.create(SolutionFileEntity::class) { fileAddress = solutionAddress; root = projectRoot }
    assertEquals(solutionAddress, file.fileAddress)
    assertSame(projectRoot, file.root)

    val parameters = kernel.database.create(SolutionParametersEntity::class) {
      root = projectRoot; this.solution = solution; producer = file
      configuration = "Debug"; platform = "Any CPU"
      configurations = setOf("Debug", "Release"); platforms = setOf("Any CPU", "x64")
    }
    // Comparing lists covers several references in one assertion; if two attributes were bound to
    // one slot, the values would differ by position.
    assertEquals(listOf(projectRoot, solution, file), listOf(parameters.root, parameters.solution, parameters.producer))
    assertEquals(listOf("Debug", "Any CPU"), listOf(parameters.configuration, parameters.platform))
    assertEquals(listOf(setOf("Debug", "Release"), setOf("Any CPU", "x64")), listOf(parameters.configurations, parameters.platforms))
  }

  @Test
  fun `backend lifecycle entities keep their own and inherited values`() = program(open = false) {
    val solution = kernel.database.create(ActiveSolutionFileEntity::class) { fileAddress = solutionAddress; root = projectRoot }
    // One progress step at 0.5, checked whole below.
    val progress = kernel.database.create(LaunchDotnetBackendProgressEntity::class) {
      dotnetBackendProgressId = UID("launch"); progresses = listOf(BackendProgress("Starting", 0.5))
    }
    val container = kernel.database.create(DotnetBackendServicesContainer::class) {
      // statisticId is the Int 7. The list comparison below uses boxed equality, so a Long 7 would
      // not match.
      root = projectRoot; services = setOf(backend.provider); statisticId = 7; activeSolutionFileEntity = solution
    }
    val dotnetBackend = kernel.database.create(DotnetBackendEntity::class) {
      dotnetBackendServicesContainer = container; activeSolution = solution; this.progress = progress; processId = UID("process")
    }
    // The container, solution and progress are all created above, so each reference must come back
    // as that same entity.
    assertEquals(listOf(container, solution, progress, UID("process")),
                 listOf(dotnetBackend.dotnetBackendServicesContainer, dotnetBackend.activeSolution, dotnetBackend.progress, dotnetBackend.processId))
    assertEquals(listOf(projectRoot, setOf(backend.provider), 7, solution), listOf(container.root, container.services, container.statisticId, container.activeSolutionFileEntity))
    assertEquals(UID("launch"), progress.dotnetBackendProgressId)
    assertEquals(listOf(BackendProgress("Starting", 0.5)), progress.progresses)
    // A freshly created progress entity reports available() as true.
    assertTrue(progress.available())

    val install = kernel.database.create(InstallDotnetBackendProgressEntity::class) { dotnetBackendProgressId = UID("install") }
    // progresses was never set, so it reads null, yet available() below is still true;
    // availability does not depend on progresses.
    assertNull(install.progresses)
    assertEquals(UID("install"), install.dotnetBackendProgressId)
    assertTrue(install.available())

    val host = HostId("host")
    // Both request and installed entities are created and read in one expression; only hostId is
    // set on each.
    assertEquals(host, kernel.database.create(DownloadDotnetBackendRequestEntity::class) { hostId = host }.hostId)
    assertEquals(host, kernel.database.create(InstalledDotnetBackendEntity::class) { hostId = host }.hostId)
    // time is written as 42L because the list assertion compares boxed values; an Int 42 would not
    // equal a Long 42.
    val notification = kernel.database.create(DownloadBackendNotificationEntity::class) { message = "Downloading"; time = 42L; uid = UID("n") }
    assertEquals(listOf("Downloading", 42L, UID("n")), listOf(notification.message, notification.time, notification.uid))
    val fromSources = kernel.database.create(ReSharperFromSourcesEntity::class) { root = projectRoot; hostId = host; backendPath = ProtocolPath("/src/backend") }
    assertEquals(listOf(projectRoot, host, ProtocolPath("/src/backend")), listOf(fromSources.root, fromSources.hostId, fromSources.backendPath))
  }

  @Test
  fun `project model tree entities keep the tree and its nodes`() = program(open = false) {
    // An unbuffered channel that is only stored and compared here; nothing is sent on it.
    val updates = Channel<fleet.plugins.dotnet.common.api.ProjectModelTreeDelta>()
    val mutex = Mutex()
    val tree = kernel.database.create(ProjectModelTreeEntity::class) {
      // owner is the single SolutionViewService entity the loaded plugin created; service() fails
      // if there are none or several.
      id = 3; owner = service<SolutionViewService>(); root = projectRoot; this.updates = updates; modificationMutex = mutex
    }
    assertEquals(listOf(3, service<SolutionViewService>(), projectRoot, updates, mutex), listOf(tree.id, tree.owner, tree.root, tree.updates, tree.modificationMutex))

    val rootNode = ProjectModelNode(0, SolutionViewNodeDescriptor.SolutionViewSolutionNode(description("Sample.sln"), solutionAddress))
    val parent = kernel.database.create(ProjectModelNodeEntity::class) {
      // The top node has no parent and is marked Synced.
      id = SolutionViewItemKey(0); parent = null; this.tree = tree; node = rootNode; isRenaming = false; childrenSyncState = ChildrenState.Synced
    }
    val child = kernel.database.create(ProjectModelNodeEntity::class) {
      // The child's id, node copy, renaming flag and sync state all differ from the parent's. If
      // two entities shared one attribute, either the child's values or the parent's below would
      // come back wrong.
      id = SolutionViewItemKey(1); this.parent = parent; this.tree = tree; node = rootNode.copy(id = 1); isRenaming = true; childrenSyncState = ChildrenState.Fetching
    }
    assertNull(parent.parent)
    assertEquals(listOf(SolutionViewItemKey(1), parent, tree, rootNode.copy(id = 1), true, ChildrenState.Fetching),
                 listOf(child.id, child.parent, child.tree, child.node, child.isRenaming, child.childrenSyncState))
    // The parent keeps Synced after the child is created with Fetching.
    assertEquals(ChildrenState.Synced, parent.childrenSyncState)
  }

  @Test
  fun `project properties and document state entities keep their values`() = program(open = false) {
    val app = FleetDotnetProjectDescriptor("App")
    // A single framework, net8.0, marked active.
    val frameworks = listOf(TargetFrameworkContext(TargetFramework("net8.0", "net8.0"), true))
    val properties = kernel.database.create(DotnetProjectPropertiesEntity::class) { owner = service<DotnetProjectService>(); descriptor = app; this.frameworks = frameworks }
    assertEquals(listOf(service<DotnetProjectService>(), app, frameworks), listOf(properties.owner, properties.descriptor, properties.frameworks))

    // The request's owner is the properties entity above, not a service.
    val request = kernel.database.create(ProjectPropertiesRequestEntity::class) { descriptor = app; owner = properties; provider = backend.provider }
    assertEquals(listOf(app, properties, backend.provider), listOf(request.descriptor, request.owner, request.provider))

    val document = kernel.database.create(DocumentEntity::class)
    val state = kernel.database.create(DotnetDocumentStateEntity::class) {
      // The key pairs the document's uid with the root's uid, so one document can have one state
      // per root.
      key = document.uid to projectRoot.uid; this.document = document; root = projectRoot
      producer = service<DotnetOpenedDocumentStateService>(); this.state = DocumentStateResult(app)
    }
    assertEquals(listOf(document.uid to projectRoot.uid, document, projectRoot, service<DotnetOpenedDocumentStateService>(), DocumentStateResult(app)),
                 listOf(state.key, state.document, state.root, state.producer, state.state))
  }

  @Test
  fun `dump action and Unity marker entities keep their references`() = program(open = false) {
    // extension is the project root entity itself.
    val dump = kernel.database.create(DotnetDumpActionEntity::class) { provider = backend.provider; extension = projectRoot }
    assertEquals(listOf(backend.provider, projectRoot), listOf(dump.provider, dump.extension))
    val tracker = service<UnitySolutionTrackerService>()
    val marker = kernel.database.create(UnitySolutionMarkerEntity::class) { service = tracker; uid = UID("marker") }
    assertEquals(listOf(tracker, UID("marker")), listOf(marker.service, marker.uid))
    // The tracker's api is the fully qualified name of the tracker API as a plain string.
    assertEquals("fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi", tracker.api)
    assertSame(backend.provider, tracker.provider)
    // sourceOfTruth is null for the tracker.
    assertNull(tracker.sourceOfTruth)
  }

  /**
   * Builds a node description where only the name varies; the remaining arguments are fixed for
   * every call.
   */
  private fun description(name: String) = fleet.plugins.dotnet.common.api.ProjectModelNodeDescription(name, null, null, true, 0)
}
