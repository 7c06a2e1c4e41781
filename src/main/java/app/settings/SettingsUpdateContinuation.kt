/*
 * Applies one settings edit inside a DataStore edit transaction, picked by kind, with normalized
 * as the value to store or remove. SettingsRepository creates one per call and hands it to
 * dataStore.edit, which runs invoke on a mutable copy and commits it as one change. Each history
 * list is kept as one string, which StringListCodec splits, changes and joins back within that
 * same transaction.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.settings.SettingsRepository.Companion.appLockPinHashKey
import app.settings.SettingsRepository.Companion.baseUrlHistoryKey
import app.settings.SettingsRepository.Companion.baseUrlKey
import app.settings.SettingsRepository.Companion.biometricUnlockEnabledKey
import app.settings.SettingsRepository.Companion.lastLoginNameKey
import app.settings.SettingsRepository.Companion.loginNameHistoryKey
import app.settings.SettingsRepository.Companion.loginPhoneHistoryKey
import app.settings.SettingsRepository.Companion.selectedProjectIdKey
import app.settings.SettingsRepository.Companion.visitorIdKey
import app.util.StringListCodec

/**
 * SettingsRepository passes these kinds: 0 visitor id, 1 remove URL, 2 remove login name, 3 remove
 * phone, 4 save URL, 5 save PIN hash, 6 save login name, 7 save phone.
 */
class SettingsUpdateContinuation(private val normalized: String, private val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            // Stores the id made by getOrCreateVisitorId.
            0 -> {
                preferences.set(visitorIdKey, normalized)
            }
            // Rewrites only the URL history without the entry; baseUrl stays even when it equals
            // the removed URL.
            1 -> {
                preferences.set(
                    baseUrlHistoryKey,
                    StringListCodec.join(
                        StringListCodec.split(preferences.get(baseUrlHistoryKey))
                            .filter { it != normalized }
                    )
                )
            }
            2 -> {
                val history =
                    StringListCodec.split(preferences.get(loginNameHistoryKey))
                        .filter { it != normalized }
                preferences.set(loginNameHistoryKey, StringListCodec.join(history))
                // A removed name that was the last login name is replaced by the first remaining
                // entry, or by an empty string. For example, history [a, b] with a removed and
                // last name a leaves [b] and last name b.
                if (preferences.get(lastLoginNameKey) == normalized) {
                    preferences.set(lastLoginNameKey, history.firstOrNull() ?: "")
                }
            }
            3 -> {
                preferences.set(
                    loginPhoneHistoryKey,
                    StringListCodec.join(
                        StringListCodec.split(preferences.get(loginPhoneHistoryKey))
                            .filter { it != normalized }
                    )
                )
            }
            // The current URL and the history, passed through StringListCodec.add, are written in
            // one transaction.
            4 -> {
                preferences.set(baseUrlKey, normalized)
                preferences.set(
                    baseUrlHistoryKey,
                    StringListCodec.join(
                        StringListCodec.add(
                            normalized,
                            StringListCodec.split(preferences.get(baseUrlHistoryKey))
                        )
                    )
                )
            }
            // The salt:hash string is later split at its first colon by verifyPin.
            5 -> {
                preferences.set(biometricUnlockEnabledKey, true)
                preferences.set(appLockPinHashKey, normalized)
            }
            6 -> {
                preferences.set(lastLoginNameKey, normalized)
                preferences.set(
                    loginNameHistoryKey,
                    StringListCodec.join(
                        StringListCodec.add(
                            normalized,
                            StringListCodec.split(preferences.get(loginNameHistoryKey))
                        )
                    )
                )
            }
            7 -> {
                preferences.set(
                    loginPhoneHistoryKey,
                    StringListCodec.join(
                        StringListCodec.add(
                            normalized,
                            StringListCodec.split(preferences.get(loginPhoneHistoryKey))
                        )
                    )
                )
            }
            // settingsFlow reads this back as selectedProjectId.
            8 -> {
                preferences.set(selectedProjectIdKey, normalized)
            }
            else -> {
                // Any other kind writes the visitor id, as kind 0 does.
                preferences.set(visitorIdKey, normalized)
            }
        }
    }
}
