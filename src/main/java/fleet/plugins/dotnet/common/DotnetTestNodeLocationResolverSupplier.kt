/*
 * Hands out the shared .NET test location resolver object through a no-argument function.
 */
package fleet.plugins.dotnet.common

internal object DotnetTestNodeLocationResolverSupplier : () -> fleet.common.run.api.test.TestNodeLocationResolver {
  override fun invoke(): fleet.common.run.api.test.TestNodeLocationResolver = fleet.plugins.dotnet.common.DotnetTestNodeLocationResolver
}
