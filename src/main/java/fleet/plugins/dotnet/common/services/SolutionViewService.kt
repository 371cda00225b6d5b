/*
 * Declares the solution view service as a service entity that also exposes SolutionViewApi over
 * RPC, identified by that API's name.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.SolutionViewApi
import fleet.rpc.Rpc

@Rpc
@Ident("fleet.plugins.dotnet.common.api.SolutionViewApi")
interface SolutionViewService : ServiceEntity<SolutionViewApi>, SolutionViewApi
