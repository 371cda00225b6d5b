/*
 * Declares a shared entity for a solution file, holding its file address, marked @Indexed, and its
 * project root, marked @CascadeDeleteBy.
 */
package fleet.plugins.dotnet.common.entities

import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.Indexed

import fleet.api.FileAddress
import fleet.common.fs.SharedProjectRootEntity
import fleet.kernel.SharedEntity

interface SolutionFileEntity : SharedEntity {
    @Indexed
    var fileAddress: FileAddress

    @CascadeDeleteBy
    var root: SharedProjectRootEntity
}
