/*
 * Draws one of ten composable layouts through the untyped invoke(composer, changed) signature,
 * where kind chooses the layout and primary, secondary and enabled supply its typed inputs. Kinds
 * 0, 2, 6 and 8 hand their inputs to other composables. Kinds 1, 3, 4, 5 and the fallback emit a
 * layout node through the Composer and fill it, and kind 7 emits its title straight into the
 * caller's layout. The branches that build content themselves read the changed bits to decide
 * whether they may skip. They keep node and replace-group calls balanced so the slot table lines
 * up between recompositions.
 */
@file:OptIn(InternalComposeApi::class)

package app.leadform

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.ContentHost
import app.compose.WaicWidgets
import app.customer.LocationModeOption
import com.ralmelor.waic.android.R
import app.resources.ResourceProvider
import app.mine.ProjectViews
import app.mine.ProjectSettingsTab
import app.state2.ComposeHelpers
import h2.i5
import h2.l4_2
import h2.n1_2
import h2.s3_2
import h2.u0_2
import h2.v5_2
import h2.w3_2
import app.state.WaicUiState
import k1.s1_2
import k1.u1_2
import k1.x1_2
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
     * Fits kinds 1, 4 and 7, whose branches read primary as an enum and secondary as a
     * ResourceProvider. Pairing it with a kind that expects other types fails with
     * ClassCastException when invoke runs.
     */
    constructor(value: Enum<*>, strings: ResourceProvider, enabled: Boolean, kind: Int) :
        this(kind, value, strings, enabled)

    /**
     * Always selects kind 3 and stores the loading flag in enabled, so in that branch enabled
     * means loading and takes precedence over the bitmap.
     */
    constructor(loading: Boolean, bitmap: Bitmap?, strings: ResourceProvider) :
        this(3, bitmap, strings, loading)

    /**
     * composerArg must be the current Composer and changedArg an Int of change bits. Each branch
     * casts primary, secondary and these arguments first, so a wrong type throws before anything
     * is composed.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Bare Modifier used as the base of every modifier chain below. It adds nothing by itself.
        val modifier = Modifier
        when (kind) {
            0 -> {
                val state = primary as WaicUiState
                val target = secondary as Modifier
                val c = composerArg as Composer
                // This cast only checks the type. The caller's change bits are not forwarded, and
                // UiStateContent receives ComposeHelpers.updateChangedFlags(1) in their place.
                changedArg as Int
                WaicUiStateViews.UiStateContent(state, enabled, target, c, ComposeHelpers.updateChangedFlags(1))
            }

            1 -> {
                val mode = primary as LoginMode
                val strings = secondary as ResourceProvider
                val c = composerArg as Composer
                val changed = changedArg as Int
                // When the low two bits of changed equal 2, the caller reports unchanged inputs
                // and shouldExecute may return false, sending control to skipToGroupEnd. Bit 0 is
                // passed as its flags argument. For example, changed = 2 allows a skip, while
                // changed = 0 or 1 forces execution.
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val measurePolicy = k1.o_2.d(Alignment.Center, false)
                    val keyHash = c.compositeKeyHashCode.hashCode()
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(modifier)
                    val factory = c4.g_2.b
                    // Node emission must keep this order: startReusableNode, then createNode on
                    // first insertion or useNode when an existing node is reused, then the four
                    // set calls, and endNode after the children. Dropping or reordering a step
                    // misaligns the slot table.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // The measure policy, composition locals, key hash and materialized modifier
                    // are each written under their own c4.g_2 key. Keep these four calls between
                    // node start and endNode.
                    ComposeHelpers.set(measurePolicy, c, c4.g_2.f)
                    ComposeHelpers.set(localMap, c, c4.g_2.e)
                    ComposeHelpers.set(keyHash, c, c4.g_2.g)
                    ComposeHelpers.set(materialized, c, c4.g_2.d)
                    // Ordinal 0 selects the account label and 1 the phone label. Any further
                    // LoginMode constant throws NoWhenBranchMatchedException instead of falling
                    // back.
                    val label = when (mode.ordinal) {
                        0 -> strings.resolver.getString(emptyArray(), R.string.waic_login_mode_account)
                        1 -> strings.resolver.getString(emptyArray(), R.string.waic_login_mode_phone)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Typography and ColorScheme are read from the composition locals v5_2.a and
                    // u0_2.a, and the casts assume those locals hold these types.
                    val style = (c.consume(v5_2.a) as Typography).labelLarge
                    // Each colour path sits in its own replace group with a distinct key, so the
                    // composer can tell the enabled and disabled paths apart when enabled flips.
                    // The packed Color value travels as a Long.
                    val color = if (enabled) {
                        c.startReplaceGroup(1877391437)
                        val scheme = (c.consume(u0_2.a) as ColorScheme).primary.value.toLong()
                        c.endReplaceGroup()
                        scheme
                    } else {
                        c.startReplaceGroup(1877485956)
                        val colors = (c.consume(u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong()
                        c.endReplaceGroup()
                        colors
                    }
                    i5.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 131066)
                    c.endNode()
                } else {
                    // Reached when nothing changed and execution is not forced. The composer keeps
                    // the previous output for this whole group.
                    c.skipToGroupEnd()
                }
            }

            2 -> {
                val visit = primary as CustomerAttachmentRecord
                val onVisitClick = secondary as () -> Unit
                val c = composerArg as Composer
                changedArg as Int
                // Uses the same delegation as kind 0, and the caller's change bits are replaced by
                // updateChangedFlags(1).
                WaicWidgets.AttachmentItem(visit, enabled, onVisitClick, c, ComposeHelpers.updateChangedFlags(1))
            }

            3 -> {
                val bitmap = primary as Bitmap?
                val strings = secondary as ResourceProvider
                val c = composerArg as Composer
                val changed = changedArg as Int
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val measurePolicy = k1.o_2.d(Alignment.Center, false)
                    val keyHash = c.compositeKeyHashCode.hashCode()
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(modifier)
                    val factory = c4.g_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, c, c4.g_2.f)
                    ComposeHelpers.set(localMap, c, c4.g_2.e)
                    ComposeHelpers.set(keyHash, c, c4.g_2.g)
                    ComposeHelpers.set(materialized, c, c4.g_2.d)
                    // Three states in priority order: the 28f element while loading, the bitmap
                    // when one is present, and otherwise the Refresh icon with the get-QR-code
                    // description. For example, loading = true with a non-null bitmap still shows
                    // the 28f element.
                    if (enabled) {
                        c.startReplaceGroup(-282538908)
                        s3_2.a(x1_2.i(modifier, 28f), 0L, 0.0f, 0L, 0, 0.0f, c, 6, 62)
                        c.endReplaceGroup()
                    } else if (bitmap != null) {
                        c.startReplaceGroup(-282535356)
                        // The bitmap is converted with asImageBitmap on every execution of this
                        // branch and labelled with the QR-code description string.
                        e1.m_2.d(
                            bitmap.asImageBitmap(),
                            strings.resolver.getString(emptyArray(), R.string.waic_wechat_auth_qr_code),
                            k1.c_2.A(Modifier.fillMaxSize(), 10f),
                            c,
                            384,
                        )
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-282524240)
                        // The material Refresh icon, which the library builds once and caches.
                        val icon = Icons.Filled.Refresh
                        n1_2.b(
                            icon,
                            strings.resolver.getString(emptyArray(), R.string.waic_get_qr_code),
                            x1_2.i(modifier, 34f),
                            (c.consume(u0_2.a) as ColorScheme).primary.value.toLong(),
                            c,
                            384,
                            0,
                        )
                        c.endReplaceGroup()
                    }
                    c.endNode()
                } else {
                    c.skipToGroupEnd()
                }
            }

            4 -> {
                val host = primary as ContentHost
                val strings = secondary as ResourceProvider
                val c = composerArg as Composer
                val changed = changedArg as Int
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rowModifier = k1.c_2.B(modifier, 10f, 9f)
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = s1_2.a(Arrangement.Center, verticalAlignment, c, 54)
                    val keyHash = c.compositeKeyHashCode.hashCode()
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(rowModifier)
                    val factory = c4.g_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, c, c4.g_2.f)
                    ComposeHelpers.set(localMap, c, c4.g_2.e)
                    ComposeHelpers.set(keyHash, c, c4.g_2.g)
                    ComposeHelpers.set(materialized, c, c4.g_2.d)
                    // The badge depends on the ContentHost. When it is absent, an empty replace
                    // group with its own key still keeps the group structure consistent if
                    // showsBadge changes between recompositions.
                    if (host.showsBadge) {
                        c.startReplaceGroup(-1302148905)
                        val badge = Icons.Filled.Verified
                        val badgeModifier = x1_2.i(modifier, 14f)
                        val badgeColor: Long
                        // Both colour paths open a group and share the single endReplaceGroup
                        // after the if, which keeps the calls balanced. Enabled picks onPrimary,
                        // and disabled picks error.
                        if (enabled) {
                            c.startReplaceGroup(-1704564527)
                            badgeColor = (c.consume(u0_2.a) as ColorScheme).onPrimary.value.toLong()
                        } else {
                            c.startReplaceGroup(-1704563219)
                            badgeColor = (c.consume(u0_2.a) as ColorScheme).error.value.toLong()
                        }
                        c.endReplaceGroup()
                        n1_2.b(badge, null, badgeModifier, badgeColor, c, 432, 0)
                        // A 4.dp-wide element follows the badge and comes before the source label.
                        k1.c_2.f(modifier.width(4.dp), c)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-1301746246)
                        c.endReplaceGroup()
                    }
                    val resolver = strings.resolver
                    // Ordinal 0 gives the personal label and 1 the work label. Other constants
                    // throw.
                    val source = when (host.ordinal) {
                        0 -> resolver.getString(emptyArray(), R.string.waic_personal_wechat)
                        1 -> resolver.getString(emptyArray(), R.string.waic_work_wechat)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val style = (c.consume(v5_2.a) as Typography).labelMedium
                    val color: Long
                    // As with the badge, the two opened groups share one endReplaceGroup. The
                    // label colour is onPrimary when enabled and onSurface otherwise.
                    if (enabled) {
                        c.startReplaceGroup(-1704552911)
                        color = (c.consume(u0_2.a) as ColorScheme).onPrimary.value.toLong()
                    } else {
                        c.startReplaceGroup(-1704551599)
                        color = (c.consume(u0_2.a) as ColorScheme).onSurface.value.toLong()
                    }
                    c.endReplaceGroup()
                    i5.b(
                        source, null, color, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 1, 0, style, c,
                        1572864, 24576, 114618,
                    )
                    c.endNode()
                } else {
                    c.skipToGroupEnd()
                }
            }

            5 -> {
                val strings = primary as ResourceProvider
                val onContactClick = secondary as Function1<*, *>
                val c = composerArg as Composer
                val changed = changedArg as Int
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val spacing = 3f
                    val rowModifier = k1.c_2.A(modifier, spacing)
                    val measurePolicy = s1_2.a(k1.i_2.g(spacing), Alignment.Top, c, 6)
                    val keyHash = c.compositeKeyHashCode.hashCode()
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(rowModifier)
                    val factory = c4.g_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, c, c4.g_2.f)
                    ComposeHelpers.set(localMap, c, c4.g_2.e)
                    ComposeHelpers.set(keyHash, c, c4.g_2.g)
                    ComposeHelpers.set(materialized, c, c4.g_2.d)
                    // The two chips share one callback. The off chip is selected when enabled is
                    // false and the on chip when it is true, so only one ever shows as selected.
                    val offLabel = strings.getString(R.string.waic_off)
                    val onSelected = enabled
                    val offSelected = !onSelected
                    // Each chip calls changed and rememberedValue separately, so each owns its own
                    // slots, and the off-then-on order must stay fixed. The action is rebuilt only
                    // when onContactClick differs from the last composition or nothing is stored
                    // yet (Composer.Empty). Otherwise the chip gets the same remembered object
                    // back.
                    val offChanged = c.changed(onContactClick)
                    var offAction = c.rememberedValue()
                    val empty = Composer.Empty
                    if (offChanged || offAction == empty) {
                        offAction = SelectOptionAction(onContactClick, 1)
                        c.updateRememberedValue(offAction)
                    }
                    WaicWidgets.OptionChip(offLabel, offSelected, offAction as () -> Unit, u1_2.a(1.0f), c, 0)
                    val onLabel = strings.getString(R.string.waic_on)
                    val onChanged = c.changed(onContactClick)
                    var onAction = c.rememberedValue()
                    if (onChanged || onAction == empty) {
                        onAction = SelectOptionAction(onContactClick, 2)
                        c.updateRememberedValue(onAction)
                    }
                    // The on chip repeats the remembering step with its own slots, building
                    // SelectOptionAction with 2 where the off chip used 1.
                    WaicWidgets.OptionChip(onLabel, onSelected, onAction as () -> Unit, u1_2.a(1.0f), c, 0)
                    c.endNode()
                } else {
                    c.skipToGroupEnd()
                }
            }

            6 -> {
                val project = primary as ProjectSummary
                val onProjectClick = secondary as () -> Unit
                val c = composerArg as Composer
                changedArg as Int
                // Uses the same delegation as kind 0, with fixed change flags.
                ProjectViews.ProjectItem(project, enabled, onProjectClick, c, ComposeHelpers.updateChangedFlags(1))
            }

            7 -> {
                val tab = primary as ProjectSettingsTab
                val strings = secondary as ResourceProvider
                val c = composerArg as Composer
                val changed = changedArg as Int
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // No layout node is opened in this branch, so there is no
                    // startReusableNode/endNode pair, and the title joins the caller's layout
                    // directly.
                    val resolver = strings.resolver
                    // Ordinals 0 to 3 map to the basic, knowledge-base, prompt-config and
                    // integration titles. A fifth tab constant would throw.
                    val title = when (tab.ordinal) {
                        0 -> resolver.getString(emptyArray(), R.string.waic_basic_section)
                        1 -> resolver.getString(emptyArray(), R.string.waic_knowledge_base)
                        2 -> resolver.getString(emptyArray(), R.string.waic_prompt_config)
                        3 -> resolver.getString(emptyArray(), R.string.waic_integration)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleModifier = modifier.padding(vertical = 8.dp)
                    val style = (c.consume(v5_2.a) as Typography).labelMedium
                    val color: Long
                    if (enabled) {
                        c.startReplaceGroup(-1665214115)
                        color = (c.consume(u0_2.a) as ColorScheme).onPrimary.value.toLong()
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-1665117674)
                        color = (c.consume(u0_2.a) as ColorScheme).onSurfaceVariant.value.toLong()
                        c.endReplaceGroup()
                    }
                    // An enabled tab gets the onPrimary colour and bold weight. Otherwise it gets
                    // onSurfaceVariant and semibold, centred with 8.dp vertical padding in both
                    // cases.
                    i5.b(
                        title, titleModifier, color, 0L, if (enabled) FontWeight.Bold else FontWeight.SemiBold, 0L, TextAlign.Center, 0L,
                        0, false, 1, 0, style, c, 48, 24576, 113592,
                    )
                } else {
                    c.skipToGroupEnd()
                }
            }

            8 -> {
                val label = primary as String
                val onClick = secondary as () -> Unit
                val c = composerArg as Composer
                changedArg as Int
                // The inputs are captured in the lambda given to ComposeHelpers.compose.
                // changedArg is only type-checked here.
                ComposeHelpers.compose(c, 0) { LocationModeOption(label, enabled, onClick) }
            }

            else -> {
                // Fallback for every kind above 8 and for any negative kind. primary must be a
                // ResourceProvider and secondary a click handler, or these casts throw.
                val strings = primary as ResourceProvider
                val onClick = secondary as () -> Unit
                val c = composerArg as Composer
                val changed = changedArg as Int
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val columnModifier = k1.c_2.A(modifier, 14f)
                    // The child order below is the heading, the hint, the w3_2.c call and the
                    // w3_2.b call, all placed under this policy built from k1.i_2.g(10f) and
                    // Alignment.Start.
                    val measurePolicy = k1.s_2.a(k1.i_2.g(10f), Alignment.Start, c, 6)
                    val keyHash = c.compositeKeyHashCode.hashCode()
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(columnModifier)
                    val factory = c4.g_2.b
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, c, c4.g_2.f)
                    ComposeHelpers.set(localMap, c, c4.g_2.e)
                    ComposeHelpers.set(keyHash, c, c4.g_2.g)
                    ComposeHelpers.set(materialized, c, c4.g_2.d)
                    val resolver = strings.resolver
                    val heading = resolver.getString(emptyArray(), R.string.waic_next_step)
                    // The typography and colour-scheme keys are kept in locals because each is
                    // consumed more than once below.
                    val typographyKey = v5_2.a
                    val headingStyle = (c.consume(typographyKey) as Typography).titleSmall
                    i5.b(
                        heading, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, headingStyle, c,
                        1572864, 0, 131006,
                    )
                    // True selects the converted-lead hint, and false selects the unconverted-lead
                    // hint.
                    val hint = if (enabled) {
                        resolver.getString(emptyArray(), R.string.waic_converted_lead_next_step)
                    } else {
                        resolver.getString(emptyArray(), R.string.waic_unconverted_lead_next_step)
                    }
                    val hintStyle = (c.consume(typographyKey) as Typography).bodyMedium
                    val colorsKey = u0_2.a
                    i5.b(
                        hint, null, (c.consume(colorsKey) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, c,
                        0, 0, 131066,
                    )
                    w3_2.c(null, 0.0f, (c.consume(colorsKey) as ColorScheme).outlineVariant.value.toLong(), c, 0, 3)
                    // The third argument is the inverse of enabled, so enabled = true passes
                    // false. The content lambda is built with composableLambda under a fixed key
                    // and wraps FlagLabelContent with the same enabled flag and strings.
                    w3_2.b(
                        onClick,
                        x1_2.c(modifier, 1.0f),
                        !enabled,
                        (c.consume(l4_2.a) as Shapes).small,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(c, -209229204, true, FlagLabelContent(enabled, strings)),
                        c,
                        805306416,
                        496,
                    )
                    // Closes the column node opened above. Anything emitted after this would land
                    // in the caller's layout.
                    c.endNode()
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here. Function2 needs a return value, and Unit is returned whichever
        // kind ran.
        return Unit
    }
}
