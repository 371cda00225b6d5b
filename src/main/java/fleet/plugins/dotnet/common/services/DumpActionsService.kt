/*
 * Declares an RPC-callable service entity exposing DumpActionsApi, registered under the API's
 * qualified name as its ident.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DumpActionsApi
import fleet.rpc.Rpc

@Rpc
@Ident("fleet.plugins.dotnet.common.api.DumpActionsApi")
interface DumpActionsService: ServiceEntity<DumpActionsApi>, DumpActionsApi
