package fleet.plugins.dotnet.common

import dotnet.backend.DotnetBackend
import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.topology.ServiceEntity
import fleet.kernel.Kernel
import fleet.kernel.plugins.loadPlugin
import fleet.plugins.dotnet.common.services.ActiveSolutionService
import fleet.plugins.dotnet.common.services.ActiveSolutionServiceRemoteApiDescriptorImpl
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.remoteClient
import fleet.util.UID
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.file.Files

/**
 * The program as the example starts it: a kernel, the plugin loaded and the backend stand-in
 * started, with a copy of the sample solution opened through ActiveSolutionService.
 */
class Program(val kernel: Kernel) {
  /**
   * service() and client() look up service entities that this backend creates.
   */
  val backend = DotnetBackend.start(kernel)
  /**
   * Each Program copies the sample into a fresh temp directory, so tests can add or break files
   * there without touching stubs/sample.
   */
  val folder: File = Files.createTempDirectory("solution").toFile().also { File("stubs/sample").copyRecursively(it) }
  val solutionFile = File(folder, "Sample.sln")
  val app = FileAddress(File(folder, "App/App.csproj").path)
  val lib = FileAddress(File(folder, "Lib/Lib.csproj").path)
  val projectRoot = kernel.database.create(SharedProjectRootEntity::class) {
    id = ProjectRootId("sample")
    fileAddress = FileAddress(folder.path)
    // A random configurator per run, so no two programs share one.
    configurators = listOf(UID.random())
  }

  /** The one service entity of type [S] that the backend created. */
  inline fun <reified S : ServiceEntity<*>> service(): S = kernel.database.entities(S::class).single()

  /** A client on the other side of the wire, reaching [S] through its service descriptor. */
  inline fun <reified S : ServiceEntity<*>> client(descriptor: RemoteApiDescriptor<S>): S = descriptor.remoteClient(service<S>())

  /**
   * Passes true as the last argument, where the active solution test passes false.
   */
  suspend fun open() = client(ActiveSolutionServiceRemoteApiDescriptorImpl).setActiveSolution(projectRoot.id, FileAddress(solutionFile.path), true)
}

/**
 * The kernel is also the coroutine context, and the plugin is loaded before Program builds the
 * backend and the project root.
 */
fun program(open: Boolean = true, body: suspend Program.() -> Unit) = Kernel().let { kernel ->
  runBlocking(kernel) {
    kernel.loadPlugin(DotnetCommonPlugin())
    Program(kernel).run {
      try {
        if (open) open()
        body()
      } finally {
        // The temp copy is removed even when open() or the body throws.
        folder.deleteRecursively()
      }
    }
  }
}
