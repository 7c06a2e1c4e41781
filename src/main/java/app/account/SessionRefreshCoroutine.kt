/*
 * Restores the app state at startup. The visitor id and settings are loaded on the IO dispatcher,
 * and expired cookies are pruned to decide whether the session is still live. Stale stored data is
 * then cleared, and biometric unlock is turned off when no PIN exists. Session, business and
 * top-level UI state are rebuilt in one update, and restore is reported finished unless a
 * biometric restore is pending.
 */
package app.account

import app.account.RequestMapper as SettingsStateUpdater
import app.state.BusinessUiState
import app.state.SessionUiState
import app.support.updateBusinessState as copyWorkspace
import app.support.updateSession as copyBusiness
import app.support.readBiometricState
import app.core.ActionBinder
import app.cookie.entries
import app.cookie.trimEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.refreshSession(binder: ActionBinder) {
    val context = binder.context
    val settings = context.settings
    // The store is read and written on the IO dispatcher, so its work never waits on the main
    // thread.
    val (visitorId, appSettings) = withContext(Dispatchers.IO) {
        settings.getOrCreateVisitorId() to settings.settingsFlow.first()
    }
    val biometric = readBiometricState(context.app)
    val cookieJar = context.session.credentials
    // Drop expired cookies; the session counts as active while any cookie remains.
    val sessionActive = synchronized(cookieJar) {
        val currentTime = System.currentTimeMillis()
        var changed = false
        val iterator = cookieJar.entries.entries.iterator()
        while (iterator.hasNext()) {
            // A cookie whose expiresAt equals the current time counts as expired.
            if (iterator.next().value.expiresAt <= currentTime) {
                iterator.remove()
                changed = true
            }
        }
        if (changed) cookieJar.trimEmpty()
        cookieJar.entries.isNotEmpty()
    }
    // A cached user is shown only while the session is active; if a user was cached but no cookie
    // remains, the stored settings are wiped.
    val cachedUser = if (sessionActive) appSettings.cachedUser else null
    val hasPin = appSettings.appLockPinHash.isNotBlank()
    if (appSettings.cachedUser != null && !sessionActive) {
        withContext(Dispatchers.IO) { settings.clearSettings() }
    }
    if (appSettings.biometricUnlockEnabled && !hasPin) {
        withContext(Dispatchers.IO) { settings.disableBiometricUnlock() }
    }

    // Biometric unlock counts as enabled only when a PIN hash is set, so enabled with a blank hash
    // yields false here and has already been switched off in storage.
    val biometricUnlock = appSettings.biometricUnlockEnabled && hasPin
    val biometricRestore = biometricUnlock && biometric.isAvailable
    // A pending restore also requires a live session, while biometricUnlockRequired below depends
    // on biometricRestore alone.
    context.runtimeFlags.pendingBiometricSessionRestore = biometricRestore && sessionActive
    context.runtimeFlags.preferredProjectId = appSettings.selectedProjectId

    // The mapper runs with kind 0 for the session part and kind 1 for the business part, and each
    // result is cast to the expected type; a blank stored sourceUrl keeps the current one.
    context.stateFlow.update { state ->
        state.copyBusiness { SettingsStateUpdater(appSettings, 0).invoke(it) as SessionUiState }
            .copyWorkspace { SettingsStateUpdater(appSettings, 1).invoke(it) as BusinessUiState }
            .copy(
                user = cachedUser,
                publicEmbedKey = appSettings.publicEmbedKey,
                sourceUrl = if (appSettings.sourceUrl.isBlank()) state.sourceUrl else appSettings.sourceUrl,
                visitorId = visitorId,
                timelineCentered = appSettings.timelineCentered,
                developerModeEnabled = appSettings.developerModeEnabled,
                privacyPersonalizedExperience = appSettings.privacyPersonalizedExperience,
                privacyUsageDiagnostics = appSettings.privacyUsageDiagnostics,
                notificationPushEnabled = appSettings.notificationPushEnabled,
                notificationAiReplyEnabled = appSettings.notificationAiReplyEnabled,
                notificationLeadEnabled = appSettings.notificationLeadEnabled,
                generalExitConfirmationEnabled = appSettings.generalExitConfirmationEnabled,
                appLanguage = appSettings.appLanguage,
                biometricUnlockEnabled = biometricUnlock,
                biometricUnlockAvailable = biometric.isAvailable,
                biometricUnlockStatus = biometric.status,
                biometricUnlockRequired = biometricRestore,
                appLockPinConfigured = hasPin,
            )
    }

    // When a biometric restore is pending, restoreFinished is not called here.
    if (!biometricRestore) {
        binder.restoreFinished()
    }
}
