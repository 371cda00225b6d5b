/*
 * Carries a unit test's source position as serializable test node metadata, stored and looked up
 * under a single string-named key.
 */
package fleet.plugins.dotnet.common

import fleet.api.SourcePosition
import fleet.common.run.api.test.TestNodeMetadata
import fleet.common.run.api.test.TestNodeMetadataDomain
import fleet.util.openmap.SerializableKey
import kotlinx.serialization.Serializable

@Serializable
data class DotnetUnitTestTreeNodePayload(
  val unitTestLocation: SourcePosition,
) : TestNodeMetadata<DotnetUnitTestTreeNodePayload> {
  /**
   * Every instance reports the companion key, so metadata maps file it under the same key the
   * resolver reads.
   */
  override val key: SerializableKey<DotnetUnitTestTreeNodePayload, TestNodeMetadataDomain>
    get() = KEY

  companion object {
    /**
     * Pairs the key name with the generated serializer.
     */
    val KEY: SerializableKey<DotnetUnitTestTreeNodePayload, TestNodeMetadataDomain> =
      SerializableKey("dotnet_unit_test_node_payload", serializer())
  }
}
