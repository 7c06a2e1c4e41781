package app.settings

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.locale.LocaleHelper
import app.model.UserSummary
import app.support.PinValidator
import app.util.StringListCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.security.MessageDigest
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SettingsRepository(context: Application) {
    val appContext: Context = context

    val json = Json { ignoreUnknownKeys = true }

    /**
     * Every read maps missing or blank strings to empty, and booleans without a stored value
     * default as shown: timeline, privacy and notification flags default to true, the rest to
     * false.
     */
    val settingsFlow: Flow<AppSettings> = appContext.dataStore.data.map { preferences ->
        AppSettings(
            baseUrl = preferences[baseUrlKey]?.takeIf { it.isNotBlank() } ?: "",
            baseUrlHistory = StringListCodec.split(preferences[baseUrlHistoryKey]),
            lastLoginName = preferences[lastLoginNameKey]?.takeIf { it.isNotBlank() } ?: "",
            loginNameHistory = StringListCodec.split(preferences[loginNameHistoryKey]),
            loginPhoneHistory = StringListCodec.split(preferences[loginPhoneHistoryKey]),
            publicEmbedKey = preferences[publicEmbedKeyKey]?.takeIf { it.isNotBlank() } ?: "",
            sourceUrl = preferences[sourceUrlKey]?.takeIf { it.isNotBlank() } ?: "",
            visitorId = preferences[visitorIdKey]?.takeIf { it.isNotBlank() } ?: "",
            selectedProjectId = preferences[selectedProjectIdKey]?.takeIf { it.isNotBlank() } ?: "",
            timelineCentered = if (preferences.contains(timelineCenteredKey)) preferences[timelineCenteredKey] ?: true else true,
            developerModeEnabled = preferences[developerModeEnabledKey] ?: false,
            privacyPersonalizedExperience = if (preferences.contains(privacyPersonalizedExperienceKey)) preferences[privacyPersonalizedExperienceKey] ?: true else true,
            privacyUsageDiagnostics = if (preferences.contains(privacyUsageDiagnosticsKey)) preferences[privacyUsageDiagnosticsKey] ?: true else true,
            notificationPushEnabled = if (preferences.contains(notificationPushEnabledKey)) preferences[notificationPushEnabledKey] ?: true else true,
            notificationAiReplyEnabled = if (preferences.contains(notificationAiReplyEnabledKey)) preferences[notificationAiReplyEnabledKey] ?: true else true,
            notificationLeadEnabled = if (preferences.contains(notificationLeadEnabledKey)) preferences[notificationLeadEnabledKey] ?: true else true,
            generalExitConfirmationEnabled = preferences[generalExitConfirmationEnabledKey] ?: false,
            biometricUnlockEnabled = preferences[biometricUnlockEnabledKey] ?: false,
            appLockPinHash = preferences[appLockPinHashKey]?.takeIf { it.isNotBlank() } ?: "",
            appLanguage = Language.fromTag(preferences[appLanguageKey] ?: LocaleHelper.loadAppLanguage(appContext).tag),
            businessFeatureOrder = QuickFeatureOrderCodec.decode(preferences[quickFeatureOrderKey]),
            cachedUser = preferences[cachedUserKey]?.takeIf { it.isNotBlank() }?.let { json.decodeFromString<UserSummary>(it) }
        )
    }

    suspend fun getOrCreateVisitorId(): String {
        val existing = appContext.dataStore.data.first()[visitorIdKey]
        if (!existing.isNullOrBlank()) return existing
        // Prefixed random UUID, for example "android_" followed by 36 characters.
        val generated = "android_${UUID.randomUUID()}"
        // Two concurrent first calls can each generate an id; the later write wins and the earlier
        // caller keeps a value no longer stored.
        appContext.dataStore.edit(SettingsUpdateContinuation(generated, 0))
        return generated
    }

    suspend fun verifyPin(pin: String): Boolean {
        val stored = appContext.dataStore.data.first()[appLockPinHashKey].orEmpty()
        // An invalid PIN or no stored hash is always a mismatch, so an unset lock never unlocks.
        if (!PinValidator.isValid(pin) || stored.isBlank()) return false
        // Stored format is "salt:hash"; limit 2 keeps any further colons inside the hash part.
        val parts = stored.split(':', limit = 2)
        if (parts.size != 2 || parts[0].isBlank() || parts[1].isBlank()) return false
        // Constant-time comparison so the time taken does not reveal how many leading bytes
        // matched.
        return MessageDigest.isEqual(PinValidator.hash(pin, parts[0]).toByteArray(Charsets.UTF_8), parts[1].toByteArray(Charsets.UTF_8))
    }

    /** The DataStore ("app_settings") all these settings live in. */
    val store: DataStore<Preferences>
        get() = appContext.dataStore

    /** Makes url the current service URL and puts it first in the URL history. */
    suspend fun saveServiceUrl(url: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(url, 4))
    }

    /** Picking a URL, like saving one, makes it current and first in the history. */
    suspend fun updateBaseUrl(url: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(url, 4))
    }

    /** Applying a typed URL stores it the same way as saving it. */
    suspend fun applyServiceUrl(url: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(url, 4))
    }

    /** Drops url from the history only; the current service URL is left as it is. */
    suspend fun removeServiceUrl(url: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(url, 1))
    }

    /** Remembers the login name as the last one used and puts it first in the login history. */
    suspend fun saveLoginName(loginName: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(loginName, 6))
    }

    /** Puts the phone number first in the login phone history. */
    suspend fun savePhone(phone: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(phone, 7))
    }

    /** Keeps the signed-in user as JSON text, read back by settingsFlow as cachedUser. */
    suspend fun saveCachedUser(user: UserSummary) {
        val text = json.encodeToString(UserSummary.serializer(), user)
        appContext.dataStore.edit { it[cachedUserKey] = text }
    }

    /** Forgets the cached user when the session has ended; every other setting stays. */
    suspend fun clearSession() {
        appContext.dataStore.edit { it.remove(cachedUserKey) }
    }

    suspend fun clearSettings() {
        // Removes every key, including visitor id and PIN hash; the next getOrCreateVisitorId
        // generates a new id.
        appContext.dataStore.edit { it.clear() }
    }

    companion object {
        val baseUrlKey = stringPreferencesKey("base_url")
        val baseUrlHistoryKey = stringPreferencesKey("base_url_history")
        val lastLoginNameKey = stringPreferencesKey("last_login_name")
        val loginNameHistoryKey = stringPreferencesKey("login_name_history")
        val loginPhoneHistoryKey = stringPreferencesKey("login_phone_history")
        @JvmField val publicEmbedKeyKey = stringPreferencesKey("public_embed_key")
        @JvmField val sourceUrlKey = stringPreferencesKey("source_url")
        @JvmField val visitorIdKey = stringPreferencesKey("visitor_id")
        val selectedProjectIdKey = stringPreferencesKey("selected_project_id")
        val timelineCenteredKey = booleanPreferencesKey("timeline_centered")
        val developerModeEnabledKey = booleanPreferencesKey("developer_mode_enabled")
        val privacyPersonalizedExperienceKey = booleanPreferencesKey("privacy_personalized_experience")
        val privacyUsageDiagnosticsKey = booleanPreferencesKey("privacy_usage_diagnostics")
        val notificationPushEnabledKey = booleanPreferencesKey("notification_push_enabled")
        val notificationAiReplyEnabledKey = booleanPreferencesKey("notification_ai_reply_enabled")
        val notificationLeadEnabledKey = booleanPreferencesKey("notification_lead_enabled")
        val generalExitConfirmationEnabledKey = booleanPreferencesKey("general_exit_confirmation_enabled")
        val biometricUnlockEnabledKey = booleanPreferencesKey("biometric_unlock_enabled")
        val appLockPinHashKey = stringPreferencesKey("app_lock_pin_hash")
        val appLanguageKey = stringPreferencesKey("app_language")
        val quickFeatureOrderKey = stringPreferencesKey("quick_feature_order")
        val cachedUserKey = stringPreferencesKey("cached_user")
    }

    /** Drops loginName from the login history; a matching last login name moves to the next one. */
    suspend fun removeLoginName(loginName: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(loginName, 2))
    }

    /** Turns the app lock on with pinHash, the "salt:hash" form of its PIN. */
    suspend fun savePinHash(pinHash: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(pinHash, 5))
    }

    /** Turns fingerprint unlock (the app lock) off; a stored PIN hash is kept. */
    suspend fun disableBiometricUnlock() {
        appContext.dataStore.edit { it[biometricUnlockEnabledKey] = false }
    }

    /** Drops [phone] from the login phone history (the login sheet's phone mode). */
    suspend fun removeLoginPhone(phone: String) {
        appContext.dataStore.edit(SettingsUpdateContinuation(phone, 3))
    }
}
