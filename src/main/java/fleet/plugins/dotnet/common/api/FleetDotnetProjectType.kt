package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

/**
 * SdkStyle projects name an SDK on their Project element; Legacy ones do not.
 */
@Serializable
enum class FleetDotnetProjectType {
  /**
   * These are serialized by constant name, so renaming a constant changes the value on the wire.
   */
  SdkStyle,
  Legacy
}
