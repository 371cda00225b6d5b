// Stand-in for the host editor's service topology: a service entity names the API it serves and
// the provider whose registered implementation answers its calls.
package fleet.common.topology

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.Attributes
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.kernel.Kernel
import fleet.kernel.ResolvableApiEntity
import fleet.kernel.SharedEntity
import fleet.rpc.RemoteApi
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.remoteClient

interface ServiceProviderEntity : SharedEntity

interface ServiceEntity2 : Entity

interface ServiceEntity<T : RemoteApi<*>> : SharedEntity, ResolvableApiEntity {
  var api: String
    get() = RTget(this, Attributes.ofHostType(ServiceEntity::class, "api")) as String
    set(value) = RTset(this, Attributes.ofHostType(ServiceEntity::class, "api"), value)

  var provider: ServiceProviderEntity
    get() = RTget(this, Attributes.ofHostType(ServiceEntity::class, "provider")) as ServiceProviderEntity
    set(value) = RTset(this, Attributes.ofHostType(ServiceEntity::class, "provider"), value)

  var sourceOfTruth: ServiceEntity2?
    get() = RTget(this, Attributes.ofHostType(ServiceEntity::class, "sourceOfTruth")) as ServiceEntity2?
    set(value) = RTset(this, Attributes.ofHostType(ServiceEntity::class, "sourceOfTruth"), value)

  @Suppress("UNCHECKED_CAST")
  override fun <A> resolve(kernel: Kernel, remoteApiDescriptor: RemoteApiDescriptor<A>): A =
    remoteApiDescriptor.remoteClient(kernel.implementation(provider, remoteApiDescriptor.apiFqn) as A)

  fun resolve(kernel: Kernel, remoteApiDescriptor: RemoteApiDescriptor<T>): T = resolve<T>(kernel, remoteApiDescriptor)
}
