package fleet.plugins.dotnet.common.services

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.ReSharperProjectModelApi
import fleet.rpc.Rpc

@Rpc
interface ReSharperProjectModelService : ServiceEntity<ReSharperProjectModelApi>, ReSharperProjectModelApi
