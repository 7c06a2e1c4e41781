/*
 * Supplies the login card's content and its button labels as function objects invoked with a
 * Composer. LoginCardContent remembers whether the service settings are open and copies that into
 * isWide, a state the caller owns. loginMode, also owned by the caller, is read and written by
 * AuthPanel through Panel. The two label classes read their strings from the ResourceProvider they
 * are given, not from a composition local.
 */
package app.leadform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import app.state.SessionUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The inside of the login card. The sign-in panel always shows; the service settings open under it
 * from its toggle, or, when the card is laid out wide ([wide]: landscape on a large window after the
 * toggle was used there), stand beside it.
 */
class LoginCardContent(
    private val wide: Boolean,
    private val state: SessionUiState,
    private val onLoginNameChange: (String) -> Unit,
    private val onRemoveLoginNameHistory: (String) -> Unit,
    private val onPasswordChange: (String) -> Unit,
    private val onLogin: () -> Unit,
    private val onLoginPhoneChange: (String) -> Unit,
    private val onRemoveLoginPhoneHistory: (String) -> Unit,
    private val onLoginCodeChange: (String) -> Unit,
    private val onBaseUrlChange: (String) -> Unit,
    private val onSelectBaseUrlHistory: (String) -> Unit,
    private val onRemoveBaseUrlHistory: (String) -> Unit,
    private val onSaveBaseUrl: () -> Unit,
    private val loginMode: MutableState<LoginMode>,
    private val isWide: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    /**
     * changed is not used; the content always goes to ComposeHelpers.compose with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) { Content() }
    }

    @Composable
    private fun Content() {
        // Whether the settings are open is remembered inside this content and starts closed; only
        // isWide is shared with the caller.
        val expanded = remember { mutableStateOf(false) }
        // Toggling opens or closes the settings; the wide flag follows, so a landscape tablet
        // lays them out beside the panel while they are open.
        val onToggle = {
            expanded.value = !expanded.value
            isWide.value = expanded.value
        }
        // In the wide layout the panel leaves the settings out (showServiceSettings false), and
        // they stand beside it instead. With both weighted 1f, opening them splits the row in
        // half, and closing them gives the panel the full width.
        if (wide) {
            Row(Modifier.padding(4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Panel(expanded.value, onToggle, showServiceSettings = false, Modifier.weight(1f))
                if (expanded.value) {
                    // Composed only while open, in the current composition, with 18dp padding
                    // inside its half.
                    ServiceSettings(
                        state, onBaseUrlChange, onSelectBaseUrlHistory, onRemoveBaseUrlHistory, onSaveBaseUrl,
                        Modifier.weight(1f).padding(18.dp), currentComposer, 0,
                    )
                }
            }
        } else {
            // The narrow layout hands the settings to the panel itself, which shows them under its
            // toggle.
            Panel(expanded.value, onToggle, showServiceSettings = true, Modifier)
        }
    }

    @Composable
    private fun Panel(expanded: Boolean, onToggle: () -> Unit, showServiceSettings: Boolean, modifier: Modifier) {
        // The login mode is read from and written to the caller's state, so the chosen tab
        // outlives this content; all field callbacks go through unchanged.
        AuthPanel(
            state, loginMode.value, { loginMode.value = it }, expanded, onToggle, showServiceSettings,
            onLoginNameChange, onRemoveLoginNameHistory, onPasswordChange, onLogin,
            onLoginPhoneChange, onRemoveLoginPhoneHistory, onLoginCodeChange, modifier,
            onBaseUrlChange, onSelectBaseUrlHistory, onRemoveBaseUrlHistory, onSaveBaseUrl,
            currentComposer, 0, 0,
        )
    }
}

/** The back button's content on the login screen: an arrow and "Back". */
class BackButtonLabel(private val strings: ResourceProvider) : (RowScope, Composer, Int) -> Unit {
    /**
     * The RowScope and the changed flags are not used; the label builds its own Row.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text(strings.getString(R.string.waic_back))
            }
        }
    }
}

/** The service settings toggle's content: its title and an arrow pointing the way it will move. */
class ServiceSettingsToggleLabel(
    private val expanded: Boolean,
    private val strings: ResourceProvider,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(strings.getString(R.string.waic_service_settings))
                Spacer(Modifier.width(4.dp))
                // The arrow points up while open and down while closed, the way the next tap moves
                // the settings.
                Icon(
                    if (expanded) Icons.Outlined.KeyboardArrowUp else Icons.Outlined.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}
