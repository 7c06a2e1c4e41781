package app.leadform

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.common.RestartLambda
import app.defaults.DefaultCallback
import app.graphics.GradientBrushes
import app.icons.rememberWindowSpec
import app.state.SessionUiState
import app.strings.LocalStringResources
import com.ralmelor.waic.android.R
import h2.i5
import h2.k4_2
import h2.l4_2
import h2.t0_2
import h2.u0_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import h2.z4
import k1.x1_2
import app.state2.v0_2

val ContentPadding = 56f
val PortraitWidth = 420f
val LandscapeWidth = 760f
val SectionHeight = 300f

// Gradient brush painted behind the whole login screen
val BackgroundBrush: j3.e0_2 = GradientBrushes.fromColors(
    listOf(
        j3.u_2(j3.a0_2.d(0xFFF2F6FAL)),
        j3.u_2(j3.a0_2.d(0xFFF8FAFCL)),
        j3.u_2(j3.a0_2.d(0xFFFFFFFFL))
    )
)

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
    composer: l2.f0_2,
    changed: Int
) {
    composer.Y(1506143354)
    // Each argument gets a 3-bit slot, starting at bit 1: 4 means changed and 2 means unchanged.
    // Here state uses bits 1–3 and onBack uses bits 4–6. The same order is reused for every slot
    // after it.
    val dirtyHead = changed or (if (composer.h(state)) 4 else 2) or (if (composer.h(onBack)) 32 else 16)
    // Slots continue in steps of 3 bits. onLoginNameChange sits at 128/256 and onBaseUrlChange at
    // 2^28/2^29. That fills the Int, so the last three callbacks go into dirty1.
    val dirty = dirtyHead or (if (composer.h(onLoginNameChange)) 256 else 128) or
        (if (composer.h(onRemoveLoginNameHistory)) 2048 else 1024) or
        (if (composer.h(onPasswordChange)) 16384 else 8192) or
        (if (composer.h(onLogin)) 131072 else 65536) or
        (if (composer.h(onLoginPhoneChange)) 1048576 else 524288) or
        (if (composer.h(onRemoveLoginPhoneHistory)) 8388608 else 4194304) or
        (if (composer.h(onLoginCodeChange)) 67108864 else 33554432) or
        (if (composer.h(onBaseUrlChange)) 536870912 else 268435456)
    // Second word for the parameters that don't fit in dirty. Its slots restart at bit 1, so
    // onSelectBaseUrlHistory is 2/4, onRemoveBaseUrlHistory is 16/32 and onSaveBaseUrl is 128/256.
    val dirty1 = (if (composer.h(onSelectBaseUrlHistory)) 4 else 2) or
        (if (composer.h(onRemoveBaseUrlHistory)) 32 else 16) or
        (if (composer.h(onSaveBaseUrl)) 256 else 128)

    // 306783378 is 0x12492492, the value when every masked slot reads 2. Likewise 146 (0x92) is
    // the value when all three dirty1 slots read unchanged. The body is skipped only when both
    // words report no change.
    if (composer.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
        val strings = LocalStringResources.current(composer)
        val fillMaxSize = x1_2.c
        // Screen box drawn over the gradient background
        val screenModifier = e1.m_2.f(fillMaxSize, BackgroundBrush)
        val screenPolicy = k1.o_2.d(c3.b_2.R, false)
        // Key hash, locals and materialized modifier are read before the node is opened. They are
        // then written into it through the setters below, in a fixed order: measure policy,
        // locals, key hash, resolve, modifier.
        val screenKeyHash = composer.T.hashCode()
        val screenLocals = composer.l()
        val screenMaterialized = c3.a_2.c(screenModifier, composer)
        val constructor = c4.g_2.b
        composer.a0()
        // One branch creates a fresh node with the constructor and the other reuses the existing
        // one. The setters that follow run in both cases.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = c4.g_2.f
        l2.q_2.B(screenPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        l2.q_2.B(screenLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        l2.q_2.B(screenKeyHash, composer, setKeyHash)
        val setResolved = c4.g_2.h
        l2.q_2.x(composer, setResolved)
        val setModifier = c4.g_2.d
        l2.q_2.B(screenMaterialized, composer, setModifier)

        val modifier = c3.n_2.a
        // Tinted band at the top of the screen
        k1.o_2.a(
            e1.m_2.g(
                x1_2.d(x1_2.c(modifier, 1.0f), 220f),
                j3.u_2.b(0.08f, (composer.j(u0_2.a) as t0_2).a),
                j3.a0_2.b
            ),
            composer,
            0
        )

        // Scrollable column that keeps the content centered
        val scrollModifier = k1.c_2.B(
            e1.m_2.s(k1.c_2.u(k1.c_2.F(fillMaxSize)), e1.m_2.p(composer)),
            20f,
            24f
        )
        val centerHorizontally = c3.b_2.e0
        val columnPolicy = k1.s_2.a(k1.i_2.c, centerHorizontally, composer, 48)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = c3.a_2.c(scrollModifier, composer)
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        l2.q_2.B(columnPolicy, composer, setMeasurePolicy)
        l2.q_2.B(columnLocals, composer, setLocals)
        l2.q_2.B(columnKeyHash, composer, setKeyHash)
        l2.q_2.x(composer, setResolved)
        l2.q_2.B(columnMaterialized, composer, setModifier)

        // The back row is optional. The two branches use different group keys, so adding or
        // removing onBack inserts or drops the row as a whole.
        if (onBack != null) {
            composer.X(-729351077)
            // The row is capped at PortraitWidth and then filled to that width. This keeps it
            // aligned with the header and card.
            val backRowModifier = x1_2.c(x1_2.n(modifier, Float.NaN, PortraitWidth), 1.0f)
            val backRowPolicy = k1.o_2.d(c3.b_2.U, false)
            val backRowKeyHash = composer.T.hashCode()
            val backRowLocals = composer.l()
            val backRowMaterialized = c3.a_2.c(backRowModifier, composer)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            l2.q_2.B(backRowPolicy, composer, setMeasurePolicy)
            l2.q_2.B(backRowLocals, composer, setLocals)
            l2.q_2.B(backRowKeyHash, composer, setKeyHash)
            l2.q_2.x(composer, setResolved)
            l2.q_2.B(backRowMaterialized, composer, setModifier)
            w3_2.d(
                onBack, null, false, null, null,
                w2.i_2.d(-1794541985, BackButtonLabel(strings, 2), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0x180000,
                62
            )
            composer.p(true)
            k1.c_2.f(x1_2.d(modifier, 4f), composer)
            composer.p(false)
        } else {
            composer.X(-728696636)
            composer.p(false)
        }

        WorkbenchHeader(0, composer)
        k1.c_2.f(x1_2.d(modifier, 28f), composer)
        // Shifting right by 3 drops the onBack slot. Each callback slot then lines up with
        // LoginCard's layout. For example, onLoginNameChange moves from 128/256 to 16/32.
        val shifted = dirty shr 3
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
        // Two closes are needed, one for the scrolling column and one for the outer screen box,
        // opened in that order.
        composer.p(true)
        composer.p(true)
    } else {
        composer.S()
    }

    val updateScope = composer.s()
    if (updateScope == null) return

    // The restart lambda keeps the original changed value rather than dirty. A re-run therefore
    // recomputes every slot from the arguments it captured.
    updateScope.d = LoginScreenRestart(
        state, onBack, onLoginNameChange, onRemoveLoginNameHistory,
        onPasswordChange, onLogin, onLoginPhoneChange,
        onRemoveLoginPhoneHistory, onLoginCodeChange, onBaseUrlChange,
        onSelectBaseUrlHistory, onRemoveBaseUrlHistory, onSaveBaseUrl, changed
    )
}

fun WorkbenchHeader(changed: Int, composer: l2.f0_2) {
    composer.Y(1280914293)

    // There are no parameters, so the body is skipped only when changed is 0.
    if (composer.P(changed and 1, changed != 0)) {
        // Centered branding header
        val modifier = c3.n_2.a
        val headerModifier = x1_2.c(x1_2.n(modifier, Float.NaN, PortraitWidth), 1.0f)
        val centerHorizontally = c3.b_2.e0
        val columnPolicy = k1.s_2.a(k1.i_2.c, centerHorizontally, composer, 48)
        val keyHash = composer.T.hashCode()
        val locals = composer.l()
        val materialized = c3.a_2.c(headerModifier, composer)
        val constructor = c4.g_2.b
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        l2.q_2.B(columnPolicy, composer, c4.g_2.f)
        l2.q_2.B(locals, composer, c4.g_2.e)
        l2.q_2.B(keyHash, composer, c4.g_2.g)
        l2.q_2.x(composer, c4.g_2.h)
        l2.q_2.B(materialized, composer, c4.g_2.d)

        val logoModifier = x1_2.i(modifier, 58f)
        val logoShape = (composer.j(l4_2.a) as k4_2).b
        val colorSchemeLocal = u0_2.a
        z4.a(
            logoModifier, logoShape, (composer.j(colorSchemeLocal) as t0_2).a, 0L, 0.0f, 8f, null,
            LoginScreenKt2.logoContent, composer, 12779526, 88
        )
        k1.c_2.f(x1_2.d(modifier, 14f), composer)
        val title = LocalStringResources.current(composer).appName()
        val typographyLocal = v5_2.a
        val titleStyle = (composer.j(typographyLocal) as u5_2).g
        // Title text limited to one line, using the title style from the typography local.
        i5.b(
            title, null, (composer.j(colorSchemeLocal) as t0_2).q, 0L, null, 0L, null, 0L,
            2, false, 1, 0, titleStyle, composer, 0, 24960, 110586
        )
        k1.c_2.f(x1_2.d(modifier, 6f), composer)
        val subtitle = LocalStringResources.current(composer).resources.getString(
            emptyArray(),
            R.string.waic_mobile_workbench
        )
        val subtitleStyle = (composer.j(typographyLocal) as u5_2).l
        i5.b(
            subtitle, null, (composer.j(colorSchemeLocal) as t0_2).s, 0L, null, 0L, null, 0L,
            0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
        )
        composer.p(true)
    } else {
        composer.S()
    }

    val updateScope = composer.s()
    if (updateScope == null) return

    // 5 is passed along with changed. Both are captured for the next re-run.
    updateScope.d = RestartLambda(changed, 5)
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
    composer: l2.f0_2,
    changed: Int,
    changed1: Int
) {
    composer.Y(-810765302)
    // A slot is computed here only when the caller left it as 0. Slots the caller already filled
    // are trusted as passed.
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onLoginNameChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onRemoveLoginNameHistory)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onPasswordChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onLogin)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(onLoginPhoneChange)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(onRemoveLoginPhoneHistory)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(onLoginCodeChange)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onBaseUrlChange)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(onSelectBaseUrlHistory)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(onRemoveBaseUrlHistory)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(onSaveBaseUrl)) 32 else 16)
    }

    // 0x13 with 18 requires both dirty1 slots to read unchanged. Only then is the body skipped.
    if (composer.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        val empty = l2.k_2.a
        // The login mode is stored in a slot and built only on first composition, starting at
        // LoginMode.Account. It then survives recompositions of this card.
        var loginModeSlot = composer.M()
        if (loginModeSlot === empty) {
            loginModeSlot = l2.q_2.u(LoginMode.Account)
            composer.h0(loginModeSlot)
        }
        val loginMode = loginModeSlot as v0_2
        // Same pattern for the wide flag, which starts as false, so the first layout is always the
        // narrow one.
        var isWideSlot = composer.M()
        if (isWideSlot === empty) {
            isWideSlot = l2.q_2.u(false)
            composer.h0(isWideSlot)
        }
        val isWide = isWideSlot as v0_2

        val windowSpec = rememberWindowSpec(composer)
        val configuration = composer.j(LocalConfiguration) as Configuration

        var useWideLayout = false
        // Wide layout needs three things together: the stored flag set, a non-compact window and
        // landscape orientation (value 2). If any one of them fails, the card falls back to
        // PortraitWidth.
        if ((isWide.value as Boolean) && !windowSpec.isCompact() && configuration.orientation == 2) {
            useWideLayout = true
        }
        // For example, a landscape tablet with the flag set gets a 760 card, and the same device
        // in portrait gets 420.
        val cardWidth = if (useWideLayout) LandscapeWidth else PortraitWidth

        z4.a(
            x1_2.c(x1_2.n(c3.n_2.a, Float.NaN, cardWidth), 1.0f),
            (composer.j(l4_2.a) as k4_2).b,
            j3.u_2.c,
            0L,
            0.0f,
            10f,
            e1.m_2.a(1f, (composer.j(u0_2.a) as t0_2).B),
            w2.i_2.d(
                545778447,
                LoginCardContent(
                    useWideLayout, state,
                    onLoginNameChange, onRemoveLoginNameHistory,
                    onPasswordChange, onLogin,
                    onLoginPhoneChange, onRemoveLoginPhoneHistory,
                    onLoginCodeChange, onBaseUrlChange,
                    onSelectBaseUrlHistory, onRemoveBaseUrlHistory,
                    onSaveBaseUrl, loginMode, isWide
                ),
                composer
            ),
            composer,
            12779904,
            24
        )
    } else {
        composer.S()
    }

    val updateScope = composer.s()
    if (updateScope == null) return

    updateScope.d = LoginCardRestart(
        state, onLoginNameChange, onRemoveLoginNameHistory,
        onPasswordChange, onLogin, onLoginPhoneChange,
        onRemoveLoginPhoneHistory, onLoginCodeChange,
        onBaseUrlChange, onSelectBaseUrlHistory,
        onRemoveBaseUrlHistory, onSaveBaseUrl, changed, changed1
    )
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
    modifier: c3.q_2?,
    onBaseUrlChange: ((String) -> Unit)?,
    onSelectBaseUrlHistory: ((String) -> Unit)?,
    onRemoveBaseUrlHistory: ((String) -> Unit)?,
    onSaveBaseUrl: (() -> Unit)?,
    composer: l2.f0_2,
    changed: Int,
    defaults: Int
) {
    composer.Y(1195731826)
    // Here only some slots are computed. For example, the onLoginModeChange slot (128/256) is
    // taken from changed as it came in.
    val dirty = changed or (if (composer.h(state)) 4 else 2) or
        (if (composer.d(loginMode.ordinal)) 32 else 16) or
        (if (composer.g(serviceSettingsExpanded)) 2048 else 1024) or
        (if (composer.h(onLoginNameChange)) 1048576 else 524288) or
        (if (composer.h(onRemoveLoginNameHistory)) 8388608 else 4194304) or
        (if (composer.h(onPasswordChange)) 67108864 else 33554432) or
        (if (composer.h(onLogin)) 536870912 else 268435456)
    var dirty1 = (if (composer.h(onLoginPhoneChange)) 4 else 2) or
        (if (composer.h(onRemoveLoginPhoneHistory)) 32 else 16) or
        (if (composer.h(onLoginCodeChange)) 256 else 128)

    // Bits of the default mask select the fallback value of the trailing parameters
    val modifierDefault = defaults and 0x2000
    var resolvedModifier = modifier
    dirty1 = if (modifierDefault != 0) {
        // A defaulted parameter sets both bits of its slot. Bit 0x400 is then set, so the slot
        // reads as unchanged in the skip check.
        dirty1 or 0xc00
    } else {
        dirty1 or (if (composer.f(modifier)) 2048 else 1024)
    }
    val baseUrlChangeDefault = defaults and 0x4000
    var resolvedOnBaseUrlChange = onBaseUrlChange
    dirty1 = if (baseUrlChangeDefault != 0) {
        dirty1 or 0x6000
    } else {
        dirty1 or (if (composer.h(onBaseUrlChange)) 16384 else 8192)
    }
    val selectHistoryDefault = defaults and 0x8000
    var resolvedOnSelectBaseUrlHistory = onSelectBaseUrlHistory
    dirty1 = if (selectHistoryDefault != 0) {
        dirty1 or 0x30000
    } else {
        dirty1 or (if (composer.h(onSelectBaseUrlHistory)) 131072 else 65536)
    }
    val removeHistoryDefault = defaults and 0x10000
    var resolvedOnRemoveBaseUrlHistory = onRemoveBaseUrlHistory
    dirty1 = if (removeHistoryDefault != 0) {
        dirty1 or 0x180000
    } else {
        dirty1 or (if (composer.h(onRemoveBaseUrlHistory)) 1048576 else 524288)
    }
    val saveDefault = defaults and 0x20000
    var resolvedOnSaveBaseUrl = onSaveBaseUrl
    dirty1 = if (saveDefault != 0) {
        dirty1 or 0xc00000
    } else {
        dirty1 or (if (composer.h(onSaveBaseUrl)) 8388608 else 4194304)
    }

    // 4793490 is 0x492492. For the body to be skipped, all eight dirty1 slots must read unchanged,
    // along with the dirty check.
    if (composer.P(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
        val emptyModifier = c3.n_2.a
        if (modifierDefault != 0) {
            resolvedModifier = emptyModifier
        }
        val empty = l2.k_2.a
        // Each defaulted callback is stored in its own slot on first composition. That keeps the
        // same instance across recompositions instead of building a new one each time.
        if (baseUrlChangeDefault != 0) {
            var callback = composer.M()
            if (callback === empty) {
                callback = DefaultCallback(5)
                composer.h0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnBaseUrlChange = callback as (String) -> Unit
        }
        if (selectHistoryDefault != 0) {
            var callback = composer.M()
            if (callback === empty) {
                callback = DefaultCallback(6)
                composer.h0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnSelectBaseUrlHistory = callback as (String) -> Unit
        }
        if (removeHistoryDefault != 0) {
            var callback = composer.M()
            if (callback === empty) {
                callback = DefaultCallback(7)
                composer.h0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnRemoveBaseUrlHistory = callback as (String) -> Unit
        }
        if (saveDefault != 0) {
            var action = composer.M()
            if (action === empty) {
                action = DefaultAction(1)
                composer.h0(action)
            }
            @Suppress("UNCHECKED_CAST")
            resolvedOnSaveBaseUrl = action as () -> Unit
        }

        val strings = LocalStringResources.current(composer)
        val panelModifier = k1.c_2.A(resolvedModifier, 18f)
        val startAlignment = c3.b_2.d0
        val panelPolicy = k1.s_2.a(k1.i_2.g(14f), startAlignment, composer, 6)
        val panelKeyHash = composer.T.hashCode()
        val panelLocals = composer.l()
        val panelMaterialized = c3.a_2.c(panelModifier, composer)
        val constructor = c4.g_2.b
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = c4.g_2.f
        l2.q_2.B(panelPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        l2.q_2.B(panelLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        l2.q_2.B(panelKeyHash, composer, setKeyHash)
        val setResolved = c4.g_2.h
        l2.q_2.x(composer, setResolved)
        val setModifier = c4.g_2.d
        l2.q_2.B(panelMaterialized, composer, setModifier)

        // Header
        val headerPolicy = k1.s_2.a(k1.i_2.g(4f), startAlignment, composer, 6)
        val headerKeyHash = composer.T.hashCode()
        val headerLocals = composer.l()
        val headerMaterialized = c3.a_2.c(emptyModifier, composer)
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        l2.q_2.B(headerPolicy, composer, setMeasurePolicy)
        l2.q_2.B(headerLocals, composer, setLocals)
        l2.q_2.B(headerKeyHash, composer, setKeyHash)
        l2.q_2.x(composer, setResolved)
        l2.q_2.B(headerMaterialized, composer, setModifier)
        val title = strings.resources.getString(emptyArray(), R.string.waic_welcome_back)
        val typographyLocal = v5_2.a
        i5.b(
            title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(typographyLocal) as u5_2).h, composer, 0, 0, 131070
        )
        val subtitle = strings.resources.getString(emptyArray(), R.string.waic_login_subtitle)
        val subtitleStyle = (composer.j(typographyLocal) as u5_2).l
        val colorSchemeLocal = u0_2.a
        i5.b(
            subtitle, null, (composer.j(colorSchemeLocal) as t0_2).s, 0L, null, 0L, null, 0L,
            0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
        )
        composer.p(true)

        // Login method toggle (account / phone)
        LoginScreenKt2.loginModeTabs(loginMode, onLoginModeChange, composer, (dirty shr 3) and 0x7e)

        // Credential fields (account password or phone code)
        when (loginMode.ordinal) {
            0 -> {
                composer.X(-1166799206)
                // Shifting right by 15 moves onLoginNameChange from 2^19 to bit 4. That makes it
                // the second argument's slot.
                val shifted = dirty shr 15
                LoginScreenKt2.accountLoginFields(
                    state, onLoginNameChange, onRemoveLoginNameHistory,
                    onPasswordChange, onLogin, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                        (shifted and 0x1c00) or (shifted and 0xe000)
                )
                composer.p(false)
            }
            1 -> {
                composer.X(-1166789406)
                // Shifting dirty1 left by 3 moves onLoginPhoneChange from bits 1–3 to bits 4–6.
                // state keeps its own bits from dirty.
                val shifted = dirty1 shl 3
                LoginScreenKt2.phoneLoginFields(
                    state, onLoginPhoneChange, onRemoveLoginPhoneHistory,
                    onLoginCodeChange, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)
                )
                composer.p(false)
            }
            else -> {
                composer.X(-1166800370)
                composer.p(false)
                // Only ordinals 0 and 1 are handled. Any other ordinal closes the group and then
                // throws.
                throw NoWhenBranchMatchedException()
            }
        }

        // Advanced settings divider
        w3_2.c(null, 0.0f, (composer.j(colorSchemeLocal) as t0_2).B, composer, 0, 3)

        // Button that expands or collapses the service settings
        val centerAlignment = c3.b_2.f0
        w3_2.h(
            onToggleServiceSettings,
            k1.o0_2(centerAlignment),
            false,
            (composer.j(l4_2.a) as k4_2).b,
            null,
            null,
            w2.i_2.d(939312229, DefaultValueProvider(serviceSettingsExpanded, strings, 0), composer),
            composer,
            805306374,
            500
        )

        // Service URL fields, shown while the settings are expanded
        if (serviceSettingsExpanded && showServiceSettings) {
            composer.X(-1809834402)
            // Shifting right by 9 brings the onBaseUrlChange slot (8192) down to bit 4.
            val shifted = dirty1 shr 9
            LoginScreenKt2.baseUrlFields(
                state, resolvedOnBaseUrlChange, resolvedOnSelectBaseUrlHistory,
                resolvedOnRemoveBaseUrlHistory, resolvedOnSaveBaseUrl, composer,
                (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or
                    (shifted and 0x1c00) or (shifted and 0xe000)
            )
            composer.p(false)
        } else {
            composer.X(-1809530726)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.S()
    }

    val updateScope = composer.s()
    if (updateScope == null) return

    // The resolved values are captured together with the original defaults. On a re-run the
    // default bits are still set, so the stored fallbacks are read again from their slots.
    updateScope.d = Customer(
        state, loginMode, onLoginModeChange, serviceSettingsExpanded,
        onToggleServiceSettings, showServiceSettings, onLoginNameChange,
        onRemoveLoginNameHistory, onPasswordChange, onLogin,
        onLoginPhoneChange, onRemoveLoginPhoneHistory, onLoginCodeChange,
        resolvedModifier, resolvedOnBaseUrlChange, resolvedOnSelectBaseUrlHistory,
        resolvedOnRemoveBaseUrlHistory, resolvedOnSaveBaseUrl, changed, defaults
    )
}

fun ServiceSettings(
    state: SessionUiState,
    onBaseUrlChange: (String) -> Unit,
    onSelectBaseUrlHistory: (String) -> Unit,
    onRemoveBaseUrlHistory: (String) -> Unit,
    onSaveBaseUrl: () -> Unit,
    modifier: c3.q_2,
    composer: l2.f0_2,
    changed: Int
) {
    composer.Y(802623528)
    val dirty = changed or
        (if (composer.h(state)) 4 else 2) or
        (if (composer.h(onBaseUrlChange)) 32 else 16) or
        (if (composer.h(onSelectBaseUrlHistory)) 256 else 128) or
        (if (composer.h(onRemoveBaseUrlHistory)) 2048 else 1024) or
        (if (composer.h(onSaveBaseUrl)) 16384 else 8192)

    // 74898 is 0x12492, which means all five slots read unchanged.
    if (composer.P(dirty and 1, (dirty and 0x12493) != 74898)) {
        val strings = LocalStringResources.current(composer)
        val startAlignment = c3.b_2.d0
        val settingsPolicy = k1.s_2.a(k1.i_2.g(12f), startAlignment, composer, 6)
        val settingsKeyHash = composer.T.hashCode()
        val settingsLocals = composer.l()
        val settingsMaterialized = c3.a_2.c(modifier, composer)
        val constructor = c4.g_2.b
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = c4.g_2.f
        l2.q_2.B(settingsPolicy, composer, setMeasurePolicy)
        val setLocals = c4.g_2.e
        l2.q_2.B(settingsLocals, composer, setLocals)
        val setKeyHash = c4.g_2.g
        l2.q_2.B(settingsKeyHash, composer, setKeyHash)
        val setResolved = c4.g_2.h
        l2.q_2.x(composer, setResolved)
        val setModifier = c4.g_2.d
        l2.q_2.B(settingsMaterialized, composer, setModifier)

        val headerPolicy = k1.s_2.a(k1.i_2.g(4f), startAlignment, composer, 6)
        val headerKeyHash = composer.T.hashCode()
        val headerLocals = composer.l()
        val headerMaterialized = c3.a_2.c(c3.n_2.a, composer)
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        l2.q_2.B(headerPolicy, composer, setMeasurePolicy)
        l2.q_2.B(headerLocals, composer, setLocals)
        l2.q_2.B(headerKeyHash, composer, setKeyHash)
        l2.q_2.x(composer, setResolved)
        l2.q_2.B(headerMaterialized, composer, setModifier)
        val title = strings.resources.getString(emptyArray(), R.string.waic_service_settings)
        val typographyLocal = v5_2.a
        i5.b(
            title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(typographyLocal) as u5_2).i, composer, 0, 0, 131070
        )
        val description = strings.resources.getString(emptyArray(), R.string.waic_service_settings_description)
        val descriptionStyle = (composer.j(typographyLocal) as u5_2).l
        i5.b(
            description, null, (composer.j(u0_2.a) as t0_2).s, 0L, null, 0L, null, 0L,
            0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066
        )
        composer.p(true)
        LoginScreenKt2.baseUrlFields(
            state, onBaseUrlChange, onSelectBaseUrlHistory,
            onRemoveBaseUrlHistory, onSaveBaseUrl, composer, dirty and 0xfffe
        )
        composer.p(true)
    } else {
        composer.S()
    }

    val updateScope = composer.s()
    if (updateScope == null) return

    updateScope.d = CustomerClickHandler(
        state, onBaseUrlChange, onSelectBaseUrlHistory,
        onRemoveBaseUrlHistory, onSaveBaseUrl, modifier, changed
    )
}
