/*
 * Describes operations on a project model as one serializable sealed type: a diff marked as
 * already applied, a diff to apply, and moving a file, removing a file or removing a directory.
 * The three file operations each carry a send channel, serialized with SendChannelSerializer, that
 * takes an IOError or null.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.IOError
import fleet.api.codeinsight.GlobalDiff
import fleet.rpc.core.SendChannelSerializer
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.Serializable

@Serializable
sealed interface ProjectModelOperation {
  /**
   * Has the same payload as ApplyDiff, so handlers can tell the two cases apart only by their
   * class.
   */
  @Serializable
  data class AlreadyAppliedDiff(val diff: GlobalDiff) : ProjectModelOperation

  @Serializable
  data class ApplyDiff(val diff: GlobalDiff) : ProjectModelOperation

  @Serializable
  data class MoveFile(val oldAddress: FileAddress,
                      val newAddress: FileAddress,
                      @Serializable(with = SendChannelSerializer::class) val complete: SendChannel<IOError?>) : ProjectModelOperation

  @Serializable
  data class RemoveFile(val address: FileAddress,
                        @Serializable(with = SendChannelSerializer::class) val complete: SendChannel<IOError?>) : ProjectModelOperation

  @Serializable
  data class RemoveDirectory(val address: FileAddress,
                             @Serializable(with = SendChannelSerializer::class) val complete: SendChannel<IOError?>) : ProjectModelOperation
}
