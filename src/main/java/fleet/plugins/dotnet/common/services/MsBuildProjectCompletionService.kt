/*
 * Declares the MsBuild project completion service as a database entity identified by the API's
 * name and exposed over RPC, so one type is both a ServiceEntity and the API.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.MsBuildProjectCompletionApi")
@Rpc
interface MsBuildProjectCompletionService : ServiceEntity<MsBuildProjectCompletionApi>, MsBuildProjectCompletionApi
