// Stand-in for the host editor's toolchain query: a toolchain description stored in a project
// root's metadata.
package fleet.toolchain.common.api

import fleet.api.FileAddress
import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.Kernel
import fleet.toolchain.protocol.ToolchainDescription
import kotlinx.serialization.json.Json

/**
 * The description stored under [key] for the root at [address] in the current kernel, or null.
 * [descriptorKind] names the kind of root that keeps it.
 */
fun queryProjectRootRuntimeDescriptor(address: FileAddress, descriptorKind: String, key: String): ToolchainDescription? {
  val kernel = Kernel.current()
  val root = kernel.database.entities(SharedProjectRootEntity::class).firstOrNull { it.fileAddress == address } ?: return null
  return kernel.projectRootMeta[root to key]?.let { Json.decodeFromJsonElement(ToolchainDescription.serializer(), it) }
}
