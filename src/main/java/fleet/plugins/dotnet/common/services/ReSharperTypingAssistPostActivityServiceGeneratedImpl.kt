package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.SourcePosition
import fleet.api.workspace.document.VersionedOperation
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.Kernel
import fleet.kernel.ResolvableApiEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi
import fleet.rpc.RemoteApiDescriptor
import fleet.util.UID

import kotlin.coroutines.coroutineContext

/**
 * entitySchema supplies the attribute id that every property below uses; the schema's create
 * passes itself in here.
 */
class ReSharperTypingAssistPostActivityServiceGeneratedImpl(
  eid: Int,
  initialized: kotlin.Boolean,
  val entitySchema: ReSharperTypingAssistPostActivityServiceGeneratedSchema
): BaseEntity(eid = eid, entityType = ReSharperTypingAssistPostActivityService::class, initialized = initialized),
    ReSharperTypingAssistPostActivityService {
  /**
   * The cast fails if the stored value is null or not a UID, so this attribute must be set before
   * it is read; the same holds for api and provider.
   */
  override var uid: UID
    get() = RTget(this, entitySchema.uidAttr) as UID
    set(value) = RTset(this, entitySchema.uidAttr, value)

  override var api: String
    get() = RTget(this, entitySchema.apiAttr) as String
    set(value) = RTset(this, entitySchema.apiAttr, value)

  override var provider: ServiceProviderEntity
    get() = RTget(this, entitySchema.providerAttr) as ServiceProviderEntity
    set(value) = RTset(this, entitySchema.providerAttr, value)

  /**
   * Unlike the other properties, the nullable cast lets an unset attribute read back as null.
   */
  override var sourceOfTruth: ServiceEntity2?
    get() = RTget(this, entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) = RTset(this, entitySchema.sourceOfTruthAttr, value)

  /**
   * Resolution happens again on every call and needs a kernel in the current coroutine context.
   * The VersionedOperation comes straight from the resolved API.
   */
  override suspend fun formatBlock(leftBrace: SourcePosition,
      rightBrace: SourcePosition,
      caret: SourcePosition): VersionedOperation =
      (this as
      ResolvableApiEntity).resolve(coroutineContext.kernel,
      fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApiRemoteApiDescriptorImpl).formatBlock(
      leftBrace, rightBrace, caret)

  override suspend fun formatStatement(caret: SourcePosition): VersionedOperation =
      (this as
      ResolvableApiEntity).resolve(coroutineContext.kernel,
      fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApiRemoteApiDescriptorImpl).formatStatement(caret)

  override suspend fun formatBlockByClosingBrace(caret: SourcePosition): VersionedOperation =
      (this as
      ResolvableApiEntity).resolve(coroutineContext.kernel,
      fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApiRemoteApiDescriptorImpl).formatBlockByClosingBrace(caret)

  override fun resolve(kernel: Kernel,
      remoteApiDescriptor: RemoteApiDescriptor<ReSharperTypingAssistPostActivityApi>):
      ReSharperTypingAssistPostActivityApi = super<ReSharperTypingAssistPostActivityService>.resolve(kernel,
      remoteApiDescriptor)
}
