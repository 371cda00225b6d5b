/*
 * Declares a service entity that also implements DotnetBuildApi, identified by that API's
 * qualified name and marked for RPC.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetBuildApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.DotnetBuildApi")
@Rpc
interface DotnetBuildService : ServiceEntity<DotnetBuildApi>, DotnetBuildApi
