// Stand-in for the host editor's test tree: test nodes carry metadata, and the host asks the
// resolvers that plugins registered where a node's test is.
package fleet.common.run.api.test

import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.Location
import fleet.api.ProjectRoot
import fleet.kernel.SharedEntity
import fleet.kernel.kernel
import fleet.util.openmap.SerializableKey
import fleet.util.openmap.SerializableOpenMap
import kotlin.coroutines.coroutineContext

interface TestNodeMetadataDomain

interface TestNodeMetadata<T> {
  val key: SerializableKey<T, TestNodeMetadataDomain>
}

interface TestNodeEntity : SharedEntity {
  @Suppress("UNCHECKED_CAST")
  var metadata: SerializableOpenMap<TestNodeMetadataDomain>
    get() = RTget(this, Attributes.ofHostType(TestNodeEntity::class, "metadata")) as SerializableOpenMap<TestNodeMetadataDomain>? ?: SerializableOpenMap()
    set(value) = RTset(this, Attributes.ofHostType(TestNodeEntity::class, "metadata"), value)
}

interface TestNodeLocationResolver {
  suspend fun findTestLocation(node: TestNodeEntity, projectRoot: ProjectRoot?): Location
}

/** The first location other than Unknown that a registered resolver gives for [node]. */
suspend fun findTestLocation(node: TestNodeEntity, projectRoot: ProjectRoot?): Location =
  coroutineContext.kernel.testNodeLocationResolvers.asSequence().map { it() }
    .firstNotNullOfOrNull { resolver -> resolver.findTestLocation(node, projectRoot).takeIf { it != Location.Unknown } }
    ?: Location.Unknown
