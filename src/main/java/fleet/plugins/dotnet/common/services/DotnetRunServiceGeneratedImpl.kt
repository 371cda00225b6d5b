/*
 * Implements DotnetRunService as a database entity. Each property reads and writes its value
 * through an attribute id held by the schema object passed to the constructor. The two service
 * methods resolve a DotnetRunApi from the kernel found in the caller's coroutine context and
 * forward the call to it unchanged.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset
import fleet.api.FileAddress
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.plugins.dotnet.common.api.DotnetRunApi
import fleet.plugins.dotnet.common.api.DotnetRunApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.LaunchSettingsProfile
import fleet.util.UID
import kotlin.coroutines.coroutineContext

class DotnetRunServiceGeneratedImpl
  : BaseEntity,
    DotnetRunService
{
  // The getter casts the stored value to the non-null UID type, so a null value throws instead of
  // being returned.
  override var uid: UID
    get() = this.RTget(this.entitySchema.uidAttr) as UID
    set(value) {
      this.RTset(this.entitySchema.uidAttr, value)
    }

  override var api: String
    get() = this.RTget(this.entitySchema.apiAttr) as String
    set(value) {
      this.RTset(this.entitySchema.apiAttr, value)
    }

  override var provider: ServiceProviderEntity
    get() = this.RTget(this.entitySchema.providerAttr) as ServiceProviderEntity
    set(value) {
      this.RTset(this.entitySchema.providerAttr, value)
    }

  // Unlike the other three properties, this one casts to a nullable type, so an absent value reads
  // as null.
  override var sourceOfTruth: ServiceEntity2?
    get() = this.RTget(this.entitySchema.sourceOfTruthAttr) as ServiceEntity2?
    set(value) {
      this.RTset(this.entitySchema.sourceOfTruthAttr, value)
    }

  // Every accessor reads its attribute id from here, so it is assigned in the constructor before
  // any property can be used.
  val entitySchema: DotnetRunServiceGeneratedSchema

  constructor(
    eid: Int,
    initialized: Boolean,
    entitySchema: DotnetRunServiceGeneratedSchema,
  ) : super(eid, DotnetRunService::class, initialized) {
    this.entitySchema = entitySchema
  }

  // Resolves the API again on every call, using the kernel of the current coroutine, then
  // delegates; a null profile passes through as null.
  override suspend fun describeLaunchSettingsProfile(
    projectPath: FileAddress,
    profileName: String,
  ): LaunchSettingsProfile? = this.resolve<DotnetRunApi>(coroutineContext.kernel, DotnetRunApiRemoteApiDescriptorImpl).describeLaunchSettingsProfile(projectPath, profileName)

  // Same resolve-and-delegate path; the resulting list is returned as is.
  override suspend fun getMsBuildProjectPaths(projectFiles: List<FileAddress>): List<String> = this.resolve<DotnetRunApi>(coroutineContext.kernel, DotnetRunApiRemoteApiDescriptorImpl).getMsBuildProjectPaths(projectFiles)
}
