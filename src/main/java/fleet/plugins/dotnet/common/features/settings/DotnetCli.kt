/*
 * Serializable setting: a path the schema marks as an absolute existing directory, plus an
 * optional name defaulting to null.
 */
package fleet.plugins.dotnet.common.features.settings

import fleet.schema.protocol.AbsoluteExistingDirectoryPathKind
import fleet.schema.protocol.Schema
import kotlinx.serialization.Serializable

@Serializable
data class DotnetCli(@Schema.DataKind(AbsoluteExistingDirectoryPathKind::class) val path: String, val name: String? = null)
