/*
 * Implements one callable that renders or computes one of several blocks, chosen by the integer
 * kind fixed at construction: kinds 0 to 13, plus a fallback for any other value. Two captured
 * values carry each block's inputs, and the three invoke arguments mean different things per kind.
 * Most kinds treat them as scope, composer and change bits, then either emit UI or skip to the
 * group end. Kinds 4 and 13 return a modifier built from remembered state, kind 12 treats them as
 * floats and returns a snap target, and the fallback applies a font span to text. Within a kind,
 * remembered slots are read in the same order on every call, so each branch must keep its sequence
 * of rememberedValue calls stable.
 */
package app.compose

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.account.ChatSelectionRow
import app.mine.ChatState
import app.mine.MineSettingsCallbacks
import app.mine.SelectionOverlayContent
import app.account.accountItem
import app.account.divider
import app.animation.AnimatableValue
import app.border.ThemeKey
import app.common.Footnote
import app.common.LabeledValue
import app.common.ParagraphStyleLambda
import app.common.formatRelativeTime
import app.coroutines.TaskScope
import app.effects.AnimateTargetEffect
import app.fling.AnimatedFloat
import app.fonts.FontResolverImpl
import app.fonts.FontWeightValue
import app.fonts.ImmutableTypefaceResult
import app.geometry.PackedOffset
import app.graphics.IconPainter
import app.input.PointerInputModifiers
import app.interaction.InteractionTracker
import app.interop.InteractionCleanupLambda
import app.lambdas.ComposableLambdas
import app.layout.SizeModifiers
import app.layout.SpacerBox
import app.material.ColorPalette
import app.material.IconImage
import app.material.ShapePalette
import app.material.Surface2
import app.material.TextCard
import app.material.ThemeColors
import app.material.ThemeShapes
import app.menu.FontLoaderState
import app.menu.MenuColors
import app.model.BidAnalysisRecord
import app.model.CustomerProfileRecord
import app.model.ProjectSummary
import app.pager.ContentLambdaDp
import app.pager.PageScrollState
import app.paragraph.TextLayoutIntrinsics
import app.pointer.SelectionPointerHandler
import app.preferences.MineSettingsList
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import app.state2.ComposerConstants
import app.state2.MutableState2
import app.runtime.SlotComposer
import app.runtime.StateValue
import app.scores.ScoreGauge
import app.scores.ScoreSummary
import app.scrolling.ScrollOrientation
import app.settings.SettingsSelectionLambda
import app.spans.FontSpan
import app.state.WaicUiState
import app.textselection.OffsetAnimationDefaults
import app.textselection.TargetValueProvider
import app.textstyle.FontFamilyResolverHolder
import app.ui.ModifierCompanion
import app.ui.UiModifier
import app.unit.LayoutDirectionMode
import app.widgets.EditableBlock
import app.widgets.PagerMath
import com.ralmelor.waic.android.R
import kotlin.math.abs

/** Composable content blocks and callbacks, selected by [kind]. */
class ScreenContentLambda2(val capturedFirst: Any?, val kind: Int, val capturedSecond: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Places the resources in capturedFirst, where the branches that cast capturedFirst to
     * ResourceProvider expect them; the other value stays in capturedSecond.
     */
    constructor(capturedSecond: Any?, resources: ResourceProvider, kind: Int) : this(resources, kind, capturedSecond)

    /**
     * Most branches call shouldExecute with bit 0 of changed and with whether bits 0 and 4
     * together differ from bit 4 alone. For example, changed = 16 gives 16 and 0x11 = 16, so
     * false, while 17 gives 17, which differs from 16, so true. When shouldExecute refuses, the
     * branch calls skipToGroupEnd and emits nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> {
            val resources = capturedFirst as ResourceProvider
            val record = capturedSecond as BidAnalysisRecord
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                // The subtitle uses updateTime unless it is blank, then falls back to createTime.
                // The body uses generatedName unless it is blank, then falls back to the no-report
                // text. Whitespace-only strings also count as blank.
                showSectionHeader(
                    title = resources.strings.getString(emptyArray(), R.string.waic_analysis_report),
                    subtitle = formatRelativeTime(
                        record.updateTime.takeUnless(String::isBlank) ?: record.createTime,
                        resources
                    ),
                    body = record.generatedName.takeUnless(String::isBlank)
                        ?: resources.strings.getString(emptyArray(), R.string.waic_no_report_body),
                    composer = composerHandle,
                    changed = 0
                )
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // The flag picks the label: true gives the restore-list text, false gives the
            // list-view text.
            val nextIsListView = capturedSecond as Boolean
            val strings = (capturedFirst as ResourceProvider).strings
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                TextCard(
                    if (nextIsListView) strings.getString(emptyArray(), R.string.waic_restore_list)
                    else strings.getString(emptyArray(), R.string.waic_overlay_list_view),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerHandle, 0, 0, 262142
                )
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            // Only whether a bitmap is present matters: null shows the request-again text, and any
            // bitmap shows the refresh text.
            val bitmap = capturedSecond as Bitmap?
            val resources = capturedFirst as ResourceProvider
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                TextCard(
                    if (bitmap == null) resources.strings.getString(emptyArray(), R.string.waic_request_credential_again)
                    else resources.strings.getString(emptyArray(), R.string.waic_refresh_credential),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerHandle, 0, 0, 262142
                )
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val icon = capturedFirst as IconPainter?
            val label = capturedSecond as String
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                // Each branch opens and closes a group with its own key, so both paths leave the
                // same group nesting. With an icon, a 16-unit icon and a 6-unit spacer come before
                // the label; without one, the label stands alone.
                if (icon != null) {
                    composerHandle.startReplaceGroup(1670249617)
                    val companion = ModifierCompanion
                    IconImage(icon, null, SizeModifiers.size(companion, 16), 0L, composerHandle, 432, 8)
                    SpacerBox(SizeModifiers.width(companion, 6), composerHandle)
                    composerHandle.endGroup(false)
                } else {
                    composerHandle.startReplaceGroup(1670648432)
                    composerHandle.endGroup(false)
                }
                TextCard(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerHandle, 0, 0, 262142)
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            // Unlike the skippable kinds, this branch ignores changed, always runs, and returns
            // the modifier built below rather than Unit.
            val pagerState = capturedFirst as () -> Any?
            val interactionSource = capturedSecond as (Any?) -> Any?
            val composerHandle = composer as SlotComposer
            composerHandle.startReplaceGroup(759876635)
            val empty = ComposerConstants.empty
            // Slot one is the state holder derived from the pagerState lambda, created only on
            // first composition.
            var stateSlot = composerHandle.rememberedValue()
            if (stateSlot == empty) {
                stateSlot = ComposeHelpers.rememberStateHolder(pagerState)
                composerHandle.updateRememberedValue(stateSlot)
            }
            val targetState = stateSlot as StateValue
            var animatableSlot = composerHandle.rememberedValue()
            if (animatableSlot == empty) {
                // The animatable starts at the target's current packed offset, so the first frame
                // shows no jump; the effect below then follows later target changes.
                val packed = (targetState.value as PackedOffset).packedValue
                animatableSlot = AnimatableValue(
                    PackedOffset(packed),
                    OffsetAnimationDefaults.converter,
                    PackedOffset(OffsetAnimationDefaults.visibilityThreshold),
                    8
                )
                composerHandle.updateRememberedValue(animatableSlot)
            }
            val animatable = animatableSlot as AnimatableValue
            val animatableChanged = composerHandle.changedInstance(animatable)
            var effectSlot = composerHandle.rememberedValue()
            // The effect is rebuilt only when the animatable instance changes, and launchEffect is
            // keyed on Unit.
            if (animatableChanged || effectSlot == empty) {
                effectSlot = AnimateTargetEffect(targetState, animatable, null, 4)
                composerHandle.updateRememberedValue(effectSlot)
            }
            ComposeHelpers.launchEffect(Unit, composerHandle, effectSlot as (Any?, Any?) -> Any?)
            val valueState = animatable.valueState
            val valueChanged = composerHandle.changed(valueState)
            var providerSlot = composerHandle.rememberedValue()
            // The provider is rebuilt when the animatable's value state changes. It is then handed
            // to interactionSource, which turns it into the returned modifier.
            if (valueChanged || providerSlot == empty) {
                providerSlot = TargetValueProvider(valueState, 0)
                composerHandle.updateRememberedValue(providerSlot)
            }
            val result = interactionSource(providerSlot as () -> Any?) as UiModifier
            composerHandle.endGroup(false)
            result
        }
        5 -> {
            val fontSpec = capturedFirst as (Any?) -> Unit
            val modifiers = capturedSecond as MenuColors
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                var specSlot = composerHandle.rememberedValue()
                if (specSlot == ComposerConstants.empty) {
                    specSlot = FontLoaderState()
                    composerHandle.updateRememberedValue(specSlot)
                }
                val spec = specSlot as FontLoaderState
                // The list is cleared before fontSpec refills the remembered state, so entries
                // from earlier recompositions do not pile up.
                spec.items.clear()
                fontSpec(spec)
                spec.render(modifiers, composerHandle, 0)
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val fontSpec = capturedFirst as (Any?) -> Unit
            val selectionState = capturedSecond as MutableState2
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                val items = MineSettingsList.items
                // Each iteration reads its own remembered slot for the click lambda, so the number
                // of slots follows the list size. An empty list renders nothing.
                items.forEachIndexed { index, itemData ->
                    val selectedValue = selectionState.value as MineSettingsList
                    // The click lambda is rebuilt only when fontSpec changes. The current
                    // selection is re-read for every row and passed along with the row's item.
                    val callbackChanged = composerHandle.changed(fontSpec)
                    var onClick = composerHandle.rememberedValue()
                    if (callbackChanged || onClick == ComposerConstants.empty) {
                        onClick = SettingsSelectionLambda(fontSpec, selectionState, 3)
                        composerHandle.updateRememberedValue(onClick)
                    }
                    accountItem(
                        item = itemData,
                        value = selectedValue,
                        onClick = onClick as (Any?) -> Unit,
                        composer = composerHandle,
                        changed = 0
                    )
                    // A divider follows every row except the last; three items give two dividers.
                    // Both paths open a keyed group, so the group structure stays aligned.
                    if (index != items.lastIndex) {
                        composerHandle.startReplaceGroup(2101619211)
                        divider(0, composerHandle)
                        composerHandle.endGroup(false)
                    } else {
                        composerHandle.startReplaceGroup(2101689364)
                        composerHandle.endGroup(false)
                    }
                }
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val resources = capturedFirst as ResourceProvider
            val summary = capturedSecond as ProjectSummary
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                val strings = resources.strings
                // Draws a footnote, then four label-value rows: embed key, domains, theme, and
                // theme config.
                Footnote(strings.getString(emptyArray(), R.string.waic_integration_publish), composerHandle, 0)
                LabeledValue(
                    strings.getString(emptyArray(), R.string.waic_public_embed_key),
                    summary.publicEmbedKey,
                    composerHandle,
                    0
                )
                val domainsLabel = strings.getString(emptyArray(), R.string.waic_authorized_domains)
                val domains = summary.allowedDomains
                // Blank values fall back to defaults. Domains fall back to the unrestricted text,
                // the theme to "business-light", and the config to "{}". The embed key is shown as
                // stored.
                LabeledValue(
                    domainsLabel,
                    if (domains.isBlank()) strings.getString(emptyArray(), R.string.waic_unrestricted) else domains,
                    composerHandle,
                    0
                )
                val themeLabel = strings.getString(emptyArray(), R.string.waic_theme)
                val theme = summary.widgetThemeCode
                LabeledValue(themeLabel, if (theme.isBlank()) "business-light" else theme, composerHandle, 0)
                val widgetConfigLabel = strings.getString(emptyArray(), R.string.waic_theme_config)
                val widgetConfig = summary.widgetThemeConfig
                LabeledValue(widgetConfigLabel, if (widgetConfig.isBlank()) "{}" else widgetConfig, composerHandle, 0)
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val waicUiState = capturedFirst as WaicUiState
            val composeState = capturedSecond as (Any?) -> Unit
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                // Builds a full-width surface in the theme's card shape and background, with a
                // 1-unit outline border. Its content lambda receives both captured values.
                val modifier = SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f)
                val shape = (composerHandle.consume(ThemeShapes.local) as ShapePalette).cardShape
                val colors = ThemeColors.local
                Surface2(
                    modifier,
                    shape,
                    (composerHandle.consume(colors) as ColorPalette).background,
                    0L,
                    0.0f,
                    0.0f,
                    ThemeKey.size(1, (composerHandle.consume(colors) as ColorPalette).outline),
                    ComposableLambdas.create(-1335884858, SurfaceContentLambda(waicUiState, 18, composeState), composerHandle),
                    composerHandle,
                    12582918,
                    56
                )
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composeState = capturedFirst as MutableState2
            val composeState2 = capturedSecond as MutableState2
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                val uiState = composeState.value as ChatState
                // The click listener is rebuilt when either state object changes, so it always
                // holds the current pair.
                val sessionDetails = composerHandle.changed(composeState) or composerHandle.changed(composeState2)
                var sessionClickListener = composerHandle.rememberedValue()
                if (sessionDetails || sessionClickListener == ComposerConstants.empty) {
                    sessionClickListener = StatePairLambda(composeState, composeState2, 2)
                    composerHandle.updateRememberedValue(sessionClickListener)
                }
                ChatSelectionRow(uiState, sessionClickListener as (Any?) -> Unit, composerHandle, 0)
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val waicUiState = capturedFirst as WaicUiState
            val mineSettingsCallbacks = capturedSecond as MineSettingsCallbacks
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                // Shows the session's base URL and login name. Edits are sent to onBaseUrlChange,
                // and saving is sent to onSaveBaseUrl.
                val mineBaseUrl = waicUiState.session
                EditableBlock(
                    mineBaseUrl.baseUrl,
                    mineBaseUrl.loginName,
                    mineSettingsCallbacks.onBaseUrlChange,
                    mineSettingsCallbacks.onSaveBaseUrl,
                    null,
                    composerHandle,
                    0
                )
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val widgetThemeConfig = capturedSecond as CustomerProfileRecord
            val resources = capturedFirst as ResourceProvider
            val composerHandle = composer as SlotComposer
            val changedBits = changed as Int
            if (composerHandle.shouldExecute(changedBits and 1, (changedBits and 0x11) != 16)) {
                // Draws the summary first, then six gauges in fixed order. Only the last one,
                // profile, passes true and different trailing arguments.
                ScoreSummary(widgetThemeConfig, composerHandle, 0)
                val strings = resources.strings
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_intent), widgetThemeConfig.intentScore, false, composerHandle, 0, 4)
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_value), widgetThemeConfig.valueScore, false, composerHandle, 0, 4)
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_timing), widgetThemeConfig.timingScore, false, composerHandle, 0, 4)
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_fit), widgetThemeConfig.fitScore, false, composerHandle, 0, 4)
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_engagement), widgetThemeConfig.engagementScore, false, composerHandle, 0, 4)
                ScoreGauge(strings.getString(emptyArray(), R.string.waic_score_profile), widgetThemeConfig.profileScore, true, composerHandle, 384, 0)
            } else {
                composerHandle.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            // Picks the snap bound from the fling velocity and the current page offset.
            val pagerState = capturedFirst as PageScrollState
            // Here the arguments are numbers. Scope is the velocity; the composer argument is the
            // bound returned for negative flings, and the changed argument is the bound returned
            // for positive flings.
            val layoutDirection = capturedSecond as LayoutDirectionMode
            val velocity = scope as Float
            val offset = composer as Float
            val currentPage = changed as Float
            val isNextPage = PagerMath.isForward(pagerState, velocity)
            // The isForward result is inverted only when the pager is horizontal and the layout
            // direction is not Ltr.
            val result = if (pagerState.layoutInfo.orientation == ScrollOrientation.Vertical || layoutDirection == LayoutDirectionMode.Ltr) isNextPage else !isNextPage
            val pageSize = pagerState.layoutInfo.pageSize
            // This is the scroll offset measured in pages. For example, offsetPx 150 with pageSize
            // 100 gives 1.5, so pageOffset is 0.5. A zero pageSize yields 0 instead of dividing.
            val currentPageSize = if (pageSize == 0) 0f else PagerMath.offsetPx(pagerState) / pageSize
            val pageOffset = currentPageSize - currentPageSize.toInt()
            // Speed below the AnimatedFloat threshold, converted to pixels, counts as no fling and
            // gives 0. Otherwise positive velocity gives 1, which returns changed, and negative
            // gives 2, which returns composer.
            val pageDirection = if (abs(velocity) < with(pagerState.density) { AnimatedFloat.toPx() }) 0 else if (velocity > 0f) 1 else 2
            when (pageDirection) {
                0 -> {
                    // For a slow fling past half a page, the fling direction decides. Otherwise,
                    // once the page offset reaches the smaller of ContentLambdaDp and half the
                    // viewport, taken as a fraction of the viewport, the inverted direction
                    // decides.
                    val useUpper = if (abs(pageOffset) > 0.5f) {
                        result
                    } else if (abs(currentPageSize) >= abs(minOf(with(pagerState.density) { ContentLambdaDp.toPx() }, pagerState.viewport / 2f) / pagerState.viewport)) {
                        !result
                    } else {
                        // As a last resort, the bound with the smaller magnitude wins, and ties go
                        // to currentPage. For example, offset -30 and currentPage 70 give 30 < 70,
                        // so offset is returned.
                        !(abs(offset) < abs(currentPage))
                    }
                    if (useUpper) currentPage else offset
                }
                1 -> currentPage
                2 -> offset
                else -> 0f
            }
        }
        13 -> {
            // Like kind 4, this branch always runs and returns a modifier; here it is pointer
            // input keyed on the tracker.
            val text = capturedFirst as SelectionOverlayContent
            val pageDestination = capturedSecond as InteractionTracker
            val composerHandle = composer as SlotComposer
            composerHandle.startReplaceGroup(-102778667)
            val empty = ComposerConstants.empty
            // Slots are remembered in this order: task scope, a state starting at null, the latest
            // text, the cleanup lambda, and the pointer handler. The null state is shared by both
            // lambdas.
            var scopeSlot = composerHandle.rememberedValue()
            if (scopeSlot == empty) {
                scopeSlot = ComposeHelpers.rememberScope(composerHandle)
                composerHandle.updateRememberedValue(scopeSlot)
            }
            val state = scopeSlot as TaskScope
            var holderSlot = composerHandle.rememberedValue()
            if (holderSlot == empty) {
                holderSlot = ComposeHelpers.newMutableState(null)
                composerHandle.updateRememberedValue(holderSlot)
            }
            val pageHandlerProps = holderSlot as MutableState2
            val handlerProps = ComposeHelpers.rememberLatest(text, composerHandle)
            val currentPage = composerHandle.changed(pageDestination)
            var pageHandler = composerHandle.rememberedValue()
            // The cleanup lambda is rebuilt only when the tracker changes, and bindLambda then
            // ties it to that tracker.
            if (currentPage || pageHandler == empty) {
                pageHandler = InteractionCleanupLambda(pageHandlerProps, 25, pageDestination)
                composerHandle.updateRememberedValue(pageHandler)
            }
            ComposeHelpers.bindLambda(pageDestination, pageHandler as (Any?) -> Any?, composerHandle)
            // The handler is rebuilt when the scope instance, the tracker, or the holder returned
            // by rememberLatest changes.
            val reverseDirection = composerHandle.changedInstance(state) or composerHandle.changed(pageDestination) or composerHandle.changed(handlerProps)
            var state2 = composerHandle.rememberedValue()
            if (reverseDirection || state2 == empty) {
                state2 = SelectionPointerHandler(state, pageHandlerProps, pageDestination, handlerProps)
                composerHandle.updateRememberedValue(state2)
            }
            val handler = state2 as PointerInputEventHandler
            val result = PointerInputModifiers.pointerInput(ModifierCompanion, pageDestination, handler)
            composerHandle.endGroup(false)
            result
        }
        else -> {
            // In the fallback kind, scope is the font holder, and the composer and changed
            // arguments are the span's start and end offsets.
            val text = capturedFirst as Spannable
            val pageDestination = capturedSecond as ParagraphStyleLambda
            val widgetThemeConfig = scope as FontFamilyResolverHolder
            val reverseDirection = composer as Int
            val size = changed as Int
            val family = widgetThemeConfig.familyName
            // Missing attributes get defaults: weight becomes regular, style becomes 0, and
            // synthesis becomes 65535.
            val weight = widgetThemeConfig.fontWeight ?: FontWeightValue.regular
            val style = widgetThemeConfig.fontStyle?.value ?: 0
            val synthesis = widgetThemeConfig.fontSynthesis?.value ?: 65535
            // The paragraph lambda's first capture must be TextLayoutIntrinsics, and its resolver
            // must be a FontResolverImpl; any other type fails the cast with ClassCastException.
            val intrinsics = pageDestination.capturedFirst as TextLayoutIntrinsics
            val slotEntry = (intrinsics.fontResolver as FontResolverImpl).resolve(family, weight, style, synthesis)
            val typeface = if (slotEntry !is ImmutableTypefaceResult) {
                // Mutable results are tracked so later font loads can be detected.
                val node = TypefaceTrackerNode(slotEntry, intrinsics.resolvedTypefaces)
                // Each new node links to the previous head, so resolvedTypefaces grows as a list
                // with the newest result first.
                intrinsics.resolvedTypefaces = node
                node.initialValue as Typeface
            } else {
                slotEntry.value as Typeface
            }
            // The span uses the resolved typeface and covers the text from the start offset to the
            // end offset.
            text.setSpan(FontSpan(1, typeface), reverseDirection, size, 33)
            Unit
        }
    }
}
