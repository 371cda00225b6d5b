// Stand-in for the host editor's per-root metadata: JSON values stored under a root and a key.
package fleet.common.project

import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.kernel
import fleet.util.UID
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.coroutineContext

/** Stores [value] under ([root], [key]) as set by [configurator]; null clears it. */
suspend fun overrideSharedProjectRootMetaEntity(root: SharedProjectRootEntity, key: String, value: JsonElement?, configurator: UID) {
  val meta = coroutineContext.kernel.projectRootMeta
  if (value == null) meta.remove(root to key) else meta[root to key] = value
}
