/*
 * Draws the app-lock screen: a centred, width-capped, scrollable column with the title, the user's
 * name, prompts, PIN dots, a keypad and an optional fingerprint button. The typed PIN lives only
 * in a remembered string state inside UnlockScreen. Digits reach it through a ChainedCallback that
 * also calls onPin, while the backspace lambda edits it directly. pinDots reads the PIN's length,
 * so every change to the state redraws the dots. The fingerprint prompt itself is run by the
 * caller, which passes in whether a prompt is up and whether a retry is allowed.
 */
@file:JvmName("UnlockScreenKt")

package app.leadform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.LocalStringResources
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/** The style of the unlock screen's title. */
@JvmField
val TITLE_STYLE: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold)

/**
 * The app lock: the signed-in user's name, the PIN pad and, while fingerprint unlock can be tried
 * again ([canRetryBiometric]) and no prompt is showing ([biometricPromptActive]), a button that asks
 * for it with [onRequestBiometric]. The fourth digit sends the PIN to [onPin] and clears the dots
 * for the next try.
 */
@Composable
fun UnlockScreen(
    state: WaicUiState,
    biometricPromptActive: Boolean,
    canRetryBiometric: Boolean,
    onRequestBiometric: () -> Unit,
    onPin: (String) -> Unit,
) {
    val strings = LocalStringResources.current
    // Kept across recompositions; the digit callback and the backspace lambda are its only
    // writers. The callback is remembered with onPin as its key, so a new onPin from the caller
    // rebuilds it around this same state.
    val pin = remember { mutableStateOf("") }
    // ChainedCallback kind 0: adds the digit, reports four digits and starts over.
    @Suppress("UNCHECKED_CAST")
    val onDigit = remember(onPin) { ChainedCallback(onPin as (Any?) -> Any?, pin as MutableState<Any?>, 0) }
    // systemBarsPadding keeps the content clear of the status and navigation bars, and the Box
    // centres the column both ways.
    Box(Modifier.fillMaxSize().systemBarsPadding(), contentAlignment = Alignment.Center) {
        // widthIn caps the column at 420 dp on wide screens, and verticalScroll lets it scroll
        // when the keypad does not fit in the height, for example in landscape.
        Column(
            modifier = Modifier.widthIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(strings.getString(R.string.app_name), style = TITLE_STYLE)
            // Copied to a local so the null check below covers its uses inside the block.
            val user = state.user
            if (user != null) {
                // An empty or whitespace-only display name falls back to the login name.
                Text(
                    user.displayName.ifBlank { user.loginName },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(strings.getString(R.string.waic_enter_pin_code), style = MaterialTheme.typography.titleMedium)
            Text(
                strings.getString(R.string.waic_app_locked),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // One filled dot per typed digit: after two digits the length, and so the dot count,
            // is 2.
            LoginScreenKt2.pinDots(pin.value.length, 0, currentComposer, false)
            // Backspace uses dropLast(1), which leaves an empty PIN empty instead of failing.
            LoginScreenKt2.keypad({ digit -> onDigit(digit) }, { pin.value = pin.value.dropLast(1) }, currentComposer, 0)
            // Hidden while a prompt is showing, so a tap here cannot start a second request, and
            // hidden once the caller reports that no retry is allowed.
            if (canRetryBiometric && !biometricPromptActive) {
                TextButton(onClick = onRequestBiometric) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.Fingerprint, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                        Text(strings.getString(R.string.waic_use_fingerprint_unlock))
                    }
                }
            }
        }
    }
}
