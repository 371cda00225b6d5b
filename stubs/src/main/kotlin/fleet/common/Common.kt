// Stand-in for the host editor's file-system service and progress providers.
package fleet.common

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.BackendProgress
import fleet.api.FileAddress
import java.io.File

/** The local file system. */
class FsService

/** The address of [path] on [fs]: a failure unless the path is absolute. */
fun fileAddress(fs: FsService, path: String): Result<FileAddress> =
  if (File(path).isAbsolute) Result.success(FileAddress(path))
  else Result.failure(IllegalArgumentException("not an absolute path: $path"))

interface GlobalProgressProvider : Entity {
  fun available(): Boolean

  @Suppress("UNCHECKED_CAST")
  var progresses: List<BackendProgress>?
    get() = RTget(this, Attributes.ofHostType(GlobalProgressProvider::class, "progresses")) as List<BackendProgress>?
    set(value) = RTset(this, Attributes.ofHostType(GlobalProgressProvider::class, "progresses"), value)
}
