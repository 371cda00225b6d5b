/*
 * Makes the project API an RPC-marked service entity, identified in the database by
 * DotnetProjectApi's fully qualified name.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetProjectApi
import fleet.rpc.Rpc

@Ident(ident = "fleet.plugins.dotnet.common.api.DotnetProjectApi")
@Rpc
interface DotnetProjectService : ServiceEntity<DotnetProjectApi>, DotnetProjectApi
