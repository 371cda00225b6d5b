/*
 * Defines three restore-before-build choices; name() yields these exact lowercase identifiers.
 */
package fleet.plugins.dotnet.common.features.settings

enum class NugetRestoreBeforeBuildState {
    never, ifNoSmartMode, force
}
