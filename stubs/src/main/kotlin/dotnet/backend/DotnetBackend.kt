// Stand-in for the .NET backend, the separate process that serves the plugin's 13 service
// entities. It implements their APIs over an in-memory model of the solution it opens; every answer
// is computed from the arguments and that model.
package dotnet.backend

import fleet.api.FileAddress
import fleet.api.IOError
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import fleet.api.SourcePosition
import fleet.api.codeinsight.GlobalDiff
import fleet.api.workspace.CodeInsightDocumentId
import fleet.api.workspace.document.Replacement
import fleet.api.workspace.document.VersionedOperation
import fleet.common.topology.ServiceEntity
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.Kernel
import fleet.plugins.dotnet.common.api.*
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.plugins.dotnet.common.entities.TargetFrameworkContext
import fleet.plugins.dotnet.common.features.build.BuildRequest
import fleet.plugins.dotnet.common.services.*
import fleet.protocol.run.RunTask
import fleet.rpc.RemoteApi
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.core.RpcFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import kotlin.reflect.KClass

private typealias Answer = Flow<RpcResult<ProjectModelOperation, ProjectModelModificationException>>

class DotnetBackend private constructor() :
  ActiveSolutionApi, DotnetBackendControllerApi, DotnetBuildApi, DotnetFusApi, DotnetOpenedDocumentStateApi, DotnetProjectApi,
  DotnetRunApi, DumpActionsApi, MsBuildProjectCompletionApi, ReSharperProjectModelApi, ReSharperTypingAssistPostActivityApi,
  SolutionViewApi, UnitySolutionTrackerApi {

  companion object {
    /** Starts a backend in [kernel]: its provider, its implementation of each API, and the 13 service entities. */
    fun start(kernel: Kernel): DotnetBackend = DotnetBackend().apply {
      provider = kernel.database.create(ServiceProviderEntity::class)
      serve(kernel, ActiveSolutionService::class, ActiveSolutionApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetBackendControllerService::class, DotnetBackendControllerApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetBuildService::class, DotnetBuildApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetFusService::class, DotnetFusApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetOpenedDocumentStateService::class, DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetProjectService::class, DotnetProjectApiRemoteApiDescriptorImpl)
      serve(kernel, DotnetRunService::class, DotnetRunApiRemoteApiDescriptorImpl)
      serve(kernel, DumpActionsService::class, DumpActionsApiRemoteApiDescriptorImpl)
      serve(kernel, MsBuildProjectCompletionService::class, MsBuildProjectCompletionApiRemoteApiDescriptorImpl)
      serve(kernel, ReSharperProjectModelService::class, ReSharperProjectModelApiRemoteApiDescriptorImpl)
      serve(kernel, ReSharperTypingAssistPostActivityService::class, ReSharperTypingAssistPostActivityApiRemoteApiDescriptorImpl)
      serve(kernel, SolutionViewService::class, SolutionViewApiRemoteApiDescriptorImpl)
      serve(kernel, UnitySolutionTrackerService::class, UnitySolutionTrackerApiRemoteApiDescriptorImpl)
    }
  }

  lateinit var provider: ServiceProviderEntity
    private set

  private fun <A : RemoteApi<*>, S : ServiceEntity<A>> serve(kernel: Kernel, type: KClass<S>, descriptor: RemoteApiDescriptor<A>) {
    kernel.registerImplementation(provider, descriptor.apiFqn, this)
    kernel.database.create(type) { api = descriptor.apiFqn; provider = this@DotnetBackend.provider }
  }

  // The opened solution

  private var opened: SolutionModel? = null
  private var rootId: ProjectRootId? = null
  private val errors = MutableSharedFlow<String>(replay = 64)

  private fun fail(message: String): Nothing {
    errors.tryEmit(message)
    error(message)
  }

  private val model: SolutionModel get() = opened ?: fail("no solution is open")

  private fun open(file: File) {
    if (!file.isFile) fail("no such file: $file")
    val solution = SolutionModel(file)
    opened = solution
    solution.problems.forEach { errors.tryEmit(it) }
    activeFrameworks.clear()
    buildTree(solution)
  }

  private fun project(address: FileAddress): ProjectModel = model.project(File(address.path)) ?: fail("no project ${address.path}")

  private fun project(descriptor: FleetDotnetProjectDescriptor): ProjectModel =
    model.project(descriptor.projectName) ?: fail("no project ${descriptor.projectName}")

  override suspend fun setActiveSolution(id: ProjectRootId, file: FileAddress, forceActivation: Boolean) {
    rootId = id
    if (forceActivation || opened?.file != File(file.path).canonicalFile) open(File(file.path))
  }

  override suspend fun openSolutionOrProject(fileAddress: FileAddress) = open(File(fileAddress.path))

  override suspend fun isUnityProject(): Boolean =
    File(model.folder, "Assets").isDirectory && File(model.folder, "ProjectSettings").isDirectory

  override suspend fun invalidateCaches() = open(model.file)

  override suspend fun subscribeToDotnetBackendException(): Flow<String> = errors

  override suspend fun getEstimatedProjectCount(): String = model.projects.size.toString()

  override suspend fun getProjectModelStatistic(): ProjectModelStatistic =
    ProjectModelStatistic(model.projects.size, model.projects.sumOf { p -> p.files.count { it.isFile } })

  // Build and run

  override suspend fun createBuildRunTask(request: BuildRequest): RunTask {
    val root = File(request.rootProjectFile.path)
    return RunTask(request.title, listOf("dotnet", "build", root.path, "-target:${request.target}"), FileAddress(root.absoluteFile.parent))
  }

  override suspend fun describeLaunchSettingsProfile(projectPath: FileAddress, profileName: String): LaunchSettingsProfile? {
    val settings = File(File(projectPath.path).absoluteFile.parentFile, "Properties/launchSettings.json")
    if (!settings.isFile) return null
    val profile = Json.parseToJsonElement(settings.readText()).jsonObject["profiles"]?.jsonObject?.get(profileName)?.jsonObject ?: return null
    return LaunchSettingsProfile(
      name = profileName,
      commandName = profile["commandName"]?.jsonPrimitive?.content.orEmpty(),
      commandLineArgs = profile["commandLineArgs"]?.jsonPrimitive?.content,
      environmentVariables = profile["environmentVariables"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content }.orEmpty(),
    )
  }

  override suspend fun getMsBuildProjectPaths(projectFiles: List<FileAddress>): List<String> = projectFiles.map { File(it.path).canonicalPath }

  // Project properties and opened documents

  private val activeFrameworks = HashMap<String, String>()
  private val propertyChanges = MutableSharedFlow<DotnetProjectProperties>(extraBufferCapacity = 64)

  private fun activeFramework(project: ProjectModel): String? = activeFrameworks[project.name] ?: project.targetFrameworks.firstOrNull()

  private fun properties(project: ProjectModel): DotnetProjectProperties {
    val active = activeFramework(project)
    return DotnetProjectProperties(
      FleetDotnetProjectDescriptor(project.name),
      project.targetFrameworks.map { TargetFrameworkContext(TargetFramework(it, it), it == active) },
    )
  }

  override suspend fun calculateOutputPath(projectPath: FileAddress, targetFramework: String?): FileAddress? {
    val project = model.project(File(projectPath.path)) ?: return null
    val framework = targetFramework ?: activeFramework(project) ?: return null
    return FileAddress(File(project.folder, "bin/Debug/$framework").path)
  }

  override suspend fun calculateProjectProperties(descriptor: FleetDotnetProjectDescriptor) = properties(project(descriptor))

  override suspend fun subscribeProjectProperties(descriptor: FleetDotnetProjectDescriptor): Flow<DotnetProjectProperties> = flow {
    emit(properties(project(descriptor)))
    propertyChanges.filter { it.descriptor == descriptor }.collect { emit(it) }
  }

  override suspend fun changeTargetFramework(descriptor: FleetDotnetProjectDescriptor, framework: TargetFramework) {
    val project = project(descriptor)
    if (framework.uniqueId !in project.targetFrameworks) fail("${project.name} does not target ${framework.uniqueId}")
    activeFrameworks[project.name] = framework.uniqueId
    propertyChanges.emit(properties(project))
  }

  private val documentStates = MutableSharedFlow<DotnetDocumentState>(replay = 64)

  override suspend fun subscribeForDocumentState(): Flow<DotnetDocumentState> = documentStates

  override suspend fun changeContext(uid: CodeInsightDocumentId, descriptor: FleetDotnetProjectDescriptor) {
    project(descriptor)
    documentStates.emit(DotnetDocumentState(uid, DocumentStateResult(descriptor)))
  }

  override suspend fun calculateProjectPath(descriptor: FleetDotnetProjectDescriptor): FileAddress = FileAddress(project(descriptor).file.path)

  // Completion in project files

  override suspend fun getProjectReferences(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<ProjectReferenceItem>> {
    val project = project(projectPath)
    return MsBuildProjectCompletionResponse(model.projects.map { other ->
      val status = when {
        other === project -> AddReferenceItemStatus.ReferenceToSelf
        other.file in project.projectReferences -> AddReferenceItemStatus.AlreadyAdded
        else -> AddReferenceItemStatus.None
      }
      ProjectReferenceItem(FileAddress(other.file.path), status)
    })
  }

  override suspend fun getAvailableProjectLanguageVersions(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<LangVersionItem>> =
    MsBuildProjectCompletionResponse(listOfNotNull(project(projectPath).langVersion).map { LangVersionItem(it, "C# $it") })

  override suspend fun getAvailableTargetFrameworks(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<FrameworkItem>> =
    MsBuildProjectCompletionResponse(project(projectPath).targetFrameworks.map(::FrameworkItem))

  override suspend fun getPackages(projectPath: FileAddress, searchString: String): MsBuildProjectCompletionResponse<PackageItemsResults> {
    project(projectPath)
    val ids = model.projects.flatMap { it.packageReferences }.map { it.first }.filter { it.contains(searchString, ignoreCase = true) }.distinct()
    return MsBuildProjectCompletionResponse(PackageItemsResults(RpcFlow(ids.chunked(10).map(::PackageItemBatch).asFlow())))
  }

  override suspend fun getPackageVersions(projectPath: FileAddress, packageId: String): MsBuildProjectCompletionResponse<PackageVersionsResults> {
    project(projectPath)
    val versions = model.projects.flatMap { it.packageReferences }.filter { it.first.equals(packageId, ignoreCase = true) }
      .map { it.second }.distinct().map { PackageVersion(it, isPrerelease = '-' in it) }
    return MsBuildProjectCompletionResponse(PackageVersionsResults(RpcFlow(versions.chunked(10).map(::PackageVersionBatch).asFlow())))
  }

  // Dumps of the model

  override suspend fun getDumpActions(): List<DumpAction> =
    listOf(DumpAction("solution", "Dump solution ${model.file.name}")) + model.projects.map { DumpAction("project:${it.name}", "Dump project ${it.name}") }

  override suspend fun dumpToFile(id: String): FileAddress {
    val text = if (id == "solution") {
      "solution ${model.file}\n" + model.projects.joinToString("") { "project ${it.name} ${it.file}\n" }
    } else {
      val project = model.project(id.removePrefix("project:"))?.takeIf { id.startsWith("project:") } ?: fail("no dump action $id")
      "project ${project.name} ${project.file}\nframeworks ${project.targetFrameworks}\npackages ${project.packageReferences}\n" +
        "references ${project.projectReferences}\n" + project.files.joinToString("") { "file $it\n" }
    }
    return FileAddress(File.createTempFile("dump-${id.replace(':', '-')}-", ".txt").apply { writeText(text) }.path)
  }

  // Typing assistance: re-indents lines with four spaces a brace level

  private fun lineStarts(text: String) = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }

  private fun reindent(file: FileAddress, wanted: List<String>.(Int) -> String?, lines: IntRange): VersionedOperation {
    val source = File(file.path)
    val text = source.readText()
    val starts = lineStarts(text)
    val all = text.split('\n')
    val replacements = lines.filter { it in all.indices && all[it].isNotBlank() }.mapNotNull { line ->
      val indent = all.wanted(line) ?: return@mapNotNull null
      val current = all[line].takeWhile { it == ' ' || it == '\t' }
      if (current == indent) null else Replacement(starts[line], current.length, indent)
    }
    return VersionedOperation(file, source.lastModified(), replacements)
  }

  private fun String.indent() = takeWhile { it == ' ' || it == '\t' }

  override suspend fun formatBlock(leftBrace: SourcePosition, rightBrace: SourcePosition, caret: SourcePosition): VersionedOperation {
    val all = File(leftBrace.file.path).readText().split('\n')
    val base = all[leftBrace.line].indent()
    var depth = 1
    val indents = ((leftBrace.line + 1)..rightBrace.line).associateWith { line ->
      val code = all[line].trim()
      val level = if (code.startsWith("}")) depth - 1 else depth
      depth += code.count { it == '{' } - code.count { it == '}' }
      base + "    ".repeat(level.coerceAtLeast(0))
    }
    return reindent(leftBrace.file, { indents[it] }, (leftBrace.line + 1)..rightBrace.line)
  }

  override suspend fun formatStatement(caret: SourcePosition): VersionedOperation = reindent(caret.file, { line ->
    val previous = (line - 1 downTo 0).firstOrNull { this[it].isNotBlank() }?.let { this[it] } ?: return@reindent ""
    val opens = previous.trimEnd().endsWith("{")
    val closes = this[line].trim().startsWith("}")
    previous.indent().let { if (opens && !closes) "$it    " else if (closes && !opens) it.removeSuffix("    ") else it }
  }, caret.line..caret.line)

  override suspend fun formatBlockByClosingBrace(caret: SourcePosition): VersionedOperation {
    val text = File(caret.file.path).readText()
    val starts = lineStarts(text)
    var depth = 0
    var offset = starts[caret.line] + caret.column
    while (--offset >= 0) {
      if (text[offset] == '}') depth++
      if (text[offset] == '{' && depth-- == 0) break
    }
    if (offset < 0) fail("no opening brace before ${caret.line}:${caret.column}")
    val line = starts.indexOfLast { it <= offset }
    return formatBlock(SourcePosition(caret.file, line, offset - starts[line]), caret, caret)
  }

  // The solution view: root, solution, projects, their folders and files

  private class Node(val id: Int, var parentId: Int?, var descriptor: SolutionViewNodeDescriptor, val project: ProjectModel?)

  private val nodes = LinkedHashMap<Int, Node>()
  private var lastId = 0
  private val updates = MutableSharedFlow<ProjectModelTreeDelta>(extraBufferCapacity = 64)

  private fun description(name: String, expandable: Boolean) = ProjectModelNodeDescription(name, null, null, expandable, 0)

  private fun add(parentId: Int?, descriptor: SolutionViewNodeDescriptor, project: ProjectModel?, id: Int = ++lastId): Node =
    Node(id, parentId, descriptor, project).also { nodes[id] = it; lastId = maxOf(lastId, id) }

  private fun buildTree(solution: SolutionModel) {
    nodes.clear()
    lastId = 0
    add(null, SolutionViewNodeDescriptor.SolutionViewRootItem, null, id = 0)
    val solutionNode = add(0, SolutionViewNodeDescriptor.SolutionViewSolutionNode(description(solution.file.name, true), FileAddress(solution.file.path)), null)
    solution.projects.forEach { addProject(solutionNode.id, it) }
  }

  private fun addProject(parentId: Int, project: ProjectModel, id: Int = ++lastId) {
    val type = if (project.sdk != null) FleetDotnetProjectType.SdkStyle else FleetDotnetProjectType.Legacy
    add(parentId, SolutionViewNodeDescriptor.SolutionViewProjectNode(description(project.name, true), FileAddress(project.file.path), type), project, id)
    val folders = hashMapOf(project.folder to id)
    project.files.sortedBy { it.path }.forEach { file ->
      val parent = folders.getValue(file.parentFile)
      val address = FileAddress(file.path)
      folders[file] = add(parent, if (file.isDirectory) SolutionViewNodeDescriptor.SolutionViewProjectFolderNode(description(file.name, true), address)
                                  else SolutionViewNodeDescriptor.SolutionViewProjectFileNode(description(file.name, false), address), project).id
    }
  }

  private fun children(id: Int) = nodes.values.filter { it.parentId == id }

  private fun remove(id: Int) {
    children(id).forEach { remove(it.id) }
    nodes.remove(id)
  }

  private fun path(id: Int): List<Int> = generateSequence(nodes[id]) { node -> node.parentId?.let { nodes[it] } }.map { it.id }.toList().reversed()

  private fun node(id: Int) = nodes[id] ?: throw ProjectModelModificationException("no node $id")

  private fun location(node: Node) = (node.descriptor as? SolutionViewNodeWithLocation)?.fileAddress

  private fun isProjectItem(node: Node) = node.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectFileNode ||
                                          node.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectFolderNode

  /** The answer of an edit: its operations, or the reason it was refused; a refused edit changes nothing. */
  private fun edit(vararg expanded: Int, change: () -> List<ProjectModelOperation>): Answer = try {
    val operations = change()
    updates.tryEmit(ProjectModelTreeDelta.RequestExpand(expanded.toMutableList(), false))
    operations.map { RpcResult<ProjectModelOperation, ProjectModelModificationException>(value = it) }.asFlow()
  } catch (e: ProjectModelModificationException) {
    flowOf(RpcResult(error = e))
  }

  private fun relocate(node: Node, parentId: Int, address: FileAddress) {
    node.parentId = parentId
    node.descriptor = when (val d = node.descriptor) {
      is SolutionViewNodeDescriptor.SolutionViewProjectFolderNode -> d.copy(description = description(File(address.path).name, true), fileAddress = address)
      else -> SolutionViewNodeDescriptor.SolutionViewProjectFileNode(description(File(address.path).name, false), address)
    }
  }

  override suspend fun expand(id: Int): List<ProjectModelNode> = children(id).map { ProjectModelNode(it.id, it.descriptor) }

  override suspend fun bulkExpand(ids: List<Int>): List<ProjectModelNodeChildren> = ids.map { ProjectModelNodeChildren(it, expand(it)) }

  override suspend fun subscribeUpdates(): Flow<ProjectModelTreeDelta> = updates

  override suspend fun getNextId(): Int = ++lastId

  override suspend fun addExistingItem(parentId: Int, id: Int, address: FileAddress, folder: Boolean): Answer = edit(parentId) {
    val parent = node(parentId)
    if (parent.project == null || !(isProjectItem(parent) || parent.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectNode)) {
      throw ProjectModelModificationException("node $parentId holds no project items")
    }
    if (id in nodes) throw ProjectModelModificationException("node $id exists")
    val name = File(address.path).name
    add(parentId, if (folder) SolutionViewNodeDescriptor.SolutionViewProjectFolderNode(description(name, true), address)
                  else SolutionViewNodeDescriptor.SolutionViewProjectFileNode(description(name, false), address), parent.project, id)
    listOf(ProjectModelOperation.AlreadyAppliedDiff(GlobalDiff(emptyMap())))
  }

  override suspend fun renameItem(id: Int, newName: String): Answer = edit {
    val node = node(id)
    val old = location(node)?.takeIf { isProjectItem(node) } ?: throw ProjectModelModificationException("node $id cannot be renamed")
    val new = FileAddress(File(File(old.path).parentFile, newName).path)
    relocate(node, node.parentId!!, new)
    updates.tryEmit(ProjectModelTreeDelta.DescriptionChanged(id))
    listOf(ProjectModelOperation.MoveFile(old, new, Channel<IOError?>(1)))
  }

  override suspend fun deleteItem(targets: List<Int>): Answer = edit(*targets.mapNotNull { nodes[it]?.parentId }.distinct().toIntArray()) {
    val doomed = targets.map(::node)
    doomed.firstOrNull { !isProjectItem(it) }?.let { throw ProjectModelModificationException("node ${it.id} cannot be deleted") }
    doomed.map { node ->
      remove(node.id)
      if (node.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectFolderNode) ProjectModelOperation.RemoveDirectory(location(node)!!, Channel(1))
      else ProjectModelOperation.RemoveFile(location(node)!!, Channel(1))
    }
  }

  override suspend fun moveInside(target: Int, sources: List<Int>, cut: Boolean): Answer = edit(target) {
    val into = node(target)
    val folder = when (into.descriptor) {
      is SolutionViewNodeDescriptor.SolutionViewProjectNode -> into.project!!.folder
      is SolutionViewNodeDescriptor.SolutionViewProjectFolderNode -> File(location(into)!!.path)
      else -> throw ProjectModelModificationException("node $target holds no project items")
    }
    sources.map(::node).map { node ->
      val old = location(node)?.takeIf { isProjectItem(node) } ?: throw ProjectModelModificationException("node ${node.id} cannot be moved")
      val new = FileAddress(File(folder, File(old.path).name).path)
      if (cut) {
        relocate(node, target, new)
        ProjectModelOperation.MoveFile(old, new, Channel(1))
      } else {
        if (node.descriptor !is SolutionViewNodeDescriptor.SolutionViewProjectFileNode) throw ProjectModelModificationException("only files can be copied")
        add(target, SolutionViewNodeDescriptor.SolutionViewProjectFileNode(description(File(new.path).name, false), new), into.project)
        ProjectModelOperation.ApplyDiff(GlobalDiff(mapOf(new.path to File(old.path).readText())))
      }
    }
  }

  override suspend fun locateProject(target: Int): List<Int> =
    path(target).lastOrNull { nodes[it]?.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectNode }?.let(::path).orEmpty()

  override suspend fun locateProjectFile(address: FileAddress): List<Int> =
    nodes.values.firstOrNull { location(it) == address }?.let { path(it.id) }.orEmpty()

  override suspend fun locateNode(target: Int): List<Int> = path(target)

  override suspend fun reloadProject(target: Int) {
    val projectNode = locateProject(target).lastOrNull()?.let(nodes::getValue) ?: fail("node $target is in no project")
    val project = ProjectModel(projectNode.project!!.file, model.problems)
    remove(projectNode.id)
    addProject(projectNode.parentId!!, project, projectNode.id)
    updates.tryEmit(ProjectModelTreeDelta.RequestExpand(mutableListOf(projectNode.id), true))
  }

  override suspend fun reloadProjectWithDiagnostic(target: Int): FileAddress {
    val problemsBefore = model.problems.size
    reloadProject(target)
    val project = nodes.getValue(locateProject(target).last()).project!!
    val log = "reloaded ${project.file}\nframeworks ${project.targetFrameworks}\n" + model.problems.drop(problemsBefore).joinToString("") { "problem $it\n" }
    return FileAddress(File.createTempFile("reload-${project.name}-", ".log").apply { writeText(log) }.path)
  }

  override suspend fun getProjectRoot(): ProjectRootId = rootId ?: fail("no project root is open")

  private fun solutionText(change: (List<String>) -> List<String>): GlobalDiff =
    GlobalDiff(mapOf(model.file.path to change(model.file.readLines()).joinToString("\n")))

  override suspend fun addSolutionFolder(target: Int, name: String): Answer = edit(target) {
    val parent = node(target)
    if (parent.descriptor !is SolutionViewNodeDescriptor.SolutionViewSolutionNode && parent.descriptor !is SolutionViewNodeDescriptor.SolutionViewSolutionFolderNode) {
      throw ProjectModelModificationException("node $target holds no solution folders")
    }
    add(target, SolutionViewNodeDescriptor.SolutionViewSolutionFolderNode(description(name, true), FileAddress(File(model.folder, name).path)), null)
    listOf(ProjectModelOperation.ApplyDiff(solutionText { lines ->
      val global = lines.indexOfFirst { it.startsWith("Global") }.let { if (it < 0) lines.size else it }
      lines.take(global) + "Project(\"{2150E333-8FDC-42A3-9474-1A3956D46DE8}\") = \"$name\", \"$name\", \"{${java.util.UUID.randomUUID().toString().uppercase()}}\"" +
        "EndProject" + lines.drop(global)
    }))
  }

  override suspend fun deleteProject(target: Int, removeAttachedFolder: Boolean): Answer = edit(*listOfNotNull(nodes[target]?.parentId).toIntArray()) {
    val node = node(target)
    val project = node.project?.takeIf { node.descriptor is SolutionViewNodeDescriptor.SolutionViewProjectNode }
      ?: throw ProjectModelModificationException("node $target is not a project")
    remove(target)
    listOfNotNull(
      ProjectModelOperation.ApplyDiff(solutionText { lines ->
        val at = lines.indexOfFirst { it.startsWith("Project(") && "\"${project.name}\"" in it }
        if (at < 0) lines else lines.take(at) + lines.drop(at + 2)
      }),
      if (removeAttachedFolder) ProjectModelOperation.RemoveDirectory(FileAddress(project.folder.path), Channel(1)) else null,
    )
  }
}
