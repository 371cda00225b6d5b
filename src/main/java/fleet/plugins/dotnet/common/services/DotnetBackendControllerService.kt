/*
 * Declares an RPC service entity that combines ServiceEntity bookkeeping with
 * DotnetBackendControllerApi operations, identified by its Ident name.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetBackendControllerApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.DotnetBackendControllerApi")
@Rpc
interface DotnetBackendControllerService: ServiceEntity<DotnetBackendControllerApi>, DotnetBackendControllerApi
