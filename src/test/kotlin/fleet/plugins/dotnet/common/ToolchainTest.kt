/*
 * Exercises per-root toolchain choices and the conversion of settings to ToolchainDescription.
 * Detected and user-chosen .NET CLI and MSBuild descriptions are stored on the project root. A
 * user choice is read in place of the detected one, and clearing it with null brings the detected
 * one back. Only settings with absolute paths convert to descriptions. The first test needs
 * program for projectRoot; the other two run without a kernel.
 */
package fleet.plugins.dotnet.common

import fleet.api.FileAddress
import fleet.common.FsService
import fleet.plugins.dotnet.common.features.projectModel.getActiveDotnetCli
import fleet.plugins.dotnet.common.features.projectModel.getActiveMsBuild
import fleet.plugins.dotnet.common.features.projectModel.msBuildVersion
import fleet.plugins.dotnet.common.features.projectModel.setActiveDotnetCli
import fleet.plugins.dotnet.common.features.projectModel.setActiveMsBuild
import fleet.plugins.dotnet.common.features.projectModel.setActiveUserDotnetCli
import fleet.plugins.dotnet.common.features.projectModel.setActiveUserMsBuild
import fleet.plugins.dotnet.common.features.projectModel.toRuntimeDescription
import fleet.plugins.dotnet.common.features.projectModel.withMsBuildVersion
import fleet.plugins.dotnet.common.features.settings.DotnetCli
import fleet.plugins.dotnet.common.features.settings.MsBuild
import fleet.toolchain.protocol.ToolchainDescription
import fleet.toolchain.protocol.withFromSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ToolchainTest {
  private val fs = FsService()

  @Test
  fun `the user's toolchain wins over the detected one, which comes back when the choice is cleared`() = program(open = false) {
    val detectedCli = ToolchainDescription(FileAddress("/usr/share/dotnet"), "8.0.100", ToolchainDescription.emptyProperties)
    // The user CLI comes from settings through fs, so it carries the fromSettings flag and not
    // empty properties.
    val userCli = DotnetCli("/opt/dotnet", "9.0.100").toRuntimeDescription(fs)!!
    val detectedMsBuild = ToolchainDescription(FileAddress("/usr/share/dotnet/sdk"), "17.8", ToolchainDescription.emptyProperties.withMsBuildVersion("17.8"))

    setActiveDotnetCli(projectRoot, detectedCli)
    setActiveMsBuild(projectRoot, detectedMsBuild)
    assertEquals(detectedCli, getActiveDotnetCli(projectRoot))
    setActiveUserDotnetCli(projectRoot, userCli)
    assertEquals(userCli, getActiveDotnetCli(projectRoot))
    // Choosing a user CLI leaves the active MSBuild unchanged.
    assertEquals(detectedMsBuild, getActiveMsBuild(projectRoot))
    setActiveUserDotnetCli(projectRoot, null)
    assertEquals(detectedCli, getActiveDotnetCli(projectRoot))

    setActiveUserMsBuild(projectRoot, MsBuild("/opt/msbuild").toRuntimeDescription(fs))
    // An MsBuild setting without a name takes "MsBuild" as its version.
    assertEquals("MsBuild", getActiveMsBuild(projectRoot)!!.version)
    // The root's also clears the user MSBuild before the read, so the detected description with
    // its stored 17.8 comes back.
    assertEquals("17.8", getActiveMsBuild(projectRoot.also { setActiveUserMsBuild(it, null) })!!.properties.msBuildVersion)
  }

  @Test
  fun `settings become descriptions only for absolute paths, with their own default names`() {
    // A relative path and a bare command name both give null.
    assertNull(MsBuild("tools/msbuild").toRuntimeDescription(fs))
    assertNull(DotnetCli("dotnet").toRuntimeDescription(fs))
    val cli = DotnetCli("/opt/dotnet").toRuntimeDescription(fs)!!
    assertEquals(FileAddress("/opt/dotnet"), cli.runtime)
    // A CLI without a name gets "(Unknown)" as its version, not the "MsBuild" default used for
    // MSBuild.
    assertEquals("(Unknown)", cli.version)
    assertEquals(ToolchainDescription.emptyProperties.withFromSettings(true), cli.properties)
  }

  @Test
  fun `an MSBuild version reads as Custom until one is stored`() {
    // With no version stored in the properties, msBuildVersion reads "Custom".
    assertEquals("Custom", ToolchainDescription.emptyProperties.msBuildVersion)
    assertEquals("17.9", ToolchainDescription.emptyProperties.withMsBuildVersion("17.9").msBuildVersion)
  }
}
