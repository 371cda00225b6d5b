@file:JvmName("BuildToolsKt")

package fleet.plugins.dotnet.common.features.projectModel

import fleet.common.FsService
import fleet.common.fileAddress
import fleet.common.fs.SharedProjectRootEntity
import fleet.common.project.overrideSharedProjectRootMetaEntity
import fleet.plugins.dotnet.common.features.settings.DotnetCli
import fleet.plugins.dotnet.common.features.settings.MsBuild
import fleet.toolchain.common.api.queryProjectRootRuntimeDescriptor
import fleet.toolchain.protocol.ToolchainDescription
import fleet.toolchain.protocol.ToolchainKind
import fleet.toolchain.protocol.toJsonElement
import fleet.toolchain.protocol.withFromSettings
import fleet.util.openmap.SerializableKey
import fleet.util.openmap.SerializableOpenMap

import kotlinx.serialization.builtins.serializer

val dotnetRuntimeKind = ToolchainKind(".NET CLI")

val msBuildRuntimeKind = ToolchainKind("MSBuild")

fun getActiveDetectedMsBuild(root: SharedProjectRootEntity): ToolchainDescription? = queryProjectRootRuntimeDescriptor(root.fileAddress, "resharper-content-root", msBuildSetting)

fun getActiveUserMsBuild(root: SharedProjectRootEntity): ToolchainDescription? = queryProjectRootRuntimeDescriptor(root.fileAddress, "resharper-content-root", msBuildUserSetting)

fun getActiveDetectedDotnetCli(root: SharedProjectRootEntity): ToolchainDescription? = queryProjectRootRuntimeDescriptor(root.fileAddress, "resharper-content-root", dotnetSetting)

fun getActiveUserDotnetCli(root: SharedProjectRootEntity): ToolchainDescription? = queryProjectRootRuntimeDescriptor(root.fileAddress, "resharper-content-root", dotnetUserSetting)

fun getActiveDotnetCli(root: SharedProjectRootEntity): ToolchainDescription? {
  // The user entry wins whenever present; if only the detected entry exists it is returned, and
  // null comes back when neither is set.
  return getActiveUserDotnetCli(root) ?: getActiveDetectedDotnetCli(root)
}

fun getActiveMsBuild(root: SharedProjectRootEntity): ToolchainDescription? = getActiveUserMsBuild(root) ?: getActiveDetectedMsBuild(root)

/**
 * Writes the user key, so a later getActiveMsBuild returns this value ahead of the detected one; a
 * null description passes a null element.
 */
suspend fun setActiveUserMsBuild(root: SharedProjectRootEntity, description: ToolchainDescription?) {
  overrideSharedProjectRootMetaEntity(root, msBuildUserSetting, description?.toJsonElement(), root.configurators.first())
}

suspend fun setActiveUserDotnetCli(root: SharedProjectRootEntity, description: ToolchainDescription?) {
  overrideSharedProjectRootMetaEntity(root, dotnetUserSetting, description?.toJsonElement(), root.configurators.first())
}

/**
 * Writes the detected key, not the user key, so a user entry already set still takes precedence on
 * read.
 */
suspend fun setActiveMsBuild(root: SharedProjectRootEntity, description: ToolchainDescription?) {
  overrideSharedProjectRootMetaEntity(root, msBuildSetting, description?.toJsonElement(), root.configurators.first())
}

suspend fun setActiveDotnetCli(root: SharedProjectRootEntity, description: ToolchainDescription?) {
  overrideSharedProjectRootMetaEntity(root, dotnetSetting, description?.toJsonElement(), root.configurators.first())
}

val SerializableOpenMap<ToolchainDescription.ToolchainPropertiesDomain>.msBuildVersion: String
  get() {
    // Descriptions without the version key report "Custom".
    return this.get(versionKey) ?: "Custom"
  }

fun SerializableOpenMap<ToolchainDescription.ToolchainPropertiesDomain>.withMsBuildVersion(version: String): SerializableOpenMap<ToolchainDescription.ToolchainPropertiesDomain> {
  // Sets the version under the shared key, replacing any earlier value.
  return this.assoc(versionKey, version)
}

fun MsBuild.toRuntimeDescription(fsService: FsService): ToolchainDescription? {
  // An unresolvable path makes getOrNull yield null, so no description is built; a missing name
  // falls back to "MsBuild".
  return fileAddress(fsService, path).getOrNull()?.let { fileAddress ->
    ToolchainDescription(
      runtime = fileAddress,
      version = name ?: "MsBuild",
      properties = ToolchainDescription.emptyProperties.withFromSettings(true)
    )
  }
}

fun DotnetCli.toRuntimeDescription(fsService: FsService): ToolchainDescription? {
  // Same flow as the MSBuild conversion, with "(Unknown)" as the fallback version.
  return fileAddress(fsService, path).getOrNull()?.let { fileAddress ->
    ToolchainDescription(
      runtime = fileAddress,
      version = name ?: "(Unknown)",
      properties = ToolchainDescription.emptyProperties.withFromSettings(true)
    )
  }
}

private const val msBuildSetting = "msbuild"
private const val dotnetSetting = "dotnetCli"
/**
 * User keys add a ".user" suffix so both entries can be stored side by side.
 */
private const val msBuildUserSetting = "msbuild.user"
private const val dotnetUserSetting = "dotnetCli.user"

/**
 * Single key read by msBuildVersion and written by withMsBuildVersion.
 */
private val versionKey = SerializableKey<String, ToolchainDescription.ToolchainPropertiesDomain>("msbuild.version", String.serializer())
