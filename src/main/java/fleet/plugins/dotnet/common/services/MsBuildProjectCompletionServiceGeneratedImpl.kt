/*
 * Represents one MsBuildProjectCompletionService record in the entity database and forwards its
 * completion calls to a live API implementation. Each property reads or writes one attribute
 * through RTget and RTset, keyed by an attribute id that the shared entitySchema supplies. Those
 * ids come from MsBuildProjectCompletionServiceGeneratedRegistrar, and instances are created by
 * that schema's create, so the schema must be registered before any entity is built. Each API
 * method finds its target by calling resolve with the kernel from the caller's coroutine context
 * and then passes its arguments through unchanged.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.api.FileAddress
import fleet.common.topology.ServiceEntity2
import fleet.common.topology.ServiceProviderEntity
import fleet.kernel.kernel
import fleet.kernel.Kernel
import fleet.kernel.ResolvableApiEntity
import fleet.plugins.dotnet.common.api.FrameworkItem
import fleet.plugins.dotnet.common.api.LangVersionItem
import fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi
import fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApiRemoteApiDescriptorImpl
import fleet.plugins.dotnet.common.api.MsBuildProjectCompletionResponse
import fleet.plugins.dotnet.common.api.PackageItemsResults
import fleet.plugins.dotnet.common.api.PackageVersionsResults
import fleet.plugins.dotnet.common.api.ProjectReferenceItem
import fleet.rpc.RemoteApiDescriptor
import fleet.util.UID

import kotlin.coroutines.coroutineContext

/**
 * eid and initialized go straight to BaseEntity, tagged with the MsBuildProjectCompletionService
 * type. entitySchema is the factory that created this instance and is the only source of attribute
 * ids.
 */
class MsBuildProjectCompletionServiceGeneratedImpl(eid: Int,
                                            initialized: Boolean,
                                            val entitySchema: MsBuildProjectCompletionServiceGeneratedSchema) : BaseEntity(eid = eid, entityType = MsBuildProjectCompletionService::class, initialized = initialized), MsBuildProjectCompletionService {

    /**
     * The cast is to a non-null UID, so reading this attribute while it holds null throws instead
     * of returning null.
     */
    override var uid: UID
        get() = RTget(attr = entitySchema.uidAttr) as UID
        set(v: UID) = RTset(attr = entitySchema.uidAttr, value = v)

    /**
     * Follows the same non-null cast pattern as uid, keyed by apiAttr.
     */
    override var api: String
        get() = RTget(attr = entitySchema.apiAttr) as String
        set(v: String) = RTset(attr = entitySchema.apiAttr, value = v)

    /**
     * Stores the provider entity under providerAttr; the getter uses the same non-null cast as
     * uid.
     */
    override var provider: ServiceProviderEntity
        get() = RTget(attr = entitySchema.providerAttr) as ServiceProviderEntity
        set(v: ServiceProviderEntity) = RTset(attr = entitySchema.providerAttr, value = v)

    /**
     * Unlike the other properties, the cast is to a nullable type, so a null value reads back as
     * null without failing.
     */
    override var sourceOfTruth: ServiceEntity2?
        get() = RTget(attr = entitySchema.sourceOfTruthAttr) as ServiceEntity2?
        set(v: ServiceEntity2?) = RTset(attr = entitySchema.sourceOfTruthAttr, value = v)

    // Each API call is forwarded to the implementation resolved through the kernel of the calling coroutine.
    override suspend fun getProjectReferences(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<ProjectReferenceItem>> {
        // The kernel is taken from the caller's coroutine context, so the call must run inside a coroutine that
        // carries a kernel.
        // The cast lets the call go through the ResolvableApiEntity resolve with the
        // MsBuildProjectCompletionApi descriptor; the result is resolved again on every call, not
        // cached.
        return (this as ResolvableApiEntity).resolve(coroutineContext.kernel, MsBuildProjectCompletionApiRemoteApiDescriptorImpl).getProjectReferences(projectPath)
    }

    /**
     * Runs through the same kernel-based resolve as getProjectReferences, so it also needs a
     * kernel in the calling coroutine's context.
     */
    override suspend fun getAvailableProjectLanguageVersions(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<LangVersionItem>> {
        return (this as ResolvableApiEntity).resolve(coroutineContext.kernel, MsBuildProjectCompletionApiRemoteApiDescriptorImpl).getAvailableProjectLanguageVersions(projectPath)
    }

    /**
     * Uses the same resolve-then-call path, returning the framework list from the resolved API.
     */
    override suspend fun getAvailableTargetFrameworks(projectPath: FileAddress): MsBuildProjectCompletionResponse<List<FrameworkItem>> {
        return (this as ResolvableApiEntity).resolve(coroutineContext.kernel, MsBuildProjectCompletionApiRemoteApiDescriptorImpl).getAvailableTargetFrameworks(projectPath)
    }

    /**
     * searchString reaches the resolved API unchanged; no filtering or trimming happens here.
     */
    override suspend fun getPackages(projectPath: FileAddress, searchString: String): MsBuildProjectCompletionResponse<PackageItemsResults> {
        return (this as ResolvableApiEntity).resolve(coroutineContext.kernel, MsBuildProjectCompletionApiRemoteApiDescriptorImpl).getPackages(projectPath, searchString)
    }

    /**
     * packageId is passed through as given, after projectPath, in the same order as the API
     * signature.
     */
    override suspend fun getPackageVersions(projectPath: FileAddress, packageId: String): MsBuildProjectCompletionResponse<PackageVersionsResults> {
        return (this as ResolvableApiEntity).resolve(coroutineContext.kernel, MsBuildProjectCompletionApiRemoteApiDescriptorImpl).getPackageVersions(projectPath, packageId)
    }

    /**
     * Defers to the default resolve that comes with MsBuildProjectCompletionService, naming that
     * supertype explicitly so the call cannot bind to another inherited version.
     */
    override fun resolve(kernel: Kernel, remoteApiDescriptor: RemoteApiDescriptor<MsBuildProjectCompletionApi>): MsBuildProjectCompletionApi {
        return super<MsBuildProjectCompletionService>.resolve(kernel, remoteApiDescriptor)
    }
}
