// Stand-in for the host editor's plugin loading: a plugin's load gets a registrar, and what it
// registers is kept by the kernel.
package fleet.kernel.plugins

import fleet.common.run.api.test.TestNodeLocationResolver
import fleet.kernel.Kernel

interface Plugin {
  fun load(registrar: PluginRegistrar)
}

interface PluginRegistrar {
  fun registerTestNodeLocationResolver(supplier: () -> TestNodeLocationResolver)
}

fun Kernel.loadPlugin(plugin: Plugin) = plugin.load(object : PluginRegistrar {
  override fun registerTestNodeLocationResolver(supplier: () -> TestNodeLocationResolver) {
    testNodeLocationResolvers.add(supplier)
  }
})
