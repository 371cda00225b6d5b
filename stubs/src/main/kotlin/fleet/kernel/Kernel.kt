// Stand-in for the host editor's kernel: the in-memory entity database, the service
// implementations that providers register, and the plugins' registrations. It is a coroutine
// context element, and the kernel of the running coroutine is the current one on its thread.
package fleet.kernel

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.EntityDatabase
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.run.api.test.TestNodeLocationResolver
import fleet.common.topology.ServiceProviderEntity
import fleet.rpc.RemoteApiDescriptor
import fleet.util.UID
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

class Kernel : ThreadContextElement<Kernel?> {
  companion object Key : CoroutineContext.Key<Kernel> {
    private val onThread = ThreadLocal<Kernel?>()

    fun current(): Kernel = onThread.get() ?: error("no kernel is current on this thread")
  }

  override val key: CoroutineContext.Key<*> get() = Key

  val database = EntityDatabase()

  private val implementations = ConcurrentHashMap<Pair<ServiceProviderEntity, String>, Any>()

  /** Metadata JSON stored per project root and key. */
  val projectRootMeta = ConcurrentHashMap<Pair<SharedProjectRootEntity, String>, JsonElement>()

  /** The test-location resolvers that loaded plugins registered. */
  val testNodeLocationResolvers = CopyOnWriteArrayList<() -> TestNodeLocationResolver>()

  /** Makes [impl] the implementation that [provider] serves under [apiFqn]. */
  fun registerImplementation(provider: ServiceProviderEntity, apiFqn: String, impl: Any) {
    implementations[provider to apiFqn] = impl
  }

  fun implementation(provider: ServiceProviderEntity, apiFqn: String): Any =
    implementations[provider to apiFqn] ?: error("$provider serves no $apiFqn")

  override fun updateThreadContext(context: CoroutineContext): Kernel? = onThread.get().also { onThread.set(this) }

  override fun restoreThreadContext(context: CoroutineContext, oldState: Kernel?) = onThread.set(oldState)
}

val CoroutineContext.kernel: Kernel get() = this[Kernel] ?: error("no kernel in $this")

interface DurableEntity : LegacyEntity {
  var uid: UID
    get() = RTget(this, Attributes.ofHostType(DurableEntity::class, "uid")) as UID
    set(value) = RTset(this, Attributes.ofHostType(DurableEntity::class, "uid"), value)
}

interface SharedEntity : DurableEntity

interface ResolvableApiEntity : Entity {
  /** A client of the implementation behind this entity, reached through [remoteApiDescriptor]. */
  fun <A> resolve(kernel: Kernel, remoteApiDescriptor: RemoteApiDescriptor<A>): A
}
