/*
 * Declares a shared notification entity that carries a message string.
 */
package fleet.plugins.dotnet.common.entities

import fleet.common.notifications.SharedNotificationEntity

interface DownloadBackendNotificationEntity : SharedNotificationEntity {
  var message: String
}
