/*
 * Shared entity type whose single declared attribute references a UnitySolutionTrackerService.
 */
package fleet.plugins.dotnet.common.api

import com.jetbrains.rhizomedb.CascadeDeleteBy

interface UnitySolutionMarkerEntity : fleet.kernel.SharedEntity {
  @CascadeDeleteBy
  var service: fleet.plugins.dotnet.common.services.UnitySolutionTrackerService
}
