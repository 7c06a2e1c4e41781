/*
 * Builds the login screen as nested layout nodes. LoginScreen paints a gradient and a tinted band,
 * then a scrolling column with an optional back row, the WorkbenchHeader branding and the
 * LoginCard. LoginCard keeps the login mode and a wide-layout flag in remembered state and sizes
 * the card from them, the window and the orientation. AuthPanel switches between account and phone
 * credential fields and can reveal the service URL fields, which ServiceSettings also shows on
 * their own. Each function opens a restart group, packs per-parameter change bits, runs or skips
 * its body, then registers a scope that re-runs it.
 */
@file:JvmName("LoginScreenKt")
@file:OptIn(InternalComposeApi::class)

package app.leadform

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.icons.rememberWindowSpec
import app.state.SessionUiState
import app.resources.LocalStringResources
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R
import h2.i5
import h2.l4_2
import h2.u0_2
import h2.v5_2
import h2.w3_2
import h2.z4
import k1.x1_2

val ContentPadding = 56f
/**
 * Maximum width in dp for the back row, the header, and the card in its narrow layout.
 */
val PortraitWidth = 420f
/**
 * Maximum card width in dp when LoginCard picks the wide layout.
 */
val LandscapeWidth = 760f
val SectionHeight = 300f

// Gradient brush painted behind the whole login screen
val BackgroundBrush: Brush = Brush.verticalGradient(
    listOf(
        Color(0xFFF2F6FA),
        Color(0xFFF8FAFC),
        Color(0xFFFFFFFF)
    )
)

/**
 * Root composable. It takes the session state, an optional back action and eleven more callbacks,
 * and passes those eleven unchanged to LoginCard. A null onBack leaves out the back row and its 4
 * dp spacer. composer and changed carry the composition context and the caller's per-parameter
 * change bits.
 */
fun LoginScreen(
    state: SessionUiState,
    onBack: (() -> Unit)?,
    onLoginNameChange: (String) -> Unit,
    onRemoveLoginNameHistory: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onLoginPhoneChange: (String) -> Unit,
    onRemoveLoginPhoneHistory: (String) -> Unit,
    onLoginCodeChange: (String) -> Unit,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The key identifies this restart group across recompositions; the endRestartGroup call near
    // the end closes it.
    composer.startRestartGroup(1506143354)
    // Each parameter owns three bits starting at bit 3·i+1: 4 in its slot means changed by
    // identity, 2 means the same. state is slot 0 (4 or 2) and onBack is slot 1 (32 or 16). The
    // caller's changed is ORed in, so its bit 0 passes through.
    val dirtyHead = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)
    // Slots 2 to 9 take the next eight callbacks, each value eight times the one before, so
    // onBaseUrlChange in slot 9 gives 536870912 or 268435456. Ten slots fill bits 1 to 30 of one
    // Int.
    val dirty = dirtyHead or (if (composer.changedInstance(onLoginNameChange)) 256 else 128) or
        (if (composer.changedInstance(onRemoveLoginNameHistory)) 2048 else 1024) or
        (if (composer.changedInstance(onPasswordChange)) 16384 else 8192) or
        (if (composer.changedInstance(onLogin)) 131072 else 65536) or
        (if (composer.changedInstance(onLoginPhoneChange)) 1048576 else 524288) or
        (if (composer.changedInstance(onRemoveLoginPhoneHistory)) 8388608 else 4194304) or
        (if (composer.changedInstance(onLoginCodeChange)) 67108864 else 33554432) or
        (if (composer.changedInstance(onBaseUrlChange)) 536870912 else 268435456)
    // Parameters past the tenth go into a second Int, restarting at slot 0: onSelectBaseUrlHistory
    // 4/2, onRemoveBaseUrlHistory 32/16, onSaveBaseUrl 256/128.
    val dirty1 = (if (composer.changedInstance(onSelectBaseUrlHistory)) 4 else 2) or
        (if (composer.changedInstance(onRemoveBaseUrlHistory)) 32 else 16) or
        (if (composer.changedInstance(onSaveBaseUrl)) 256 else 128)

    // The mask keeps bit 0 and the low bit of each slot. If all ten slots hold 2 and bit 0 is
    // clear, the result is exactly 306783378 (2+16+128+…+268435456) and the body may be skipped. A
    // single 4 clears its slot's low bit, so the comparison fails and the body runs. dirty1 is
    // tested the same way against 146 (2+16+128).
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
        // Read once and shared with the back button label built below.
        val strings = LocalStringResources.current(composer)
        val fillMaxSize = Modifier.fillMaxSize()
        // Screen box drawn over the gradient background
        val screenModifier = fillMaxSize.background(BackgroundBrush)
        val screenPolicy = k1.o_2.d(Alignment.TopStart, false)
        // Key hash, locals and materialized modifier are read before the node is opened. They are
        // then written into it through the setters below, in a fixed order: measure policy,
        // locals, key hash, modifier.
        val screenKeyHash = composer.compositeKeyHashCode.hashCode()
        val screenLocals = composer.currentCompositionLocalMap
        // Expands any composed elements of the modifier within this composition. The node stores
        // this result, not screenModifier itself.
        val screenMaterialized = composer.materialize(screenModifier)
        // The same constructor and the four setters below are reused for every node this function
        // emits, including the column and the back row.
        val constructor = c4.g_2.b
        composer.startReusableNode()
        // On first composition the node is created. On recomposition the node already at this
        // position is reused, and the setters update it in place.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = c4.g_2.f
        ComposeHelpers.set(screenPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        ComposeHelpers.set(screenLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        ComposeHelpers.set(screenKeyHash, composer, setKeyHash)
        val setModifier = c4.g_2.d
        ComposeHelpers.set(screenMaterialized, composer, setModifier)

        // The plain Modifier is the base for the child modifiers below. fillMaxSize is kept
        // separately and reused for the scroll column.
        val modifier = Modifier
        // Tinted band at the top of the screen
        k1.o_2.a(
            x1_2.c(modifier, 1.0f).height(220.dp).background(
                (composer.consume(u0_2.a) as ColorScheme).primary.copy(alpha = 0.08f),
                RectangleShape
            ),
            composer,
            0
        )

        // Scrollable column that keeps the content centered
        val scrollModifier = k1.c_2.B(
            fillMaxSize.systemBarsPadding().imePadding().verticalScroll(e1.m_2.p(composer)),
            20f,
            24f
        )
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = k1.s_2.a(Arrangement.Top, centerHorizontally, composer, 48)
        // The column node follows the same read-then-write order as the screen node, nested inside
        // it until the second endNode.
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(scrollModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(columnPolicy, composer, setMeasurePolicy)
        ComposeHelpers.set(columnLocals, composer, setLocals)
        ComposeHelpers.set(columnKeyHash, composer, setKeyHash)
        ComposeHelpers.set(columnMaterialized, composer, setModifier)

        // A null onBack emits only an empty replace group. The non-null branch adds the back row
        // node and a 4 dp spacer.
        if (onBack != null) {
            // Each branch uses its own group key. When onBack switches between null and non-null,
            // the back row's content is created or dropped rather than matched against the other
            // branch.
            composer.startReplaceGroup(-729351077)
            // Capped at PortraitWidth (420 dp), the same cap the header uses.
            val backRowModifier = x1_2.c(modifier.widthIn(max = PortraitWidth.dp), 1.0f)
            val backRowPolicy = k1.o_2.d(Alignment.CenterStart, false)
            val backRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val backRowLocals = composer.currentCompositionLocalMap
            val backRowMaterialized = composer.materialize(backRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(backRowPolicy, composer, setMeasurePolicy)
            ComposeHelpers.set(backRowLocals, composer, setLocals)
            ComposeHelpers.set(backRowKeyHash, composer, setKeyHash)
            ComposeHelpers.set(backRowMaterialized, composer, setModifier)
            // ((dirty shr 3) and 0xe) moves onBack's change bits from slot 1 down to slot 0, the
            // first argument of this call, and drops bit 0. The label lambda is held under a fixed
            // key with strings captured.
            w3_2.d(
                onBack, null, false, null, null,
                composableLambda(composer, -1794541985, true, BackButtonLabel(strings)),
                composer,
                ((dirty shr 3) and 0xe) or 0x180000,
                62
            )
            // Closes the back row node. The spacer that follows is a sibling inside the column.
            composer.endNode()
            k1.c_2.f(modifier.height(4.dp), composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-728696636)
            composer.endReplaceGroup()
        }

        // WorkbenchHeader takes no values, so it is given 0 for changed.
        WorkbenchHeader(0, composer)
        k1.c_2.f(modifier.height(28.dp), composer)
        // Shifting right by 3 moves every slot down one place, because LoginCard has no onBack.
        // LoginScreen's slot 2 (onLoginNameChange) lands in LoginCard's slot 1, and so on through
        // onBaseUrlChange in slot 8.
        val shifted = dirty shr 3
        // (dirty and 0xe) keeps state in slot 0 without bit 0, and each (shifted and …) mask picks
        // one moved slot. dirty1 shl 27 lifts onSelectBaseUrlHistory from bits 1–3 to bits 28–30,
        // LoginCard's slot 9. The last argument, (dirty1 shr 3) and 0x7e, moves
        // onRemoveBaseUrlHistory and onSaveBaseUrl down to slots 0 and 1 of changed1.
        LoginCard(
            state,
            onLoginNameChange,
            onRemoveLoginNameHistory,
            onPasswordChange,
            onLogin,
            onLoginPhoneChange,
            onRemoveLoginPhoneHistory,
            onLoginCodeChange,
            onBaseUrlChange,
            onSelectBaseUrlHistory,
            onRemoveBaseUrlHistory,
            onSaveBaseUrl,
            composer,
            (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or
                (shifted and 0x1c00000) or (shifted and 0xe000000) or ((dirty1 shl 27) and 0x70000000),
            (dirty1 shr 3) and 0x7e
        )
        // The first endNode closes the scroll column and the second closes the screen node,
        // matching the two top-level startReusableNode calls.
        composer.endNode()
        composer.endNode()
    } else {
        // A skipped body leaves the group's earlier output in place.
        composer.skipToGroupEnd()
    }

    // endRestartGroup returns null when this group has nothing that can invalidate it. Otherwise
    // the lambda below re-runs LoginScreen.
    val updateScope = composer.endRestartGroup()
    if (updateScope == null) return

    // The re-run reuses the captured arguments. changed gets bit 0, the flag handed to
    // shouldExecute along with the parameter test.
    updateScope.updateScope { c, _ ->
        LoginScreen(
            state, onBack, onLoginNameChange, onRemoveLoginNameHistory,
            onPasswordChange, onLogin, onLoginPhoneChange,
            onRemoveLoginPhoneHistory, onLoginCodeChange, onBaseUrlChange,
            onSelectBaseUrlHistory, onRemoveBaseUrlHistory, onSaveBaseUrl, c, ComposeHelpers.updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Draws a column capped at PortraitWidth holding a logo box, the app name in titleLarge and a
 * subtitle in bodySmall. It takes no values, so changed only matters for its bit 0 and for being
 * nonzero.
 */
fun WorkbenchHeader(changed: Int, composer: Composer) {
    composer.startRestartGroup(1280914293)

    // Any nonzero changed counts as a parameter change. LoginScreen passes 0, so a call from it
    // reports no change.
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        // Centered branding header
        val modifier = Modifier
        val headerModifier = x1_2.c(modifier.widthIn(max = PortraitWidth.dp), 1.0f)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = k1.s_2.a(Arrangement.Top, centerHorizontally, composer, 48)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(headerModifier)
        val constructor = c4.g_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(columnPolicy, composer, c4.g_2.f)
        ComposeHelpers.set(locals, composer, c4.g_2.e)
        ComposeHelpers.set(keyHash, composer, c4.g_2.g)
        ComposeHelpers.set(materialized, composer, c4.g_2.d)

        val logoModifier = x1_2.i(modifier, 58f)
        // The consumed local is cast to Shapes, and its small shape outlines the logo box. The
        // colors below come from a consumed ColorScheme, so the header follows the surrounding
        // theme.
        val logoShape = (composer.consume(l4_2.a) as Shapes).small
        val colorSchemeLocal = u0_2.a
        // LoginScreenKt2.logoContent fills the logo box. The primary color is passed as its packed
        // value converted to Long.
        z4.a(
            logoModifier, logoShape, (composer.consume(colorSchemeLocal) as ColorScheme).primary.value.toLong(), 0L, 0.0f, 8f, null,
            LoginScreenKt2.logoContent, composer, 12779526, 88
        )
        k1.c_2.f(modifier.height(14.dp), composer)
        // The title comes from getString on the string resources. The subtitle below goes through
        // resolver.getString with an empty argument array.
        val title = LocalStringResources.current(composer).getString(R.string.app_name)
        val typographyLocal = v5_2.a
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        i5.b(
            title, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface.value.toLong(), 0L, null, 0L, null, 0L,
            2, false, 1, 0, titleStyle, composer, 0, 24960, 110586
        )
        k1.c_2.f(modifier.height(6.dp), composer)
        val subtitle = LocalStringResources.current(composer).resolver.getString(
            emptyArray(),
            R.string.waic_mobile_workbench
        )
        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
        i5.b(
            subtitle, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L,
            0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
        )
        // Closes the header column, the only node this function opens.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }

    val updateScope = composer.endRestartGroup()
    if (updateScope == null) return

    // changed is captured for the next re-run, with bit 0 set so the re-run executes.
    updateScope.updateScope { c, _ -> WorkbenchHeader(ComposeHelpers.updateChangedFlags(changed or 1), c) }
}

// --- Login Card ---

fun LoginCard(
    state: SessionUiState,
    onLoginNameChange: (String) -> Unit,
    onRemoveLoginNameHistory: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onLoginPhoneChange: (String) -> Unit,
    onRemoveLoginPhoneHistory: (String) -> Unit,
    onLoginCodeChange: (String) -> Unit,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // The changed and changed1 values come from LoginScreen with slots already filled. The checks
    // below only ask the composer about a parameter when its slot arrives as 0.
    composer.startRestartGroup(-810765302)
    // (changed and 6) tests the two low bits of slot 0. If the caller already marked state as same
    // or changed, that answer is kept and changedInstance is not called.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    // Each later test uses the same two bits moved up three places: 0x30 for slot 1, 0x180 for
    // slot 2, up to 0x30000000 for slot 9.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoginNameChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRemoveLoginNameHistory)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPasswordChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLogin)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoginPhoneChange)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRemoveLoginPhoneHistory)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoginCodeChange)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBaseUrlChange)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelectBaseUrlHistory)) 536870912 else 268435456)
    }
    // changed1 restarts at slot 0 for onRemoveBaseUrlHistory and slot 1 for onSaveBaseUrl.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onRemoveBaseUrlHistory)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onSaveBaseUrl)) 32 else 16)
    }

    // Ten slots in dirty are compared to 306783378. The two slots in dirty1 are masked with 0x13
    // (bit 0 plus bits 1 and 4) and compared to 18 (2+16).
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        // Composer.Empty marks a slot that was never written. Comparing to it by identity tells
        // whether this is the group's first composition.
        val empty = Composer.Empty
        // Remembered slots are read by position, so the mode slot and the width slot must keep
        // this order on every composition. Swapping them would hand each the other's stored state.
        var loginModeSlot = composer.rememberedValue()
        if (loginModeSlot === empty) {
            // Starts in LoginMode.Account. The holder lasts across recompositions of this group
            // until the group leaves the composition.
            loginModeSlot = mutableStateOf(LoginMode.Account)
            composer.updateRememberedValue(loginModeSlot)
        }
        val loginMode = loginModeSlot as MutableState<LoginMode>
        var isWideSlot = composer.rememberedValue()
        if (isWideSlot === empty) {
            // The width flag starts false, so the first composition of the card uses the narrow
            // width.
            isWideSlot = mutableStateOf(false)
            composer.updateRememberedValue(isWideSlot)
        }
        val isWide = isWideSlot as MutableState<Boolean>

        val windowSpec = rememberWindowSpec(composer)
        val configuration = composer.consume(LocalConfiguration) as Configuration

        var useWideLayout = false
        // All three conditions must hold: isWide is true, windowSpec is not compact, and
        // orientation is 2 (Configuration.ORIENTATION_LANDSCAPE). For example, a landscape window
        // that is compact stays narrow even with isWide true.
        if ((isWide.value as Boolean) && !windowSpec.isCompact() && configuration.orientation == 2) {
            useWideLayout = true
        }
        // Wide gives 760 dp and otherwise 420 dp. The value is a maximum, so a smaller window
        // still narrows the card.
        val cardWidth = if (useWideLayout) LandscapeWidth else PortraitWidth

        // The content lambda gets useWideLayout and the two MutableState holders themselves, not
        // their values. Because isWide.value is read above, a write to it recomposes LoginCard and
        // recomputes the card width.
        z4.a(
            x1_2.c(Modifier.widthIn(max = cardWidth.dp), 1.0f),
            (composer.consume(l4_2.a) as Shapes).small,
            Color.White.value.toLong(),
            0L,
            0.0f,
            10f,
            BorderStroke(1.dp, (composer.consume(u0_2.a) as ColorScheme).outlineVariant),
            composableLambda(
                composer,
                545778447,
                true,
                LoginCardContent(
                    useWideLayout, state,
                    onLoginNameChange, onRemoveLoginNameHistory,
                    onPasswordChange, onLogin,
                    onLoginPhoneChange, onRemoveLoginPhoneHistory,
                    onLoginCodeChange, onBaseUrlChange,
                    onSelectBaseUrlHistory, onRemoveBaseUrlHistory,
                    onSaveBaseUrl, loginMode, isWide
                )
            ),
            composer,
            12779904,
            24
        )
    } else {
        composer.skipToGroupEnd()
    }

    // The re-run object holds all twelve arguments plus changed and changed1 as they were
    // received.
    val updateScope = composer.endRestartGroup()
    if (updateScope == null) return

    updateScope.updateScope(ConfigLambda2(
        state, onLoginNameChange, onRemoveLoginNameHistory,
        onPasswordChange, onLogin, onLoginPhoneChange,
        onRemoveLoginPhoneHistory, onLoginCodeChange,
        onBaseUrlChange, onSelectBaseUrlHistory,
        onRemoveBaseUrlHistory, onSaveBaseUrl, changed, changed1
    ) as (Composer, Int) -> Unit)
}

// --- Auth Panel ---

fun AuthPanel(
    state: SessionUiState,
    loginMode: LoginMode,
    onLoginModeChange: (LoginMode) -> Unit,
    serviceSettingsExpanded: Boolean,
    onToggleServiceSettings: () -> Unit,
    showServiceSettings: Boolean,
    onLoginNameChange: (String) -> Unit,
    onRemoveLoginNameHistory: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onLoginPhoneChange: (String) -> Unit,
    onRemoveLoginPhoneHistory: (String) -> Unit,
    onLoginCodeChange: (String) -> Unit,
    modifier: Modifier?,
    onBaseUrlChange: ((String) -> Unit)?,
    onSelectBaseUrlHistory: ((String) -> Unit)?,
    onRemoveBaseUrlHistory: ((String) -> Unit)?,
    onSaveBaseUrl: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Renders a header, the mode tabs, the credential fields for the current mode, a divider, a
    // settings toggle, and the URL fields when both serviceSettingsExpanded and
    // showServiceSettings are true. modifier and the four URL callbacks are optional and chosen
    // through defaults.
    composer.startRestartGroup(1195731826)
    // state is slot 0, loginMode is slot 1 (compared by ordinal), serviceSettingsExpanded is slot
    // 3 (compared by value), and onLoginNameChange through onLogin are slots 6–9. Slots 2, 4 and 5
    // get no check here, so their bits come only from changed.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or
        (if (composer.changed(loginMode.ordinal)) 32 else 16) or
        (if (composer.changed(serviceSettingsExpanded)) 2048 else 1024) or
        (if (composer.changedInstance(onLoginNameChange)) 1048576 else 524288) or
        (if (composer.changedInstance(onRemoveLoginNameHistory)) 8388608 else 4194304) or
        (if (composer.changedInstance(onPasswordChange)) 67108864 else 33554432) or
        (if (composer.changedInstance(onLogin)) 536870912 else 268435456)
    // dirty1 holds parameters from the eleventh onward, starting at slot 0 with
    // onLoginPhoneChange, onRemoveLoginPhoneHistory and onLoginCodeChange. modifier and the four
    // URL callbacks follow in slots 3 to 7.
    var dirty1 = (if (composer.changedInstance(onLoginPhoneChange)) 4 else 2) or
        (if (composer.changedInstance(onRemoveLoginPhoneHistory)) 32 else 16) or
        (if (composer.changedInstance(onLoginCodeChange)) 256 else 128)

    // Bits of the default mask select the fallback value of the trailing parameters
    val modifierDefault = defaults and 0x2000
    // Bit n of defaults stands for parameter n. modifier is parameter 13, giving 0x2000 (1 shl
    // 13), and the URL callbacks are parameters 14 to 17, giving 0x4000 to 0x20000.
    var resolvedModifier = modifier
    // A defaulted parameter sets both low bits of its slot (0xc00 for slot 3) without asking the
    // composer. The skip mask tests only the lower of those bits, so the slot reads as unchanged.
    dirty1 = if (modifierDefault != 0) {
        dirty1 or 0xc00
    } else {
        // A passed modifier is compared with changed, which uses equality. The callbacks use
        // changedInstance, which compares identity.
        dirty1 or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val baseUrlChangeDefault = defaults and 0x4000
    var resolvedOnBaseUrlChange = onBaseUrlChange
    dirty1 = if (baseUrlChangeDefault != 0) {
        dirty1 or 0x6000
    } else {
        dirty1 or (if (composer.changedInstance(onBaseUrlChange)) 16384 else 8192)
    }
    val selectHistoryDefault = defaults and 0x8000
    var resolvedOnSelectBaseUrlHistory = onSelectBaseUrlHistory
    dirty1 = if (selectHistoryDefault != 0) {
        dirty1 or 0x30000
    } else {
        dirty1 or (if (composer.changedInstance(onSelectBaseUrlHistory)) 131072 else 65536)
    }
    val removeHistoryDefault = defaults and 0x10000
    var resolvedOnRemoveBaseUrlHistory = onRemoveBaseUrlHistory
    dirty1 = if (removeHistoryDefault != 0) {
        dirty1 or 0x180000
    } else {
        dirty1 or (if (composer.changedInstance(onRemoveBaseUrlHistory)) 1048576 else 524288)
    }
    val saveDefault = defaults and 0x20000
    var resolvedOnSaveBaseUrl = onSaveBaseUrl
    dirty1 = if (saveDefault != 0) {
        dirty1 or 0xc00000
    } else {
        dirty1 or (if (composer.changedInstance(onSaveBaseUrl)) 8388608 else 4194304)
    }

    // Besides the ten slots of dirty, eight slots of dirty1 (bits 1 to 22) must read as same for a
    // skip. 4793490 is 2+16+128+…+4194304.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490, dirty and 1)) {
        val emptyModifier = Modifier
        if (modifierDefault != 0) {
            resolvedModifier = emptyModifier
        }
        val empty = Composer.Empty
        // Each defaulted callback is a no-op lambda kept in its own remembered slot, so the same
        // instance comes back on every recomposition. Slots are taken only for set bits, so which
        // bits are set decides which slot each later read gets.
        if (baseUrlChangeDefault != 0) {
            var callback = composer.rememberedValue()
            if (callback === empty) {
                callback = { _: String -> }
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnBaseUrlChange = callback as (String) -> Unit
        }
        if (selectHistoryDefault != 0) {
            var callback = composer.rememberedValue()
            if (callback === empty) {
                callback = { _: String -> }
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnSelectBaseUrlHistory = callback as (String) -> Unit
        }
        if (removeHistoryDefault != 0) {
            var callback = composer.rememberedValue()
            if (callback === empty) {
                callback = { _: String -> }
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnRemoveBaseUrlHistory = callback as (String) -> Unit
        }
        // The save default takes no argument, unlike the three String callbacks above.
        if (saveDefault != 0) {
            var action = composer.rememberedValue()
            if (action === empty) {
                action = {}
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnSaveBaseUrl = action as () -> Unit
        }

        val strings = LocalStringResources.current(composer)
        // Falls back to the plain Modifier when resolvedModifier is still null. That happens when
        // the caller passes null without setting bit 13.
        val panelModifier = k1.c_2.A(resolvedModifier ?: emptyModifier, 18f)
        val startAlignment = Alignment.Start
        val panelPolicy = k1.s_2.a(k1.i_2.g(14f), startAlignment, composer, 6)
        val panelKeyHash = composer.compositeKeyHashCode.hashCode()
        val panelLocals = composer.currentCompositionLocalMap
        val panelMaterialized = composer.materialize(panelModifier)
        val constructor = c4.g_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = c4.g_2.f
        ComposeHelpers.set(panelPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        ComposeHelpers.set(panelLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        ComposeHelpers.set(panelKeyHash, composer, setKeyHash)
        val setModifier = c4.g_2.d
        ComposeHelpers.set(panelMaterialized, composer, setModifier)

        // Header
        val headerPolicy = k1.s_2.a(k1.i_2.g(4f), startAlignment, composer, 6)
        // The header column opens inside the panel node with the plain Modifier and is closed by
        // the endNode after the subtitle.
        val headerKeyHash = composer.compositeKeyHashCode.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(headerPolicy, composer, setMeasurePolicy)
        ComposeHelpers.set(headerLocals, composer, setLocals)
        ComposeHelpers.set(headerKeyHash, composer, setKeyHash)
        ComposeHelpers.set(headerMaterialized, composer, setModifier)
        val title = strings.resolver.getString(emptyArray(), R.string.waic_welcome_back)
        val typographyLocal = v5_2.a
        i5.b(
            title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typographyLocal) as Typography).titleMedium, composer, 0, 0, 131070
        )
        val subtitle = strings.resolver.getString(emptyArray(), R.string.waic_login_subtitle)
        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
        val colorSchemeLocal = u0_2.a
        i5.b(
            subtitle, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L,
            0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
        )
        // Closes only the header. The panel node stays open for the tabs, fields, divider, toggle
        // and URL fields until the final endNode.
        composer.endNode()

        // Login method toggle (account / phone)
        LoginScreenKt2.loginModeTabs(loginMode, onLoginModeChange, composer, (dirty shr 3) and 0x7e)

        // Credential fields (account password or phone code)
        when (loginMode.ordinal) {
            // Ordinal 0 shows the account fields. dirty shr 15 moves onLoginNameChange from slot 6
            // (bits 19–21) to slot 1 (bits 4–6), and the next three callbacks to slots 2–4,
            // matching accountLoginFields' order.
            0 -> {
                composer.startReplaceGroup(-1166799206)
                val shifted = dirty shr 15
                LoginScreenKt2.accountLoginFields(
                    state, onLoginNameChange, onRemoveLoginNameHistory,
                    onPasswordChange, onLogin, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                        (shifted and 0x1c00) or (shifted and 0xe000)
                )
                composer.endReplaceGroup()
            }
            // Ordinal 1 shows the phone fields. dirty1 shl 3 moves dirty1's slots 0–2 up to slots
            // 1–3, behind state in slot 0.
            1 -> {
                composer.startReplaceGroup(-1166789406)
                val shifted = dirty1 shl 3
                LoginScreenKt2.phoneLoginFields(
                    state, onLoginPhoneChange, onRemoveLoginPhoneHistory,
                    onLoginCodeChange, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)
                )
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-1166800370)
                composer.endReplaceGroup()
                // Any ordinal other than 0 or 1 opens and closes an empty group, then throws.
                throw NoWhenBranchMatchedException()
            }
        }

        // Advanced settings divider
        w3_2.c(null, 0.0f, (composer.consume(colorSchemeLocal) as ColorScheme).outlineVariant.value.toLong(), composer, 0, 3)

        // Button that expands or collapses the service settings
        val centerAlignment = Alignment.End
        // onToggleServiceSettings only reports the click, and serviceSettingsExpanded comes back
        // in from the caller. The label lambda is built from that flag and strings.
        w3_2.h(
            onToggleServiceSettings,
            k1.u1_2.alignInColumn(centerAlignment),
            false,
            (composer.consume(l4_2.a) as Shapes).small,
            null,
            null,
            composableLambda(composer, 939312229, true, ServiceSettingsToggleLabel(serviceSettingsExpanded, strings)),
            composer,
            805306374,
            500
        )

        // Service URL fields, shown while the settings are expanded
        if (serviceSettingsExpanded && showServiceSettings) {
            // Both flags are required. When expanded is true but showServiceSettings is false,
            // only an empty group is emitted.
            composer.startReplaceGroup(-1809834402)
            // dirty1 shr 9 moves onBaseUrlChange from slot 4 (bits 13–15) to slot 1 (bits 4–6),
            // and the next three callbacks to slots 2–4.
            val shifted = dirty1 shr 9
            // Each !! needs a non-null callback here. A defaulted one is the remembered no-op, but
            // a null passed without its defaults bit throws NullPointerException once the fields
            // are shown.
            LoginScreenKt2.baseUrlFields(
                state, resolvedOnBaseUrlChange!!, resolvedOnSelectBaseUrlHistory!!,
                resolvedOnRemoveBaseUrlHistory!!, resolvedOnSaveBaseUrl!!, composer,
                (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000)
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1809530726)
            composer.endReplaceGroup()
        }
        // Closes the panel node opened at the start of the body.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }

    val updateScope = composer.endRestartGroup()
    if (updateScope == null) return

    // Captures the resolved modifier and callbacks together with the original changed and
    // defaults.
    updateScope.updateScope(CompositionLambda(
        state, loginMode, onLoginModeChange, serviceSettingsExpanded,
        onToggleServiceSettings, showServiceSettings, onLoginNameChange,
        onRemoveLoginNameHistory, onPasswordChange, onLogin,
        onLoginPhoneChange, onRemoveLoginPhoneHistory, onLoginCodeChange,
        resolvedModifier, resolvedOnBaseUrlChange, resolvedOnSelectBaseUrlHistory,
        resolvedOnRemoveBaseUrlHistory, resolvedOnSaveBaseUrl, changed, defaults
    ) as (Composer, Int) -> Unit)
}

/**
 * Shows a title and description above baseUrlFields, all inside a column that uses the caller's
 * modifier. Its tracked slots follow baseUrlFields' parameter order, so the change bits reach it
 * without shifting.
 */
fun ServiceSettings(
    state: SessionUiState,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(802623528)
    // modifier gets no slot here. state and the four callbacks fill slots 0 to 4.
    val dirty = changed or
        (if (composer.changedInstance(state)) 4 else 2) or
        (if (composer.changedInstance(onBaseUrlChange)) 32 else 16) or
        (if (composer.changedInstance(onSelectBaseUrlHistory)) 256 else 128) or
        (if (composer.changedInstance(onRemoveBaseUrlHistory)) 2048 else 1024) or
        (if (composer.changedInstance(onSaveBaseUrl)) 16384 else 8192)

    // 74898 is 2+16+128+1024+8192, the masked value when all five slots read as same and bit 0 is
    // clear.
    if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
        val strings = LocalStringResources.current(composer)
        val startAlignment = Alignment.Start
        val settingsPolicy = k1.s_2.a(k1.i_2.g(12f), startAlignment, composer, 6)
        val settingsKeyHash = composer.compositeKeyHashCode.hashCode()
        val settingsLocals = composer.currentCompositionLocalMap
        val settingsMaterialized = composer.materialize(modifier)
        val constructor = c4.g_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = c4.g_2.f
        ComposeHelpers.set(settingsPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        ComposeHelpers.set(settingsLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        ComposeHelpers.set(settingsKeyHash, composer, setKeyHash)
        val setModifier = c4.g_2.d
        ComposeHelpers.set(settingsMaterialized, composer, setModifier)

        val headerPolicy = k1.s_2.a(k1.i_2.g(4f), startAlignment, composer, 6)
        val headerKeyHash = composer.compositeKeyHashCode.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(headerPolicy, composer, setMeasurePolicy)
        ComposeHelpers.set(headerLocals, composer, setLocals)
        ComposeHelpers.set(headerKeyHash, composer, setKeyHash)
        ComposeHelpers.set(headerMaterialized, composer, setModifier)
        val title = strings.resolver.getString(emptyArray(), R.string.waic_service_settings)
        val typographyLocal = v5_2.a
        i5.b(
            title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 0, 131070
        )
        val description = strings.resolver.getString(emptyArray(), R.string.waic_service_settings_description)
        val descriptionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
        i5.b(
            description, null, (composer.consume(u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L,
            0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066
        )
        composer.endNode()
        // dirty and 0xfffe passes slots 0–4 unchanged and clears bit 0, because baseUrlFields
        // takes the same five values in the same order.
        LoginScreenKt2.baseUrlFields(
            state, onBaseUrlChange, onSelectBaseUrlHistory,
            onRemoveBaseUrlHistory, onSaveBaseUrl, composer, dirty and 0xfffe
        )
        // Closes the settings column. The header column was already closed above.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }

    val updateScope = composer.endRestartGroup()
    if (updateScope == null) return

    // The re-run captures modifier along with the tracked values, so the same modifier is applied
    // again even though it plays no part in the skip test.
    updateScope.updateScope { c, _ ->
        ServiceSettings(
            state, onBaseUrlChange, onSelectBaseUrlHistory,
            onRemoveBaseUrlHistory, onSaveBaseUrl, modifier, c, ComposeHelpers.updateChangedFlags(changed or 1)
        )
    }
}
