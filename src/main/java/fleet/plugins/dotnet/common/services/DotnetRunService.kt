/*
 * Exposes DotnetRunApi as a service entity marked for RPC, identified by the API's fully qualified
 * name.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetRunApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.DotnetRunApi")
@Rpc
interface DotnetRunService : ServiceEntity<DotnetRunApi>, DotnetRunApi
