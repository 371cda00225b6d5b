// The example: starts a kernel with the plugin and the .NET backend stand-in, opens a solution
// through ActiveSolutionService as a client would, prints the solution view's first level and the
// location the plugin's resolver gives for a test node.
package example

import dotnet.backend.DotnetBackend
import fleet.api.FileAddress
import fleet.api.ProjectRoot
import fleet.api.ProjectRootId
import fleet.api.SourcePosition
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.run.api.test.TestNodeEntity
import fleet.common.run.api.test.TestNodeMetadataDomain
import fleet.common.run.api.test.findTestLocation
import fleet.kernel.Kernel
import fleet.kernel.kernel
import fleet.kernel.plugins.loadPlugin
import fleet.plugins.dotnet.common.DotnetCommonPlugin
import fleet.plugins.dotnet.common.DotnetUnitTestTreeNodePayload
import fleet.plugins.dotnet.common.services.ActiveSolutionService
import fleet.plugins.dotnet.common.services.ActiveSolutionServiceRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.services.SolutionViewService
import fleet.plugins.dotnet.common.services.SolutionViewServiceRemoteApiDescriptorImpl
import fleet.rpc.remoteClient
import fleet.util.openmap.SerializableOpenMap
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.coroutines.coroutineContext

fun main(args: Array<String>) = runBlocking(Kernel()) {
  val kernel = coroutineContext.kernel
  kernel.loadPlugin(DotnetCommonPlugin())
  DotnetBackend.start(kernel)

  val folder = File(args.firstOrNull() ?: "stubs/sample").canonicalFile
  val solution = folder.walk().first { it.extension == "sln" || it.extension == "csproj" }
  val root = kernel.database.create(SharedProjectRootEntity::class) { id = ProjectRootId(folder.path); fileAddress = FileAddress(folder.path) }
  val activeSolution = ActiveSolutionServiceRemoteApiDescriptorImpl.remoteClient(kernel.database.entities(ActiveSolutionService::class).single())
  activeSolution.setActiveSolution(root.id, FileAddress(solution.path), true)

  val solutionView = SolutionViewServiceRemoteApiDescriptorImpl.remoteClient(kernel.database.entities(SolutionViewService::class).single())
  for (node in solutionView.expand(0)) {
    println(node.descriptor.description.displayName)
    solutionView.expand(node.id).forEach { println("  " + it.descriptor.description.displayName) }
  }

  val source = folder.walk().first { it.extension == "cs" }
  val line = source.readLines().indexOfFirst { "class " in it }
  val payload = DotnetUnitTestTreeNodePayload(SourcePosition(FileAddress(source.path), line, source.readLines()[line].indexOf("class ")))
  val test = kernel.database.create(TestNodeEntity::class) {
    metadata = SerializableOpenMap<TestNodeMetadataDomain>().assoc(DotnetUnitTestTreeNodePayload.KEY, payload)
  }
  println("test location: " + findTestLocation(test, ProjectRoot(root.id, root.fileAddress)))
}
