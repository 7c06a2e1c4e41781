/*
 * Builds the login forms and the PIN entry in two layers. The first is static methods that take a
 * Composer and changed flags, resolve any defaults mask and hand the private composables below to
 * ComposeHelpers.compose; the second is those composables themselves. LabeledTextField underlies
 * every account, phone and service URL field and holds the only local state here: whether its
 * history menu is open. PinField combines PinDots and Keypad and caps the PIN at four digits,
 * reporting each edit to onPinChange, so the caller owns the PIN and must pass it back. All labels
 * come from LocalStringResources.
 */
package app.leadform

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.resources.LocalStringResources
import app.state.SessionUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The login sheet's building blocks (mode tabs, credential and service URL fields, the text field
 * with its history menu) and the PIN pad the unlock and PIN setup screens share. Each takes the
 * composer, for callers that hold it, and composes the matching composable below.
 */
object LoginScreenKt2 {
    /** The app logo inside the round badge of the login header. */
    @JvmField
    val logoContent: (Composer, Int) -> Unit = { composer, _ ->
        ComposeHelpers.compose(composer, 0) {
            // The Box fills whatever badge the caller sizes and centres the 34dp logo in it; with
            // no content description, accessibility services skip the logo.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.waic_logo_icon), contentDescription = null, modifier = Modifier.size(34.dp))
            }
        }
    }

    /** The account / phone switch at the top of the login card. */
    @JvmStatic
    fun loginModeTabs(mode: LoginMode, onModeChange: (LoginMode) -> Unit, composer: Composer, changed: Int) {
        // As in every wrapper here, changed is not passed on; ComposeHelpers.compose always gets
        // 0.
        ComposeHelpers.compose(composer, 0) { LoginModeTabs(mode, onModeChange) }
    }

    /** Login name (with its history) and password, then the login button. */
    @JvmStatic
    fun accountLoginFields(
        state: SessionUiState,
        onLoginNameChange: (String) -> Unit,
        onRemoveLoginNameHistory: (String) -> Unit,
        onPasswordChange: (String) -> Unit,
        onLogin: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            AccountLoginFields(state, onLoginNameChange, onRemoveLoginNameHistory, onPasswordChange, onLogin)
        }
    }

    /**
     * Phone number (with its history) and verification code. The backend has no route to send a
     * code, so the request button stays disabled.
     */
    @JvmStatic
    fun phoneLoginFields(
        state: SessionUiState,
        onLoginPhoneChange: (String) -> Unit,
        onRemoveLoginPhoneHistory: (String) -> Unit,
        onLoginCodeChange: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            PhoneLoginFields(state, onLoginPhoneChange, onRemoveLoginPhoneHistory, onLoginCodeChange)
        }
    }

    /** The service URL field with the URLs used before, and the button that saves it. */
    @JvmStatic
    fun baseUrlFields(
        state: SessionUiState,
        onBaseUrlChange: (String) -> Unit,
        onSelectBaseUrlHistory: (String) -> Unit,
        onRemoveBaseUrlHistory: (String) -> Unit,
        onSaveBaseUrl: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            BaseUrlFields(state, onBaseUrlChange, onSelectBaseUrlHistory, onRemoveBaseUrlHistory, onSaveBaseUrl)
        }
    }

    /**
     * An outlined text field with a label and optional leading icon and trailing content. When
     * [history] is not empty, an arrow opens a menu of its entries: picking one passes it to
     * [onSelectHistory], the bin next to it passes it to [onRemoveHistory]. [defaults] marks (bit
     * 3 icon, 4 modifier, 5 enabled, 6 trailing, 7 history, 8 and 9 the history callbacks, 10 the
     * visual transformation) the arguments left at their defaults.
     */
    @JvmStatic
    fun labeledTextField(
        text: String,
        label: String,
        onValueChange: (String) -> Unit,
        icon: ImageVector?,
        modifier: Modifier?,
        enabled: Boolean,
        trailing: Function2<Composer, Int, Any?>?,
        history: List<String>?,
        onSelectHistory: ((String) -> Unit)?,
        onRemoveHistory: ((String) -> Unit)?,
        visualTransformation: VisualTransformation?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Each set bit swaps its argument for the default LabeledTextField declares. A null
        // modifier, history, select callback or transformation falls back the same way even
        // without its bit. For example, defaults 136 (8 + 128) drops any passed icon and history,
        // so no trailing arrow appears. Bits 0 to 2 are never read, so text, label and
        // onValueChange always come as given. keyboardType is not exposed, so fields made here
        // keep the text keyboard.
        ComposeHelpers.compose(composer, 0) {
            LabeledTextField(
                text = text,
                label = label,
                onValueChange = onValueChange,
                icon = if (defaults and 8 != 0) null else icon,
                modifier = if (defaults and 16 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 32 != 0) true else enabled,
                trailing = if (defaults and 64 != 0) null else trailing,
                history = if (defaults and 128 != 0) emptyList() else history.orEmpty(),
                onSelectHistory = if (defaults and 256 != 0) onValueChange else onSelectHistory ?: onValueChange,
                onRemoveHistory = if (defaults and 512 != 0) null else onRemoveHistory,
                visualTransformation = if (defaults and 1024 != 0) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
            )
        }
    }

    /**
     * A row of four dots, the first [filled] of them filled; [error] tints them with the error
     * colour. The changed flags come second, where the shrunk build passes them.
     */
    @JvmStatic
    fun pinDots(filled: Int, changed: Int, composer: Composer, error: Boolean) {
        ComposeHelpers.compose(composer, 0) { PinDots(filled, error) }
    }

    /** The digit pad: 1 to 9, then 0 and a backspace key. */
    @JvmStatic
    fun keypad(onDigit: (Char) -> Unit, onBackspace: () -> Unit, composer: Composer, changed: Int) {
        // Keypad's enabled is left at true here; only PinField can disable the pad.
        ComposeHelpers.compose(composer, 0) { Keypad(onDigit, onBackspace) }
    }

    /** One key of the digit pad. */
    @JvmStatic
    fun keypadButton(label: String, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        // A key made through this wrapper is always enabled.
        ComposeHelpers.compose(composer, 0) { KeypadButton(label, onClick, modifier) }
    }

    /**
     * A full PIN entry: [title], [subtitle], the dots for [pin], [error] when there is one, and the
     * pad. A digit is added while fewer than four are entered and the new PIN goes to
     * [onPinChange]; backspace removes the last digit. [onBack], when given, shows a back button,
     * and [footer] is composed below the pad. [defaults] marks (bit 4 back, 5 modifier, 6 error,
     * 7 busy, 8 footer) the arguments left at their defaults; while [busy] the pad is disabled.
     */
    @JvmStatic
    fun pinField(
        title: String,
        subtitle: String,
        pin: String,
        onPinChange: (String) -> Unit,
        onBack: (() -> Unit)?,
        modifier: Modifier?,
        error: String?,
        busy: Boolean,
        footer: Function2<Composer, Int, Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bits 0 to 3 are never read, so the title, subtitle, pin and onPinChange are always used
        // as given. For example, defaults 144 (16 + 128) gives no back button and an enabled pad
        // whatever onBack and busy say. A null modifier falls back to Modifier even without bit 5.
        ComposeHelpers.compose(composer, 0) {
            PinField(
                title = title,
                subtitle = subtitle,
                pin = pin,
                onPinChange = onPinChange,
                onBack = if (defaults and 16 != 0) null else onBack,
                modifier = if (defaults and 32 != 0) Modifier else modifier ?: Modifier,
                error = if (defaults and 64 != 0) null else error,
                busy = if (defaults and 128 != 0) false else busy,
                footer = if (defaults and 256 != 0) null else footer,
            )
        }
    }
}

/**
 * One segmented button per LoginMode in declaration order. itemShape(ordinal, size) rounds the
 * outer ends, so Account, index 0 of 2, gets the left end and Phone the right. A button counts as
 * selected when it equals mode, and a click only reports its entry, so the selection moves once
 * the caller passes the new mode back.
 */
@Composable
private fun LoginModeTabs(mode: LoginMode, onModeChange: (LoginMode) -> Unit) {
    val strings = LocalStringResources.current
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        LoginMode.entries.forEach { entry ->
            SegmentedButton(
                selected = entry == mode,
                onClick = { onModeChange(entry) },
                shape = SegmentedButtonDefaults.itemShape(entry.ordinal, LoginMode.entries.size),
            ) {
                // The label (login_mode_account / login_mode_phone, coloured by selection).
                WaicScreenContent(entry, strings, entry == mode, 1).invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Typing and picking a past login name both go through onLoginNameChange, so the caller cannot
 * tell them apart. The password field gets no history, so it has no menu. The login button is
 * always enabled, so any check on empty fields is left to onLogin.
 */
@Composable
private fun AccountLoginFields(
    state: SessionUiState,
    onLoginNameChange: (String) -> Unit,
    onRemoveLoginNameHistory: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
) {
    val strings = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LabeledTextField(
            text = state.loginName,
            label = strings.getString(R.string.waic_login_account),
            onValueChange = onLoginNameChange,
            icon = Icons.Outlined.Person,
            history = state.loginNameHistory,
            onSelectHistory = onLoginNameChange,
            onRemoveHistory = onRemoveLoginNameHistory,
        )
        // PasswordVisualTransformation only masks what is drawn; state.password and
        // onPasswordChange still carry the plain text, and the password keyboard type is
        // requested.
        LabeledTextField(
            text = state.password,
            label = strings.getString(R.string.waic_password),
            onValueChange = onPasswordChange,
            icon = Icons.Outlined.Lock,
            visualTransformation = PasswordVisualTransformation(),
            keyboardType = KeyboardType.Password,
        )
        // Full width at a fixed 46dp height, matching the phone form's button.
        Button(onClick = onLogin, modifier = Modifier.fillMaxWidth().height(46.dp), shape = MaterialTheme.shapes.small) {
            Text(strings.getString(R.string.waic_login))
        }
    }
}

/**
 * The phone number works like the login name: edits and history picks both go through
 * onLoginPhoneChange. Both buttons have empty click handlers and are disabled, so in this form
 * only the field callbacks ever run.
 */
@Composable
private fun PhoneLoginFields(
    state: SessionUiState,
    onLoginPhoneChange: (String) -> Unit,
    onRemoveLoginPhoneHistory: (String) -> Unit,
    onLoginCodeChange: (String) -> Unit,
) {
    val strings = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LabeledTextField(
            text = state.loginPhone,
            label = strings.getString(R.string.waic_phone_number),
            onValueChange = onLoginPhoneChange,
            icon = Icons.Outlined.PhoneAndroid,
            history = state.loginPhoneHistory,
            onSelectHistory = onLoginPhoneChange,
            onRemoveHistory = onRemoveLoginPhoneHistory,
            keyboardType = KeyboardType.Phone,
        )
        // The code field takes weight(1f), the width the request button leaves, so the button
        // keeps its natural size beside it.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LabeledTextField(
                text = state.loginCode,
                label = strings.getString(R.string.waic_verification_code),
                onValueChange = onLoginCodeChange,
                icon = Icons.Outlined.Sms,
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.Number,
            )
            OutlinedButton(onClick = {}, enabled = false, shape = MaterialTheme.shapes.small) {
                Text(strings.getString(R.string.waic_get_verification_code), style = MaterialTheme.typography.labelMedium)
            }
        }
        Button(onClick = {}, enabled = false, modifier = Modifier.fillMaxWidth().height(46.dp), shape = MaterialTheme.shapes.small) {
            Text(strings.getString(R.string.waic_verification_code_login))
        }
    }
}

/**
 * Unlike the login forms, a picked history URL goes to onSelectBaseUrlHistory rather than
 * onBaseUrlChange, so the caller can treat a pick apart from typing. Saving is a separate tap on
 * the full-width tonal button that calls onSaveBaseUrl.
 */
@Composable
private fun BaseUrlFields(
    state: SessionUiState,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
) {
    val strings = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LabeledTextField(
            text = state.baseUrl,
            label = strings.getString(R.string.waic_service_url),
            onValueChange = onBaseUrlChange,
            icon = Icons.Outlined.Dns,
            history = state.baseUrlHistory,
            onSelectHistory = onSelectBaseUrlHistory,
            onRemoveHistory = onRemoveBaseUrlHistory,
            keyboardType = KeyboardType.Uri,
        )
        FilledTonalButton(onClick = onSaveBaseUrl, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small) {
            Text(strings.getString(R.string.waic_save_service_url))
        }
    }
}

/**
 * The Box wraps the field and the menu, so the dropdown opens anchored to the field. The trailing
 * slot is null unless there is trailing content or history, which leaves no empty space at the
 * field's end. singleLine keeps every field to one line, including a long URL.
 */
@Composable
private fun LabeledTextField(
    text: String,
    label: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailing: Function2<Composer, Int, Any?>? = null,
    history: List<String> = emptyList(),
    onSelectHistory: (String) -> Unit = onValueChange,
    onRemoveHistory: ((String) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    val strings = LocalStringResources.current
    // menuOpen starts closed and is remembered per field. It is not cleared when history empties,
    // which is why the menu's expanded test below also needs a non-empty history: removing the
    // last entry hides the menu while menuOpen stays true.
    val menuOpen = remember { mutableStateOf(false) }
    Box(modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = true,
            label = { Text(label) },
            leadingIcon = icon?.let { { Icon(it, contentDescription = null) } },
            trailingIcon = if (trailing == null && history.isEmpty()) null else {
                {
                    // The caller's trailing content comes first, then the history arrow, side by
                    // side in one centred row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        trailing?.invoke(currentComposer, 0)
                        if (history.isNotEmpty()) {
                            // The arrow toggles the menu, so a second tap closes it.
                            IconButton(onClick = { menuOpen.value = !menuOpen.value }) {
                                HistoryTextContent(strings, label, 0).invoke(currentComposer, 0)
                            }
                        }
                    }
                }
            },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        )
        // Tapping outside the menu or pressing back closes it by clearing menuOpen.
        DropdownMenu(expanded = menuOpen.value && history.isNotEmpty(), onDismissRequest = { menuOpen.value = false }) {
            // One item per entry, in list order; an entry that repeats is listed once per
            // occurrence.
            history.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(entry) },
                    // Picking an entry fills the field with it and closes the menu.
                    onClick = ResetCallback(onSelectHistory, entry, menuOpen, 0)::invoke,
                    trailingIcon = onRemoveHistory?.let { remove ->
                        {
                            // The bin only calls remove with the entry and leaves the menu open,
                            // so the entry goes once the caller's new history omits it. With
                            // onRemoveHistory null, no bin is drawn.
                            IconButton(onClick = { remove(entry) }) {
                                HistoryTextContent(strings, entry, 1).invoke(currentComposer, 0)
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Always four dots, whatever the PIN length: each dot whose index is below filled is a solid
 * circle, and the rest are outlines. With filled 2 that is two solid and two outlined; 0 or below
 * leaves all outlined, and above 4 fills all. error tints outlines and fills alike.
 */
@Composable
private fun PinDots(filled: Int, error: Boolean) {
    val color = if (error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        repeat(4) { index ->
            Box(
                Modifier
                    .size(14.dp)
                    .then(
                        if (index < filled) {
                            Modifier.background(color, CircleShape)
                        } else {
                            Modifier.border(1.5.dp, color, CircleShape)
                        },
                    ),
            )
        }
    }
}

/**
 * Rows come from the strings "123", "456" and "789", one key per character, each click going
 * through a CharCallback made with onDigit and that character. enabled applies to every digit key
 * and to backspace alike.
 */
@Composable
private fun Keypad(onDigit: (Char) -> Unit, onBackspace: () -> Unit, enabled: Boolean = true) {
    val strings = LocalStringResources.current
    val rows = listOf("123", "456", "789")
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                row.forEach { digit ->
                    KeypadButton(digit.toString(), CharCallback(onDigit, digit)::invoke, Modifier, enabled)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.CenterVertically) {
            // The 64dp spacer stands where a key would be, so each row is 3 × 64 + 2 × 18 = 228dp
            // wide, with 0 under 8 and backspace under 9.
            Spacer(Modifier.size(64.dp))
            KeypadButton("0", CharCallback(onDigit, '0')::invoke, Modifier, enabled)
            // Sized 64dp like the keys to keep the grid.
            IconButton(onClick = onBackspace, enabled = enabled, modifier = Modifier.size(64.dp)) {
                Icon(Icons.AutoMirrored.Outlined.Backspace, contentDescription = strings.getString(R.string.waic_backspace))
            }
        }
    }
}

/**
 * A circular outlined key 64dp across, its label in titleLarge; enabled defaults to true.
 */
@Composable
private fun KeypadButton(label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.size(64.dp),
        shape = CircleShape,
    ) {
        Text(label, style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * The column runs back button, title, subtitle, dots, error text, pad, footer. Any non-null error,
 * even an empty string, turns the dots to the error colour, while the text shown for it is then
 * empty.
 */
@Composable
private fun PinField(
    title: String,
    subtitle: String,
    pin: String,
    onPinChange: (String) -> Unit,
    onBack: (() -> Unit)?,
    modifier: Modifier,
    error: String?,
    busy: Boolean,
    footer: Function2<Composer, Int, Any?>?,
) {
    val strings = LocalStringResources.current
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        if (onBack != null) {
            // Aligned to the start, overriding the column's centring for this one child.
            TextButton(onClick = onBack, modifier = Modifier.align(Alignment.Start)) {
                Text(strings.getString(R.string.waic_back))
            }
        }
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        PinDots(pin.length, error != null)
        if (error != null) {
            Text(error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        // Each tap builds on the pin this composition received. With pin "123", a tap on 4 sends
        // "1234"; a further tap sends nothing while the length is 4, and backspace on "" does
        // nothing. The caller must pass the new pin back for the next tap to build on it.
        Keypad(
            onDigit = { digit -> if (pin.length < 4) onPinChange(pin + digit) },
            onBackspace = { if (pin.isNotEmpty()) onPinChange(pin.dropLast(1)) },
            enabled = !busy,
        )
        // The footer is composed last, in the current composition, with changed 0.
        footer?.invoke(currentComposer, 0)
    }
}
