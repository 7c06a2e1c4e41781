package app.leadform

import android.graphics.Bitmap
import app.compose.ContentHost
import app.compose.WaicWidgets
import com.ralmelor.waic.android.R
import ea.ResourceProvider
import app.mine.ProjectViews
import app.mine.SettingsSection
import h2.i5
import h2.k4_2
import h2.l4_2
import h2.n1_2
import h2.s3_2
import h2.t0_2
import h2.u0_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import j3.q0_2
import app.icons.ge
import app.icons.ue
import app.state.WaicUiState
import k1.s1_2
import k1.u1_2
import k1.x1_2
import app.state2.f0_2
import app.model.CustomerAttachmentRecord
import app.model.ProjectSummary

/**
 * Composable content whose layout is selected by [kind].
 */
class WaicScreenContent(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val enabled: Boolean,
) : Function2<Any?, Any?, Any?> {

    /** The leading argument is not used; [kind] selects the content. */
    constructor(ignored: Int, kind: Int, primary: Any?, secondary: Any?, enabled: Boolean) :
        this(kind, primary, secondary, enabled)

    /**
     * Constructor for enum-driven kinds; the enum goes to primary and the resource provider to
     * secondary, so kind must be one whose branch casts them that way (1, 4 or 7).
     */
    constructor(value: Enum<*>, strings: ResourceProvider, enabled: Boolean, kind: Int) :
        this(kind, value, strings, enabled)

    /**
     * Always builds kind 3: enabled carries the loading flag, primary the optional QR bitmap.
     */
    constructor(loading: Boolean, bitmap: Bitmap?, strings: ResourceProvider) :
        this(3, bitmap, strings, loading)

    /**
     * Each branch casts primary and secondary to the types its kind expects; a mismatched pairing
     * fails with a ClassCastException at render time rather than at construction.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifier = c3.n_2.a
        when (kind) {
            0 -> {
                val state = primary as WaicUiState
                val target = secondary as c3.q_2
                val c = composerArg as f0_2
                changedArg as Int
                WaicUiStateViews.UiStateContent(state, enabled, target, c, l2.q_2.D(1))
            }

            1 -> {
                val mode = primary as LoginMode
                val strings = secondary as ResourceProvider
                val c = composerArg as f0_2
                val changed = changedArg as Int
                // The low bits of the changed mask decide whether this group must recompose; when
                // they do not, the branch falls through to skipping the group.
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = k1.o_2.d(c3.b_2.V, false)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = c3.a_2.c(modifier, c)
                    val factory = c4.g_2.b
                    // The node is created only while the composer is inserting and reused
                    // otherwise; the property updates below must follow in this order for both
                    // paths.
                    c.a0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.k0()
                    }
                    l2.q_2.B(measurePolicy, c, c4.g_2.f)
                    l2.q_2.B(localMap, c, c4.g_2.e)
                    l2.q_2.B(keyHash, c, c4.g_2.g)
                    l2.q_2.x(c, c4.g_2.h)
                    l2.q_2.B(materialized, c, c4.g_2.d)
                    // Only the first two enum ordinals are handled; any further constant would
                    // throw here.
                    val label = when (mode.ordinal) {
                        0 -> strings.resolver.getString(emptyArray(), R.string.waic_login_mode_account)
                        1 -> strings.resolver.getString(emptyArray(), R.string.waic_login_mode_phone)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val style = (c.j(v5_2.a) as u5_2).m
                    // Each colour choice opens and closes its own replaceable group so the two
                    // branches keep separate slot state.
                    val color = if (enabled) {
                        c.X(1877391437)
                        val scheme = (c.j(u0_2.a) as t0_2).a
                        c.p(false)
                        scheme
                    } else {
                        c.X(1877485956)
                        val colors = (c.j(u0_2.a) as t0_2).s
                        c.p(false)
                        colors
                    }
                    i5.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 131066)
                    c.p(true)
                } else {
                    c.S()
                }
            }

            2 -> {
                val visit = primary as CustomerAttachmentRecord
                val onVisitClick = secondary as () -> Unit
                val c = composerArg as f0_2
                changedArg as Int
                WaicWidgets.AttachmentItem(visit, enabled, onVisitClick, c, l2.q_2.D(1))
            }

            3 -> {
                val bitmap = primary as Bitmap?
                val strings = secondary as ResourceProvider
                val c = composerArg as f0_2
                val changed = changedArg as Int
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = k1.o_2.d(c3.b_2.V, false)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = c3.a_2.c(modifier, c)
                    val factory = c4.g_2.b
                    c.a0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.k0()
                    }
                    l2.q_2.B(measurePolicy, c, c4.g_2.f)
                    l2.q_2.B(localMap, c, c4.g_2.e)
                    l2.q_2.B(keyHash, c, c4.g_2.g)
                    l2.q_2.x(c, c4.g_2.h)
                    l2.q_2.B(materialized, c, c4.g_2.d)
                    // Precedence is loading spinner first, then the QR image when a bitmap exists,
                    // and otherwise a refresh icon inviting the user to fetch a code.
                    if (enabled) {
                        c.X(-282538908)
                        s3_2.a(x1_2.i(modifier, 28f), 0L, 0.0f, 0L, 0, 0.0f, c, 6, 62)
                        c.p(false)
                    } else if (bitmap != null) {
                        c.X(-282535356)
                        e1.m_2.d(
                            j3.f_2(bitmap),
                            strings.resolver.getString(emptyArray(), R.string.waic_wechat_auth_qr_code),
                            k1.c_2.A(x1_2.c, 10f),
                            c,
                            384,
                        )
                        c.p(false)
                    } else {
                        c.X(-282524240)
                        var icon: p3.f_2? = ge.a
                        // The vector is built on first use and stored in a shared static, so later
                        // renders reuse the same instance.
                        if (icon == null) {
                            // Builds the refresh icon once and caches it.
                            val builder = p3.e_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = p3.h0_2.a
                            val fill = q0_2(j3.u_2.b)
                            val path = a0.u_2.k(17.65f, 6.35f)
                            path.i(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                            path.j(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                            path.s(3.57f, 8.0f, 7.99f, 8.0f)
                            path.j(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                            path.n(-2.08f)
                            path.j(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                            path.j(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                            path.s(2.69f, -6.0f, 6.0f, -6.0f)
                            path.j(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                            path.o(13.0f, 11.0f)
                            path.n(7.0f)
                            path.v(4.0f)
                            path.p(-2.35f, 2.35f)
                            path.g()
                            p3.e_2.a(builder, path.a, 0, fill)
                            icon = builder.b()
                            ge.a = icon
                        }
                        n1_2.b(
                            icon,
                            strings.resolver.getString(emptyArray(), R.string.waic_get_qr_code),
                            x1_2.i(modifier, 34f),
                            (c.j(u0_2.a) as t0_2).a,
                            c,
                            384,
                            0,
                        )
                        c.p(false)
                    }
                    c.p(true)
                } else {
                    c.S()
                }
            }

            4 -> {
                val host = primary as ContentHost
                val strings = secondary as ResourceProvider
                val c = composerArg as f0_2
                val changed = changedArg as Int
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = k1.c_2.B(modifier, 10f, 9f)
                    val verticalAlignment = c3.b_2.b0
                    val measurePolicy = s1_2.a(k1.i_2.d, verticalAlignment, c, 54)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = c3.a_2.c(rowModifier, c)
                    val factory = c4.g_2.b
                    c.a0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.k0()
                    }
                    l2.q_2.B(measurePolicy, c, c4.g_2.f)
                    l2.q_2.B(localMap, c, c4.g_2.e)
                    l2.q_2.B(keyHash, c, c4.g_2.g)
                    l2.q_2.x(c, c4.g_2.h)
                    l2.q_2.B(materialized, c, c4.g_2.d)
                    // Both badge branches open a group even when nothing is drawn, keeping the
                    // slot table shape the same whether the badge shows or not.
                    if (host.showsBadge) {
                        c.X(-1302148905)
                        val badge = ue.a()
                        val badgeModifier = x1_2.i(modifier, 14f)
                        val badgeColor: Long
                        if (enabled) {
                            c.X(-1704564527)
                            badgeColor = (c.j(u0_2.a) as t0_2).b
                        } else {
                            c.X(-1704563219)
                            badgeColor = (c.j(u0_2.a) as t0_2).w
                        }
                        // A single close serves whichever colour group was opened just above.
                        c.p(false)
                        n1_2.b(badge, null, badgeModifier, badgeColor, c, 432, 0)
                        k1.c_2.f(x1_2.m(modifier, 4f), c)
                        c.p(false)
                    } else {
                        c.X(-1301746246)
                        c.p(false)
                    }
                    val resolver = strings.resolver
                    // Only two hosts are mapped; another ordinal throws.
                    val source = when (host.ordinal) {
                        0 -> resolver.getString(emptyArray(), R.string.waic_personal_wechat)
                        1 -> resolver.getString(emptyArray(), R.string.waic_work_wechat)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val style = (c.j(v5_2.a) as u5_2).n
                    val color: Long
                    if (enabled) {
                        c.X(-1704552911)
                        color = (c.j(u0_2.a) as t0_2).b
                    } else {
                        c.X(-1704551599)
                        color = (c.j(u0_2.a) as t0_2).q
                    }
                    c.p(false)
                    i5.b(
                        source, null, color, 0L, r4.k_2.Y, 0L, null, 0L, 0, false, 1, 0, style, c,
                        1572864, 24576, 114618,
                    )
                    c.p(true)
                } else {
                    c.S()
                }
            }

            5 -> {
                val strings = primary as ResourceProvider
                val onContactClick = secondary as Function1<*, *>
                val c = composerArg as f0_2
                val changed = changedArg as Int
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val spacing = 3f
                    val rowModifier = k1.c_2.A(modifier, spacing)
                    val measurePolicy = s1_2.a(k1.i_2.g(spacing), c3.b_2.a0, c, 6)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = c3.a_2.c(rowModifier, c)
                    val factory = c4.g_2.b
                    c.a0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.k0()
                    }
                    l2.q_2.B(measurePolicy, c, c4.g_2.f)
                    l2.q_2.B(localMap, c, c4.g_2.e)
                    l2.q_2.B(keyHash, c, c4.g_2.g)
                    l2.q_2.x(c, c4.g_2.h)
                    l2.q_2.B(materialized, c, c4.g_2.d)
                    val offLabel = strings.offLabel()
                    // The two chips are mutually exclusive: enabled marks the on chip selected and
                    // the off chip unselected.
                    val onSelected = enabled
                    val offSelected = !onSelected
                    val offChanged = c.f(onContactClick)
                    var offAction = c.M()
                    val empty = l2.k_2.a
                    // The action is rebuilt only when the callback changed or nothing is
                    // remembered yet, so recomposition keeps the same lambda instance.
                    if (offChanged || offAction == empty) {
                        // Tag 1 selects the off option; tag 2 below selects the on option.
                        offAction = SelectOptionAction(onContactClick, 1)
                        c.h0(offAction)
                    }
                    WaicWidgets.OptionChip(offLabel, offSelected, offAction as () -> Unit, u1_2.a(1.0f), c, 0)
                    val onLabel = strings.onLabel()
                    val onChanged = c.f(onContactClick)
                    var onAction = c.M()
                    if (onChanged || onAction == empty) {
                        onAction = SelectOptionAction(onContactClick, 2)
                        c.h0(onAction)
                    }
                    WaicWidgets.OptionChip(onLabel, onSelected, onAction as () -> Unit, u1_2.a(1.0f), c, 0)
                    c.p(true)
                } else {
                    c.S()
                }
            }

            6 -> {
                val project = primary as ProjectSummary
                val onProjectClick = secondary as () -> Unit
                val c = composerArg as f0_2
                changedArg as Int
                ProjectViews.ProjectItem(project, enabled, onProjectClick, c, l2.q_2.D(1))
            }

            7 -> {
                val tab = primary as SettingsSection
                val strings = secondary as ResourceProvider
                val c = composerArg as f0_2
                val changed = changedArg as Int
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val resolver = strings.resolver
                    // Four sections map to titles; any additional section ordinal throws.
                    val title = when (tab.ordinal) {
                        0 -> resolver.getString(emptyArray(), R.string.waic_basic_section)
                        1 -> resolver.getString(emptyArray(), R.string.waic_knowledge_base)
                        2 -> resolver.getString(emptyArray(), R.string.waic_prompt_config)
                        3 -> resolver.getString(emptyArray(), R.string.waic_integration)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleModifier = k1.c_2.C(modifier, 0.0f, 8f, 1)
                    val style = (c.j(v5_2.a) as u5_2).n
                    val color: Long
                    if (enabled) {
                        c.X(-1665214115)
                        color = (c.j(u0_2.a) as t0_2).b
                        c.p(false)
                    } else {
                        c.X(-1665117674)
                        color = (c.j(u0_2.a) as t0_2).s
                        c.p(false)
                    }
                    i5.b(
                        title, titleModifier, color, 0L, if (enabled) r4.k_2.Y else r4.k_2.X, 0L, y4.k_2(3), 0L,
                        0, false, 1, 0, style, c, 48, 24576, 113592,
                    )
                } else {
                    c.S()
                }
            }

            8 -> {
                val label = primary as String
                val onClick = secondary as () -> Unit
                val c = composerArg as f0_2
                changedArg as Int
                app.customer.ContactFormKt.SelectableLabel(label, enabled, onClick, c, l2.q_2.D(7))
            }

            else -> {
                val strings = primary as ResourceProvider
                val onClick = secondary as () -> Unit
                val c = composerArg as f0_2
                val changed = changedArg as Int
                if (c.P(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = k1.c_2.A(modifier, 14f)
                    val measurePolicy = k1.s_2.a(k1.i_2.g(10f), c3.b_2.d0, c, 6)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = c3.a_2.c(columnModifier, c)
                    val factory = c4.g_2.b
                    c.a0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.k0()
                    }
                    l2.q_2.B(measurePolicy, c, c4.g_2.f)
                    l2.q_2.B(localMap, c, c4.g_2.e)
                    l2.q_2.B(keyHash, c, c4.g_2.g)
                    l2.q_2.x(c, c4.g_2.h)
                    l2.q_2.B(materialized, c, c4.g_2.d)
                    val resolver = strings.resolver
                    val heading = resolver.getString(emptyArray(), R.string.waic_next_step)
                    val typographyKey = v5_2.a
                    val headingStyle = (c.j(typographyKey) as u5_2).i
                    i5.b(
                        heading, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 0, false, 0, 0, headingStyle, c,
                        1572864, 0, 131006,
                    )
                    // The hint text depends on whether the lead is converted, carried in enabled.
                    val hint = if (enabled) {
                        resolver.getString(emptyArray(), R.string.waic_converted_lead_next_step)
                    } else {
                        resolver.getString(emptyArray(), R.string.waic_unconverted_lead_next_step)
                    }
                    val hintStyle = (c.j(typographyKey) as u5_2).k
                    val colorsKey = u0_2.a
                    i5.b(
                        hint, null, (c.j(colorsKey) as t0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, c,
                        0, 0, 131066,
                    )
                    w3_2.c(null, 0.0f, (c.j(colorsKey) as t0_2).B, c, 0, 3)
                    // The button is enabled only when the lead is not converted, the inverse of
                    // the flag.
                    w3_2.b(
                        onClick,
                        x1_2.c(modifier, 1.0f),
                        !enabled,
                        (c.j(l4_2.a) as k4_2).b,
                        null,
                        null,
                        null,
                        null,
                        w2.i_2.d(-209229204, FlagLabelContent(enabled, strings, 3), c),
                        c,
                        805306416,
                        496,
                    )
                    c.p(true)
                } else {
                    c.S()
                }
            }
        }
        return Unit
    }
}
