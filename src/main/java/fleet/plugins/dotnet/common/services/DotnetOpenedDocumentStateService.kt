/*
 * Declares an RPC service entity that is both a ServiceEntity typed by
 * DotnetOpenedDocumentStateApi and an implementation of that API, identified by the API's
 * qualified name.
 */
package fleet.plugins.dotnet.common.services

import com.jetbrains.rhizomedb.Ident

import fleet.common.topology.ServiceEntity
import fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi
import fleet.rpc.Rpc

@Rpc
@Ident("fleet.plugins.dotnet.common.api.DotnetOpenedDocumentStateApi")
interface DotnetOpenedDocumentStateService: ServiceEntity<DotnetOpenedDocumentStateApi>, DotnetOpenedDocumentStateApi
