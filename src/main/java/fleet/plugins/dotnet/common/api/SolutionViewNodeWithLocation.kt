package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress

/**
 * A solution view node that points at a file.
 */
interface SolutionViewNodeWithLocation {
  /**
   * Declared as val, so an implementer needs to expose only a getter.
   */
  val fileAddress: FileAddress
}
