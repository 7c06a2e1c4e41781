package app.account

import app.support.copyBusiness
import app.support.copyWorkspace
import app.support.readBiometricState
import binding.ActionBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.refreshSession(binder: ActionBinder) {
    val context = binder.context
    val settings = context.settings
    val visitorId = settings.getOrCreateVisitorId()
    val appSettings = settings.settingsFlow.first()
    val biometric = readBiometricState(context.app)
    val cookieJar = context.http.cookieJar
    // Drop expired cookies; the session counts as active while any cookie remains.
    val sessionActive = synchronized(cookieJar) {
        val currentTime = System.currentTimeMillis()
        var changed = false
        // Removal goes through the iterator because removing from the map while looping over it
        // directly would throw.
        val iterator = cookieJar.entries.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value.expiresAt <= currentTime) {
                iterator.remove()
                changed = true
            }
        }
        // Only compacts the jar when something was actually removed.
        if (changed) cookieJar.trimEmpty()
        cookieJar.entries.isNotEmpty()
    }
    val cachedUser = if (sessionActive) appSettings.cachedUser else null
    val hasPin = appSettings.appLockPinHash.isNotBlank()
    // A cached user without a live cookie is stale, so all stored settings are wiped.
    if (appSettings.cachedUser != null && !sessionActive) {
        settings.clearSettings()
    }
    // Biometric unlock needs a PIN to fall back on; without one the stored flag is switched off.
    if (appSettings.biometricUnlockEnabled && !hasPin) {
        settings.disableBiometricUnlock()
    }

    // Uses the PIN check instead of the raw flag, so the state agrees with the disabling done just
    // above.
    val biometricUnlock = appSettings.biometricUnlockEnabled && hasPin
    val biometricRestore = biometricUnlock && biometric.isAvailable
    // A restore is queued only when a biometric prompt will show and there is still a session to
    // restore.
    context.runtimeFlags.pendingBiometricSessionRestore = biometricRestore && sessionActive
    context.runtimeFlags.preferredProjectId = appSettings.selectedProjectId

    context.uiState.update { state ->
        state.copyBusiness(SettingsStateUpdater(appSettings, 0))
            .copyWorkspace(SettingsStateUpdater(appSettings, 1))
            .copy(
                currentUser = cachedUser,
                themeMode = appSettings.themeMode,
                language = appSettings.language,
                nickname = if (appSettings.nickname.isBlank()) visitorId else appSettings.nickname,
                voiceReplyEnabled = appSettings.voiceReplyEnabled,
                autoPlayVoice = appSettings.autoPlayVoice,
                notificationsEnabled = appSettings.notificationsEnabled,
                soundEnabled = appSettings.soundEnabled,
                vibrationEnabled = appSettings.vibrationEnabled,
                keepScreenOn = appSettings.keepScreenOn,
                sendOnEnter = appSettings.sendOnEnter,
                showReasoning = appSettings.showReasoning,
                fontScale = appSettings.fontScale,
                biometricUnlockEnabled = biometricUnlock,
                biometricAvailable = biometric.isAvailable,
                biometricStatus = biometric.status,
                biometricPromptPending = biometricRestore,
                appLockPinSet = hasPin,
            )
    }

    // When a biometric prompt is pending, finishing the restore is left to that flow instead.
    if (!biometricRestore) {
        binder.restoreFinished()
    }
}
