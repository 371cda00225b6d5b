/*
 * Declares an RPC service entity that combines ServiceEntity bookkeeping with the
 * ActiveSolutionApi operations under a fixed Ident.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.ActiveSolutionApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.ActiveSolutionApi")
@Rpc
interface ActiveSolutionService: ServiceEntity<ActiveSolutionApi>, ActiveSolutionApi
