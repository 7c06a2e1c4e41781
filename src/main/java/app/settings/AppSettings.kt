/*
 * Holds one decoded snapshot of the stored app settings, as SettingsRepository.settingsFlow builds
 * it from the preferences on each change.
 */
package app.settings

import app.model.UserSummary

/**
 * Missing or blank strings arrive as empty strings. The timeline, privacy and notification flags
 * default to true and the other flags to false. cachedUser is null when nothing is stored.
 */
data class AppSettings(
    val baseUrl: String,
    val baseUrlHistory: List<String>,
    val lastLoginName: String,
    val loginNameHistory: List<String>,
    val loginPhoneHistory: List<String>,
    val publicEmbedKey: String,
    val sourceUrl: String,
    val visitorId: String,
    val selectedProjectId: String,
    val timelineCentered: Boolean,
    val developerModeEnabled: Boolean,
    val privacyPersonalizedExperience: Boolean,
    val privacyUsageDiagnostics: Boolean,
    val notificationPushEnabled: Boolean,
    val notificationAiReplyEnabled: Boolean,
    val notificationLeadEnabled: Boolean,
    val generalExitConfirmationEnabled: Boolean,
    val biometricUnlockEnabled: Boolean,
    val appLockPinHash: String,
    val appLanguage: Language,
    val businessFeatureOrder: List<String>,
    val cachedUser: UserSummary?
)
