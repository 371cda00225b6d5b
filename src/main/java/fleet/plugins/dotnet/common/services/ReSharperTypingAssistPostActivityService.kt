package fleet.plugins.dotnet.common.services

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.ReSharperTypingAssistPostActivityApi
import fleet.rpc.Rpc

/**
 * Serves both as a service entity and as the typing assist API it exposes.
 */
@Rpc
interface ReSharperTypingAssistPostActivityService : ServiceEntity<ReSharperTypingAssistPostActivityApi>, ReSharperTypingAssistPostActivityApi
