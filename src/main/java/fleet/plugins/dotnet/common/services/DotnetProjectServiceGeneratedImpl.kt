/*
 * Backs a DotnetProjectService entity with database attributes and forwards its project operations
 * to a resolved API. Each property reads or writes through RTget and RTset, using the attribute id
 * held by the schema object, and the getter casts whatever is stored to the declared type. The
 * four suspend methods each pass the calling coroutine's kernel and
 * DotnetProjectApiRemoteApiDescriptorImpl to resolve, then delegate with the same arguments.
 * Resolution happens again on every call, so each call needs a kernel in its coroutine context.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.FileAddress
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetProjectApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.DotnetProjectProperties
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.plugins.dotnet.common.entities.TargetFramework
import fleet.util.UID

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow

/**
 * eid and initialized go straight to BaseEntity. entitySchema is the factory that builds this
 * instance and supplies the attribute id that every accessor uses.
 */
class DotnetProjectServiceGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  val entitySchema: DotnetProjectServiceGeneratedSchema,
) : BaseEntity(eid, DotnetProjectService::class, initialized), DotnetProjectService {
  override var uid: UID
    get() = RTget(entitySchema.uidAttr) as UID
    set(value) {
      RTset(entitySchema.uidAttr, value)
    }

  /**
   * Reads and writes the attribute that the registrar finds for ServiceEntity's api, so this value
   * is the same stored value seen through that interface.
   */
  override var api: String
    get() = RTget(entitySchema.apiAttr) as String
    set(value) {
      RTset(entitySchema.apiAttr, value)
    }

  override var provider: ServiceProviderEntity
    get() = RTget(entitySchema.providerAttr) as ServiceProviderEntity
    set(value) {
      RTset(entitySchema.providerAttr, value)
    }

  /**
   * Only this cast allows null, so a null read comes back as null here, while the non-null casts
   * in the other three getters would throw.
   */
  override var sourceOfTruth: ServiceEntity2?
    get() = RTget(entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) {
      RTset(entitySchema.sourceOfTruthAttr, value)
    }

  // The calls below are forwarded to the API resolved through the current coroutine's kernel.
  override suspend fun calculateOutputPath(projectPath: FileAddress, targetFramework: String?): FileAddress? =
    resolve(coroutineContext.kernel, DotnetProjectApiRemoteApiDescriptorImpl).calculateOutputPath(projectPath, targetFramework)

  /**
   * The API is resolved when this suspend call runs, not when the returned flow is later
   * collected.
   */
  override suspend fun subscribeProjectProperties(descriptor: FleetDotnetProjectDescriptor): Flow<DotnetProjectProperties> =
    resolve(coroutineContext.kernel, DotnetProjectApiRemoteApiDescriptorImpl).subscribeProjectProperties(descriptor)

  override suspend fun calculateProjectProperties(descriptor: FleetDotnetProjectDescriptor): DotnetProjectProperties =
    resolve(coroutineContext.kernel, DotnetProjectApiRemoteApiDescriptorImpl).calculateProjectProperties(descriptor)

  override suspend fun changeTargetFramework(descriptor: FleetDotnetProjectDescriptor, framework: TargetFramework) {
    resolve(coroutineContext.kernel, DotnetProjectApiRemoteApiDescriptorImpl).changeTargetFramework(descriptor, framework)
  }
}
