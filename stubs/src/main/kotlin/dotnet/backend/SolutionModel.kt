// Part of the .NET backend stand-in: the in-memory model of an opened solution, read from the
// .sln or .csproj file given, the .csproj files under its folder, and their files.
package dotnet.backend

import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/** A project as its .csproj file declares it. */
class ProjectModel(val file: File, val problems: MutableList<String>) {
  val name: String = file.nameWithoutExtension
  val folder: File = file.absoluteFile.parentFile
  private val properties = HashMap<String, String>()
  private val items = ArrayList<Pair<String, Map<String, String>>>()
  var sdk: String? = null
    private set

  init {
    try {
      val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).documentElement
      sdk = root.getAttribute("Sdk").ifEmpty { null }
      val groups = root.childNodes
      for (g in 0 until groups.length) {
        val group = groups.item(g) as? org.w3c.dom.Element ?: continue
        val children = group.childNodes
        for (c in 0 until children.length) {
          val element = children.item(c) as? org.w3c.dom.Element ?: continue
          // Conditions and imports are ignored here, unlike MSBuild, which evaluates both.
          when (group.tagName) {
            "PropertyGroup" -> properties[element.tagName] = element.textContent.trim()
            "ItemGroup" -> items += element.tagName to (0 until element.attributes.length).associate {
              element.attributes.item(it).nodeName to element.attributes.item(it).nodeValue
            }
          }
        }
      }
    } catch (e: Exception) {
      problems += "${file.path}: ${e.message}"
    }
  }

  val targetFrameworks: List<String> =
    (properties["TargetFrameworks"] ?: properties["TargetFramework"])?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

  val langVersion: String? get() = properties["LangVersion"]

  /** Package id to version, for each PackageReference. */
  val packageReferences: List<Pair<String, String>>
    get() = items.filter { it.first == "PackageReference" }.map { (_, attributes) -> attributes["Include"].orEmpty() to attributes["Version"].orEmpty() }

  /** The project files this one references. */
  val projectReferences: List<File>
    get() = items.filter { it.first == "ProjectReference" }.mapNotNull { it.second["Include"] }
      .map { File(folder, it.replace('\\', File.separatorChar)).canonicalFile }

  /** The project's files and folders, without build output. */
  val files: List<File>
    get() = folder.walkTopDown().onEnter { it == folder || it.name !in setOf("bin", "obj") }
      .filter { it != folder && it.canonicalFile != file.canonicalFile }.toList()
}

/** The solution: the file given and every project under its folder. */
class SolutionModel(file: File) {
  val file: File = file.canonicalFile
  val folder: File = this.file.parentFile
  val problems = ArrayList<String>()
  /**
   * Every .csproj under the folder counts, not only those the .sln lists, as .NET tooling would
   * take.
   */
  val projects: List<ProjectModel> =
    if (this.file.extension.equals("csproj", ignoreCase = true)) listOf(ProjectModel(this.file, problems))
    else folder.walkTopDown().onEnter { it.name !in setOf("bin", "obj") }
      .filter { it.isFile && it.extension.equals("csproj", ignoreCase = true) }
      .sortedBy { it.path }.map { ProjectModel(it.canonicalFile, problems) }.toList()

  fun project(file: File): ProjectModel? = projects.firstOrNull { it.file == file.canonicalFile }

  fun project(name: String): ProjectModel? = projects.firstOrNull { it.name == name }
}
