/*
 * Serializable value that holds one framework identifier; equality and hashing compare only that
 * identifier.
 */
package fleet.plugins.dotnet.common.api

import kotlinx.serialization.Serializable

@Serializable
data class FrameworkItem(val frameworkId: String)
