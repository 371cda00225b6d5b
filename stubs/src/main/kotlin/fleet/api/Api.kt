// Stand-in for the host editor's protocol types that the plugin's files name: plain serializable
// values.
package fleet.api

import kotlinx.serialization.Serializable

@Serializable
data class FileAddress(val path: String)

/** The part of the file name after its last dot, or "" when it has none. */
val FileAddress.extension: String
  get() = path.substringAfterLast('/').substringAfterLast('.', "")

@Serializable
data class ProjectRootId(val id: String)

class ProjectRoot(val id: ProjectRootId, val address: FileAddress)

interface Location {
  object Unknown : Location
}

/** A zero-based line and column in a file. */
@Serializable
data class SourcePosition(val file: FileAddress, val line: Int, val column: Int) : Location

@Serializable
data class IOError(val message: String)

/** Either a value or an error, as an operation's answer. */
@Serializable
data class RpcResult<out A, out B>(val value: A? = null, val error: B? = null)

@Serializable
data class HostId(val id: String)

@Serializable
data class ProtocolPath(val path: String)

@Serializable
data class SolutionViewItemKey(val id: Int)

@Serializable
data class BackendProgress(val text: String, val fraction: Double)
