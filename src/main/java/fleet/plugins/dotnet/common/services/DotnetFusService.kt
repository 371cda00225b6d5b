/*
 * Combines a ServiceEntity for DotnetFusApi with that API itself, exposed over RPC under the
 * DotnetFusApi identity.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident
import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetFusApi
import fleet.rpc.Rpc

@Ident("fleet.plugins.dotnet.common.api.DotnetFusApi")
@Rpc
public interface DotnetFusService : ServiceEntity<DotnetFusApi>, DotnetFusApi
