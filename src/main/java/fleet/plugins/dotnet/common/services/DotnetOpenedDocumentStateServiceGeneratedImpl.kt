/*
 * Entity implementation of DotnetOpenedDocumentStateService whose state lives in database
 * attributes and whose API calls are forwarded elsewhere. Each property reads and writes through
 * RTget and RTset, using the attribute id held by entitySchema. The casts assume the stored values
 * have the declared types. Each API method resolves this entity, with the kernel from the caller's
 * coroutine context and the API descriptor, into an API instance and calls the same method on it.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetDocumentState
import fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.util.UID

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow

/**
 * eid and initialized go straight to BaseEntity, tagged with the service interface class.
 */
class DotnetOpenedDocumentStateServiceGeneratedImpl(
  eid: Int,
  initialized: Boolean,
  val entitySchema: DotnetOpenedDocumentStateServiceGeneratedSchema
) : BaseEntity(eid, DotnetOpenedDocumentStateService::class, initialized),
  DotnetOpenedDocumentStateService {

  override var uid: UID
    get() = this.RTget(this.entitySchema.uidAttr) as UID
    set(value) = this.RTset(this.entitySchema.uidAttr, value)

  override var api: String
    get() = this.RTget(this.entitySchema.apiAttr) as String
    set(value) = this.RTset(this.entitySchema.apiAttr, value)

  override var provider: ServiceProviderEntity
    get() = this.RTget(this.entitySchema.providerAttr) as ServiceProviderEntity
    set(value) = this.RTset(this.entitySchema.providerAttr, value)

  /**
   * This is the only nullable cast, so a null stored value is returned as null, while the other
   * three casts would throw on null.
   */
  override var sourceOfTruth: ServiceEntity2?
    get() = this.RTget(this.entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) = this.RTset(this.entitySchema.sourceOfTruthAttr, value)

  /**
   * Resolution runs again on every call, and no resolved instance is kept between calls.
   */
  override suspend fun subscribeForDocumentState(): Flow<DotnetDocumentState> {
    return (this.resolve(coroutineContext.kernel, DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl)).subscribeForDocumentState()
  }
  override suspend fun changeContext(uid: CodeInsightDocumentId, descriptor: FleetDotnetProjectDescriptor): Unit {
    return (this.resolve(coroutineContext.kernel, DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl)).changeContext(uid, descriptor)
  }
  override suspend fun calculateProjectPath(descriptor: FleetDotnetProjectDescriptor): FileAddress {
    return (this.resolve(coroutineContext.kernel, DotnetOpenedDocumentStateApiRemoteApiDescriptorImpl)).calculateProjectPath(descriptor)
  }
}
