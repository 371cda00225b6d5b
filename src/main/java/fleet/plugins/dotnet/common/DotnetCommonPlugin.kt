package fleet.plugins.dotnet.common

import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginRegistrar

/**
 * The plugin's start: hands the .NET test-location resolver to the host.
 */
class DotnetCommonPlugin : Plugin {
  /**
   * The supplier is registered, not a resolver; the host calls it to get one.
   */
  override fun load(registrar: PluginRegistrar) {
    registrar.registerTestNodeLocationResolver(DotnetTestNodeLocationResolverSupplier)
  }
}
