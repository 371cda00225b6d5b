/*
 * Makes the tracker an RPC-exposed entity type that both stores a ServiceEntity record and
 * directly offers the UnitySolutionTrackerApi calls.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi
import fleet.rpc.Rpc

@Rpc
@Ident("fleet.plugins.dotnet.common.api.UnitySolutionTrackerApi")
interface UnitySolutionTrackerService : ServiceEntity<UnitySolutionTrackerApi>, UnitySolutionTrackerApi
