/*
 * Serializable per-project counts and usage against a monthly limit; absent numeric keys decode as
 * zero.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ProjectStats(
    val projectId: String = "",
    val kbCount: Int = 0,
    val sessionCount: Int = 0,
    val messageCount: Int = 0,
    val leadCount: Int = 0,
    val usedCount: Int = 0,
    val monthlyLimit: Int = 0,
)
