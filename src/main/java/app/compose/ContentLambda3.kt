/*
 * Routes one two-argument callback to one of many screen bodies, chosen by the fixed integer
 * index, so a single class can serve as every small lambda these screens pass around. Each
 * instance holds two values captured at construction. invoke casts them, together with its two
 * call arguments, to the types its index expects. The branch then forwards to a named composable,
 * builds a layout node inline, updates a draft, applies a recorded change, or measures a lazy
 * item. Most branches treat the arguments as a composer and an Int of change bits. The index has
 * to match the capture types, because a wrong cast only throws ClassCastException when invoke
 * reaches it.
 */
package app.compose

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import app.adaptive.AlphaContinuation
import app.adaptive.TimeFormatsKt
import app.animation.AnimatedValue
import app.brush.ShapeValues
import app.callbacks.CallbackRegistry
import app.collections.ArrayViews
import app.collections.Arrays2
import app.composition.ComposableLambdas
import app.composition.ContentBlock
import app.concurrent.ContentCallback
import app.constraints.ConstraintsBox
import app.contextmenu.ActionRecorder
import app.customer.ContactFormKt
import app.customer.CustomerProfileDraft
import app.customer.LeadScoreMedalKt
import app.customer.LeadScoreMedalStyle
import app.dashboard.customer.CalendarScreens
import app.dashboard.customer.CustomerChartsKt
import app.dashboard.customer.OverviewChartsModel
import app.dashboard.customer.TodayTask
import app.dashboard.customer.TodayTodoModel
import app.dashboard.customer.TodayTodoScreen
import app.dispatch.TaggedHolder
import app.fonts.FontStyleRequest
import app.functions.Action1
import app.functions.Action2
import app.functions.Callback
import app.gestures.ChangeEvent
import app.graphics.ColorConstants
import app.graphics.ColorConversions
import app.grid.ComposeDefaults
import app.icons.ComposeNodeHelpers
import app.icons.OverlayHost
import app.images.ImageRenderer
import app.images.ImageSpec
import app.inbox.InboxScreensKt
import app.layout.ColumnLayout
import app.layout.LayoutRowFactory
import app.layout.LayoutSizes
import app.layout.LayoutSpecs
import app.layout.PaddingSpec
import app.layout.ScrollHelpers
import app.layout.SizeModifiers
import app.layout.WeightModifier
import app.lazylayout.ItemSlots
import app.lazylayout.MeasureDelegate
import app.lazylayout.ScopedMeasure
import app.lazylayout.SlotRenderer
import app.lazylayout.SlotState
import app.lazylayout.StateHolder
import app.leadform.ProjectClickCallback
import app.material.ButtonAction
import app.material.Divider
import app.material.LocalTypography
import app.material.TextCard
import app.material.ThemeColors
import app.material.ThemeKey
import app.material.ThemeSpacing
import app.material.ThemeStyleKeys
import app.material.ThemeStyles
import app.measure.MeasureContext
import app.menuitems.ActionCallbackItem
import app.menulog.ActionLogger
import app.mine.AccountComposablesKt
import app.mine.AccountSettingsContent
import app.mine.ChatState
import app.mine.MineUiKt
import app.mine.PlanVisualSpec
import app.model.CustomerProfileRecord
import app.model.LeadRecord
import app.model.ProjectSummary
import app.node.ComposerKeys
import app.overlay.OverlayState
import app.resources.LocalStringResources
import app.resources.ResourceProvider
import app.richtext.SpanPacking
import app.richtext.TextSpan
import app.workspace.actions.ClassificationDispatcher
import app.settings.Language
import app.state.ChatBubble
import app.state.ContactHolder
import app.state.DashboardUiState
import app.state.MessageUiState
import app.state.ScheduleDisplayMode
import app.state.WaicUiState
import app.state2.ComposeCallback
import app.state2.ComposeDisposable
import app.state2.ComposeEffect
import app.state2.ComposeHelpers
import app.state2.ComposeSkippable
import app.state2.ComposerConstants
import app.state2.UiComposer
import app.tasks.CoroutineUtils
import app.tasks.TaskScope
import app.text.StringMatcher
import app.text.StringUtils
import app.ui.AlignmentCompanion
import app.ui.ModifierCompanion
import app.ui.ModifierFactory
import app.ui.UiModifier
import app.ui.coroutines.ClassificationDefaults
import app.ui.coroutines.ClassificationValue
import app.ui.coroutines.ItemUiState
import app.util.RequireUtils
import com.ralmelor.waic.android.R

/**
 * Two-argument lambda shared by several screens; [index] selects which body runs
 * and the two captured values are handed to that body.
 */
class ContentLambda3(firstCapture: Any?, index: Int, secondCapture: Any?) : Action2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own bodies, and any other value
     * falls through to the measuring branch at the end.
     */
    val index: Int = index
    /**
     * First captured value; its type depends on index. For example, it is a List for index 1, a
     * CustomerProfileDraft for 23, and a StateHolder for 28 and the default branch.
     */
    val firstCapture: Any? = firstCapture
    /**
     * Second captured value, also cast per branch. For index 23 it is the function that receives
     * the updated draft; for 27 it is the OverlayState used when recording slots.
     */
    val secondCapture: Any? = secondCapture

    /**
     * Takes a flags argument it never uses and only reorders the other three values into the
     * primary constructor.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, flags: Int, index: Int) : this(firstCapture, index, secondCapture)

    /**
     * Builds the index-23 form: the draft becomes the first capture and onChange the second. A
     * later invoke(action, time) therefore hands onChange a copy of the draft that carries those
     * two strings.
     */
    constructor(onChange: Action1<*, *>, draft: CustomerProfileDraft) : this(draft, 23, onChange)

    /**
     * Runs the body for index and casts the call arguments inside each branch. Every branch
     * returns Unit except the default one, which returns whatever the delegate's measure call
     * produces.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Sentinel compared by identity with rememberedValue() in branches 5, 18 and 28. A match,
        // or a changed input, makes the branch build a new value and store it with
        // updateRememberedValue.
        val name = ComposerConstants.empty
        // Base modifier that the inline layouts pad, fill or materialize as it is.
        val value = ModifierCompanion.instance
        // Set only in branch 25, and only when the lead's score is above zero; otherwise it stays
        // null and the base score is shown.
        var positiveScore: Int? = null
        // Assigned only in branch 4, from a cached classification whose text and range match. It
        // stays null when no matching cache entry exists.
        var classification: TextClassification? = null
        when (index) {
            0 -> {
                // Forwarding branches like this one cast the captures and the composer, check that
                // the second argument is an Int without using its value, and pass flags from
                // updateChangedFlags to the target composable.
                val host = firstCapture as ContentHost
                val onChange = secondCapture as Action1<*, *>
                val composer = arg1 as UiComposer
                arg2 as Int
                ContentRenderer.render(host, onChange, composer, ComposeHelpers.updateChangedFlags(49))
                return Unit
            }
            1 -> {
                // Draws each string of the captured list as a text row, inside a column padded by
                // 14 with 8 between rows.
                val list = firstCapture as List<*>
                val resourceProvider = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                // The low bit of the Int and whether its two low bits equal 2 feed shouldExecute.
                // For example, 2 gives 0 and false, and 3 gives 1 and true. When it declines,
                // skipToGroupEnd leaves the group as it was last composed.
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    val layout = LayoutSpecs.padded(value, 14)
                    val measurePolicy = ColumnLayout.measurePolicy(LayoutSizes.spacing(8), AlignmentCompanion.columnAlignment, composer, 6)
                    val hash = composer.compositeKeyHash.hashCode()
                    val compositionContext = composer.rememberCompositionContext()
                    val materialize = ModifierFactory.materialize(layout, composer)
                    val constructor = ComposerKeys.nodeConstructor
                    // Node setup follows a fixed order. First the reusable node is started, then
                    // it is created when the composer is inserting or reused otherwise. After that
                    // the measure policy, composition context, key hash, update marker and
                    // materialized modifier are written into their slots. The other inline
                    // branches repeat this order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(measurePolicy, composer, ComposerKeys.modifierSlot)
                    ComposeHelpers.setValue(compositionContext, composer, ComposerKeys.layoutSlot)
                    ComposeHelpers.setValue(hash, composer, ComposerKeys.keySlot)
                    ComposeHelpers.setUpdate(composer, ComposerKeys.updateSlot)
                    ComposeHelpers.setValue(materialize, composer, ComposerKeys.flagSlot)
                    // The loop runs inside its own replaceable group. endGroup(false) closes that
                    // group before endGroup(true) closes the column node.
                    composer.startReplaceableGroup(801531190)
                    // An empty list shows a single "none" entry instead
                    val iterator3 = (if (list.isEmpty()) Arrays2.asList(resourceProvider.source.getString(arrayOf<Any>(), R.string.waic_none)) else list).iterator()
                    while (iterator3.hasNext()) {
                        // Every element is cast to String here, so any other element type throws
                        // at that element. Rows use the theme's body style and default colors.
                        TextCard.draw(iterator3.next() as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(ThemeStyleKeys.local) as ThemeStyles).body, composer, 0, 0, 131070)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val contactHolder = firstCapture as ContactHolder
                val callback = secondCapture as Callback
                val composer = arg1 as UiComposer
                arg2 as Int
                ContentRenderer.renderPrompt(contactHolder, callback, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                // Drag handler: it consumes the event, then animates the captured value by the
                // drag delta and clamps the target at zero.
                val animatable = firstCapture as AnimatedValue
                val scope = secondCapture as TaskScope
                val event = arg1 as ChangeEvent
                val number = arg2 as Float
                event.consume()
                // Example: current 10 with delta -15 gives -5, which becomes the target 0; current
                // 10 with delta 4 gives the target 14.
                val old = (animatable.current() as Number).toFloat() + number
                val target = if (old < 0.0f) 0.0f else old
                // The animation is launched as a coroutine on the captured scope, so invoke
                // returns before the value reaches its target.
                CoroutineUtils.launch(scope, null, AlphaContinuation(animatable, target, null, 0), 3)
                return Unit
            }
            4 -> {
                // Fills a text context menu through the recorder. The classification path runs
                // only when the API level, text, mapped range and holder are all present; the
                // dispatcher is invoked on the recorder in every path.
                val uiState = firstCapture as ItemUiState
                val scope = secondCapture as TaskScope
                val recorder = arg1 as ActionRecorder
                val context = arg2 as Context
                val enabled = uiState.isEnabled()
                val message = uiState.message()
                val text = if (message != null) message.text else null
                val range = uiState.range
                val span = if (range != null) {
                    val packed = range.packed
                    val mapper = uiState.offsetMapper
                    // The range packs the start offset in the upper 32 bits and the end in the
                    // lower 32. Each end is mapped through offsetMapper and packed again; for
                    // example, (3 shl 32) or 7 maps offsets 3 and 7.
                    TextSpan(SpanPacking.pack(mapper.map((packed shr 32).toInt()), mapper.map((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val holder = uiState.holder
                val dispatcher = ClassificationDispatcher(uiState, scope, context, 3)
                val defaultKey = ClassificationDefaults.defaultKey
                // TextClassification.getActions exists only from API level 28, so on older levels
                // the classification path is skipped entirely.
                if (Build.VERSION.SDK_INT >= 28 && text != null && span != null && holder != null) {
                    val packedSpan = span.packed
                    val tag = holder.tag
                    val expiring = holder.expiring
                    // The cached classification is read only when the expiring marker reports
                    // expired. The marker is then cleared whether or not the cached entry matched.
                    if (expiring.isExpired()) {
                        // Reuse the cached classification only if it belongs to the same text and range
                        val cached = holder.stateFlow.value as ClassificationValue?
                        if (cached != null && TextSpan.sameSpan(packedSpan, cached.packedRange) && text == cached.text) {
                            classification = cached.classification
                        }
                        expiring.set(null)
                    }
                    // Without a matching cached classification, only the dispatcher adds to the
                    // recorder.
                    if (classification == null) {
                        dispatcher.invoke(recorder)
                    } else {
                        // Position 0 stands for the first RemoteAction. When there are no actions,
                        // an icon or non-empty label combined with an intent or click listener
                        // becomes a single item at position -1.
                        if (!classification.actions.isEmpty()) {
                            recorder.actions.add(ActionCallbackItem(tag, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                            && (classification.intent != null || classification.onClickListener != null)) {
                            recorder.actions.add(ActionCallbackItem(tag, classification, -1))
                        }
                        // Recorder order: the classification item at 0 or -1 comes first, then
                        // whatever the dispatcher adds, then actions 1 and later.
                        dispatcher.invoke(recorder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Action 0 was added before the dispatcher ran, so this loop adds only
                        // positions 1 onward. With three actions it adds positions 1 and 2; with
                        // one action it adds nothing.
                        for (position in 0 until size) {
                            val action = actions[position]
                            if (position > 0) {
                                recorder.actions.add(ActionCallbackItem(tag, classification, position))
                            }
                        }
                    }
                    // Logged with the mapped span, not the original range; span is non-null here
                    // because the enclosing condition required it.
                    ActionLogger.log(recorder, context, enabled, text, span.packed)
                } else {
                    // Below API 28, or when the text, span or holder is missing, no classification
                    // items are added and logging still needs both text and span.
                    dispatcher.invoke(recorder)
                    if (text != null && span != null) {
                        ActionLogger.log(recorder, context, enabled, text, span.packed)
                    }
                }
                return Unit
            }
            5 -> {
                // Chart list that fills the available size, with 12 padding on every side and 10
                // between items, composed through composeWithDefaults.
                val overviewChartsModel = firstCapture as OverviewChartsModel
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    val fillModifier = SizeModifiers.fillModifier
                    val padding = 12f
                    val contentPadding = PaddingSpec(padding, padding, padding, padding)
                    val arrangement = LayoutSizes.spacing(10)
                    // The content callback is rebuilt only when the model or the resource provider
                    // changes, or when the slot still holds the sentinel; otherwise the remembered
                    // one is reused.
                    val changed = composer.changed(overviewChartsModel) or composer.changed(resourceProvider00)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === name) {
                        rememberedValue = SettingsComponents(overviewChartsModel, resourceProvider00, 9)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ComposeDefaults.composeWithDefaults(24966, 490, null, fillModifier, null, null, arrangement, contentPadding, composer, null, rememberedValue as Action1<*, *>, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val visits = firstCapture as List<*>
                val modifier = secondCapture as UiModifier
                val composer = arg1 as UiComposer
                arg2 as Int
                CustomerChartsKt.VisitSummary(visits, modifier, composer, ComposeHelpers.updateChangedFlags(49))
                return Unit
            }
            7 -> {
                val dashboardUiState = firstCapture as DashboardUiState
                val modifier = secondCapture as UiModifier
                val composer = arg1 as UiComposer
                arg2 as Int
                CustomerChartsKt.CustomerOverview(dashboardUiState, modifier, composer, ComposeHelpers.updateChangedFlags(49))
                return Unit
            }
            8 -> {
                val scheduleDisplayMode = firstCapture as ScheduleDisplayMode
                val function0 = secondCapture as Action1<*, *>
                val composer = arg1 as UiComposer
                arg2 as Int
                CalendarScreens.drawDisplayModeToggle(scheduleDisplayMode, function0, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val todayTask = firstCapture as TodayTask
                val callback = secondCapture as Callback
                val composer = arg1 as UiComposer
                arg2 as Int
                TodayTodoScreen.TaskCard(todayTask, callback, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val todayTodoModel = firstCapture as TodayTodoModel
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                arg2 as Int
                TodayTodoScreen.SummaryRow(todayTodoModel, resourceProvider00, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val language = firstCapture as Language
                val content = secondCapture as ContentBlock
                val composer = arg1 as UiComposer
                arg2 as Int
                LocalStringResources.provide(language, content, composer, ComposeHelpers.updateChangedFlags(49))
                return Unit
            }
            12 -> {
                val imageLoader = firstCapture as ImageRenderer
                val imageRequest = secondCapture as ImageSpec
                val composer = arg1 as UiComposer
                arg2 as Int
                imageLoader.load(imageRequest, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val chatBubble = firstCapture as ChatBubble
                val messageUiState = secondCapture as MessageUiState
                val composer = arg1 as UiComposer
                arg2 as Int
                InboxScreensKt.chatMessageBubble(chatBubble, messageUiState, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val resourceProvider00 = firstCapture as ResourceProvider
                val waicUiState = secondCapture as WaicUiState
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    // Cache usage card: a column padded by 18, with 6 between the title, the
                    // formatted byte count and the description.
                    val layout = LayoutSpecs.padded(value, 18)
                    val measurePolicy = ColumnLayout.measurePolicy(LayoutSizes.spacing(6), AlignmentCompanion.columnAlignment, composer, 6)
                    val hash = composer.compositeKeyHash.hashCode()
                    val compositionContext = composer.rememberCompositionContext()
                    val materialize = ModifierFactory.materialize(layout, composer)
                    val constructor = ComposerKeys.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(measurePolicy, composer, ComposerKeys.modifierSlot)
                    ComposeHelpers.setValue(compositionContext, composer, ComposerKeys.layoutSlot)
                    ComposeHelpers.setValue(hash, composer, ComposerKeys.keySlot)
                    ComposeHelpers.setUpdate(composer, ComposerKeys.updateSlot)
                    ComposeHelpers.setValue(materialize, composer, ComposerKeys.flagSlot)
                    val title = resourceProvider00.source.getString(arrayOf<Any>(), R.string.waic_cache_usage)
                    val stylesKey = ThemeStyleKeys.local
                    val titleStyle = (composer.consume(stylesKey) as ThemeStyles).title
                    val colorsKey = LocalTypography.local
                    TextCard.draw(title, null, (composer.consume(colorsKey) as ThemeSpacing).primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131066)
                    // storageCacheBytes goes through MineUiKt.formatFileSize, and the result is
                    // drawn in the headline style with strong weight.
                    val cacheSize = MineUiKt.formatFileSize(waicUiState.storageCacheBytes)
                    val sizeStyle = (composer.consume(stylesKey) as ThemeStyles).headline
                    TextCard.draw(cacheSize, null, (composer.consume(colorsKey) as ThemeSpacing).primaryText, 0L, FontStyleRequest.strong, 0L, null, 0L, 0, false, 0, 0,
                        sizeStyle, composer, 1572864, 0, 131002)
                    val description = resourceProvider00.source.getString(arrayOf<Any>(), R.string.waic_cache_usage_description)
                    val descriptionStyle = (composer.consume(stylesKey) as ThemeStyles).description
                    // The description uses the primary text color at 0.76 alpha rather than
                    // reading a separate secondary color.
                    TextCard.draw(description, null, ColorConstants.withAlpha(0.76f, (composer.consume(colorsKey) as ThemeSpacing).primaryText), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        descriptionStyle, composer, 0, 0, 131066)
                    // A single endGroup closes the column node, since this branch opens no inner
                    // replaceable group.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val planName = firstCapture as String
                val planVisualSpec = secondCapture as PlanVisualSpec
                val composer = arg1 as UiComposer
                arg2 as Int
                AccountComposablesKt.PlanAvatar(planName, planVisualSpec, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val projectSummary = firstCapture as ProjectSummary
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    // Status chip: the label text comes from statusLabel, and the color depends on
                    // whether the status matches "active".
                    val label = AccountComposablesKt.statusLabel(projectSummary.status, resourceProvider00)
                    val modifier = LayoutSpecs.paddedBy(value, 8, 4)
                    val labelStyle = (composer.consume(ThemeStyleKeys.local) as ThemeStyles).label
                    val color: Long
                    // Each side opens and closes a replaceable group under its own key. The active
                    // side uses a fixed color value; the other side reads secondaryText from the
                    // theme.
                    if (StringMatcher.matches(projectSummary.status, "active")) {
                        composer.startReplaceableGroup(2078257621)
                        composer.endGroup(false)
                        color = ColorConversions.fromLong(4281236786L)
                    } else {
                        composer.startReplaceableGroup(2078328828)
                        color = (composer.consume(LocalTypography.local) as ThemeSpacing).secondaryText
                        composer.endGroup(false)
                    }
                    TextCard.draw(label, modifier, color, 0L, FontStyleRequest.medium, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val chatState = firstCapture as ChatState
                val function0 = secondCapture as Action1<*, *>
                val composer = arg1 as UiComposer
                arg2 as Int
                AccountComposablesKt.SelectionRow(chatState, function0, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val waicUiState = firstCapture as WaicUiState
                val function0 = secondCapture as Action1<*, *>
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    // Project list: one projectItem per entry of waicUiState.projects, inside a
                    // column with default spacing.
                    val measurePolicy = ColumnLayout.measurePolicy(LayoutSizes.columnDefault, AlignmentCompanion.columnAlignment, composer, 0)
                    val hash = composer.compositeKeyHash.hashCode()
                    val compositionContext = composer.rememberCompositionContext()
                    val materialize = ModifierFactory.materialize(value, composer)
                    val constructor = ComposerKeys.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(measurePolicy, composer, ComposerKeys.modifierSlot)
                    ComposeHelpers.setValue(compositionContext, composer, ComposerKeys.layoutSlot)
                    ComposeHelpers.setValue(hash, composer, ComposerKeys.keySlot)
                    ComposeHelpers.setUpdate(composer, ComposerKeys.updateSlot)
                    ComposeHelpers.setValue(materialize, composer, ComposerKeys.flagSlot)
                    composer.startReplaceableGroup(1005859278)
                    val iterator3 = waicUiState.projects.iterator()
                    // Zero-based position of the current project. The local named index holds the
                    // next position and is copied back at the end of each pass.
                    var scopeName2 = 0
                    while (iterator3.hasNext()) {
                        val item = iterator3.next()
                        val index = scopeName2 + 1
                        // Throws if the position counter has wrapped below zero through Int
                        // overflow, before the item is used.
                        if (scopeName2 < 0) {
                            Arrays2.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val projectSummary = item as ProjectSummary
                        val selectedProject = waicUiState.selectedProject
                        // A project is selected when its id equals the selected project's id. With
                        // no selected project, the left side of the comparison is null.
                        val selected = (if (selectedProject != null) selectedProject.id else null) == projectSummary.id
                        // The click callback for this project is rebuilt when the captured
                        // function or this project instance changes; otherwise the remembered one
                        // is reused.
                        val changed = composer.changedInstance(function0) or composer.changedInstance(projectSummary)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === name) {
                            rememberedValue = ProjectClickCallback(function0, 19, projectSummary)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        MineUiKt.projectItem(projectSummary, selected, rememberedValue as Callback, composer, 0)
                        // Dividers go between items, not after the last one
                        if (scopeName2 != Arrays2.lastIndex(waicUiState.projects)) {
                            // Example: three projects give lastIndex 2, so dividers follow
                            // positions 0 and 1 only. The last item gets an empty group under a
                            // different key.
                            composer.startReplaceableGroup(1724821305)
                            Divider.draw(null, 0.0f, (composer.consume(LocalTypography.local) as ThemeSpacing).divider, composer, 0, 3)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceableGroup(1724947196)
                            composer.endGroup(false)
                        }
                        scopeName2 = index
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val waicUiState = firstCapture as WaicUiState
                val onFeature = secondCapture as Action2<*, *, *>
                val composer = arg1 as UiComposer
                arg2 as Int
                AccountComposablesKt.businessFeatureList(waicUiState, onFeature, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val buttonAction = firstCapture as ButtonAction
                val taggedHolder = secondCapture as TaggedHolder
                val composer = arg1 as UiComposer
                arg2 as Int
                buttonAction.render(taggedHolder, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val customerProfileRecord = firstCapture as CustomerProfileRecord
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    // Customer avatar: a box that holds one character drawn with strong weight.
                    val measurePolicy = ScrollHelpers.measurePolicy(AlignmentCompanion.boxAlignment, false)
                    val hash = composer.compositeKeyHash.hashCode()
                    val compositionContext = composer.rememberCompositionContext()
                    val materialize = ModifierFactory.materialize(value, composer)
                    val constructor = ComposerKeys.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(measurePolicy, composer, ComposerKeys.modifierSlot)
                    ComposeHelpers.setValue(compositionContext, composer, ComposerKeys.layoutSlot)
                    ComposeHelpers.setValue(hash, composer, ComposerKeys.keySlot)
                    ComposeHelpers.setUpdate(composer, ComposerKeys.updateSlot)
                    ComposeHelpers.setValue(materialize, composer, ComposerKeys.flagSlot)
                    // A missing primary or secondary name becomes an empty string, and so does a
                    // missing tertiary name in the list below, so none of them is skipped as null.
                    val number = customerProfileRecord.primaryName ?: ""
                    val number2 = customerProfileRecord.secondaryName ?: ""
                    val tertiary = customerProfileRecord.tertiaryName
                    // The avatar shows the first letter of the first non-blank name
                    var firstNonBlank: Any? = null
                    val iterator3 = ArrayViews.toList(arrayOf<String>(number, number2, tertiary ?: "")).iterator()
                    while (true) {
                        if (!iterator3.hasNext()) {
                            // If every name is blank, firstNonBlank is set to null, which later
                            // selects the fallback string resource.
                            firstNonBlank = null
                            break
                        }
                        val candidate = iterator3.next()
                        firstNonBlank = candidate
                        if (!StringUtils.isBlank(candidate as String)) {
                            break
                        }
                    }
                    // Example: names "", "  " and "Moss" give "Moss", and firstChars cuts the
                    // trimmed text to 1. If all names are blank, the fallback resource is trimmed
                    // and cut instead.
                    val avatarName = firstNonBlank as String?
                    val initial = StringUtils.firstChars(StringUtils.trimText(avatarName
                        ?: resourceProvider00.source.getString(arrayOf<Any>(), R.string.waic_customer_avatar_fallback)).toString(), 1)
                    val initialStyle = (composer.consume(ThemeStyleKeys.local) as ThemeStyles).emphasis
                    TextCard.draw(initial, null, (composer.consume(LocalTypography.local) as ThemeSpacing).primaryText, 0L, FontStyleRequest.strong, 0L, ShapeValues(3), 0L, 0, false, 1, 0,
                        initialStyle, composer, 1572864, 24576, 113594)
                    // This path returns from inside the if, so the skipToGroupEnd below runs only
                    // when shouldExecute declines.
                    composer.endGroup(true)
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            22 -> {
                val callback = firstCapture as Callback
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    // Full-width button, constrained and padded by 16 and 12. Its content is a
                    // composable lambda under a fixed key, built from AccountSettingsContent with
                    // the resource provider.
                    val buttonModifier = LayoutSpecs.paddedBy(LayoutSpecs.constrained(SizeModifiers.fill(value, 1.0f)), 16, 12)
                    val buttonStyle = (composer.consume(ThemeKey.local) as ThemeColors).buttonStyle
                    val content = ComposableLambdas.composableLambda(488527821, AccountSettingsContent(resourceProvider00, 29), composer)
                    Divider.drawButton(callback, buttonModifier, false, buttonStyle, null, null, null, null, content, composer, 805306368, 500)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val customerProfileDraft = firstCapture as CustomerProfileDraft
                // Receives the edited draft. invoke(action, time) builds a copy through
                // CustomerProfileDraft.copy with time and action set and null passed for every
                // other field.
                val function1 = secondCapture as Action1<Any?, Any?>
                val action = arg1 as String
                val time = arg2 as String
                function1.invoke(CustomerProfileDraft.copy(customerProfileDraft, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, time, action, null, null, 6815743))
                return Unit
            }
            24 -> {
                val modifier = firstCapture as UiModifier
                val medalStyle = secondCapture as LeadScoreMedalStyle
                val composer = arg1 as UiComposer
                arg2 as Int
                LeadScoreMedalKt.StyledMedal(modifier, medalStyle, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val leadRecord = firstCapture as LeadRecord
                val resourceProvider00 = secondCapture as ResourceProvider
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                // b and i are the same two skip inputs that the other branches compute inline.
                val b = (scopeName and 3) != 2
                val i = scopeName and 1
                val startRestartGroup = composer.storage
                if (composer.shouldExecute(i, b)) {
                    // Lead card: an outer column padded by 14 with 10 spacing. It holds a header
                    // row, a tag row, the consultation text and the contact section, in that
                    // order.
                    val outerModifier = LayoutSpecs.padded(value, 14)
                    val outerArrangement = LayoutSizes.spacing(10)
                    val columnAlignment = AlignmentCompanion.columnAlignment
                    val outerPolicy = ColumnLayout.measurePolicy(outerArrangement, columnAlignment, composer, 6)
                    val hash = composer.compositeKeyHash.hashCode()
                    val compositionContext = composer.rememberCompositionContext()
                    val materialize = ModifierFactory.materialize(outerModifier, composer)
                    val constructor = ComposerKeys.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val modifierSlot = ComposerKeys.modifierSlot
                    ComposeHelpers.setValue(outerPolicy, composer, modifierSlot)
                    val layoutSlot = ComposerKeys.layoutSlot
                    ComposeHelpers.setValue(compositionContext, composer, layoutSlot)
                    val keySlot = ComposerKeys.keySlot
                    ComposeHelpers.setValue(hash, composer, keySlot)
                    val updateSlot = ComposerKeys.updateSlot
                    ComposeHelpers.setUpdate(composer, updateSlot)
                    val flagSlot = ComposerKeys.flagSlot
                    ComposeHelpers.setValue(materialize, composer, flagSlot)

                    val rowAlignment = AlignmentCompanion.rowAlignment
                    // Header row: a weighted column with the name and time, followed by the score
                    // medal.
                    val headerPolicy = LayoutRowFactory.measurePolicy(LayoutSizes.rowDefault, rowAlignment, composer, 48)
                    val hash2 = composer.compositeKeyHash.hashCode()
                    val compositionContext2 = composer.rememberCompositionContext()
                    val materialize2 = ModifierFactory.materialize(value, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(headerPolicy, composer, modifierSlot)
                    ComposeHelpers.setValue(compositionContext2, composer, layoutSlot)
                    ComposeNodeHelpers.applyKeyAndUpdate(hash2, composer, keySlot, composer, updateSlot)
                    ComposeHelpers.setValue(materialize2, composer, flagSlot)
                    // A weight must be above zero; with the constant 1.0 this check never fires.
                    if (!(1.0f > 0.0)) {
                        RequireUtils.check("invalid weight; must be greater than zero")
                    }
                    // The title column gets weight 1.0 with the second argument true, so it takes
                    // the spare row width next to the medal.
                    val weightModifier = WeightModifier(1.0f, true)
                    val titlePolicy = ColumnLayout.measurePolicy(LayoutSizes.spacing(4), columnAlignment, composer, 6)
                    val hash3 = composer.compositeKeyHash.hashCode()
                    val compositionContext3 = composer.rememberCompositionContext()
                    val materialize3 = ModifierFactory.materialize(weightModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(titlePolicy, composer, modifierSlot)
                    ComposeHelpers.setValue(compositionContext3, composer, layoutSlot)
                    ComposeNodeHelpers.applyKeyAndUpdate(hash3, composer, keySlot, composer, updateSlot)
                    ComposeHelpers.setValue(materialize3, composer, flagSlot)
                    val displayName = ContactFormKt.leadDisplayName(leadRecord, resourceProvider00)
                    val stringResolver = resourceProvider00.source
                    val sourceDataProvider = ThemeStyleKeys.local
                    val nameStyle = (composer.consume(sourceDataProvider) as ThemeStyles).emphasis
                    TextCard.draw(displayName, null, 0L, 0L, FontStyleRequest.strong, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 1572864, 24960, 110526)
                    val latestTime = leadRecord.latestTime
                    // Example: with a blank latestTime, createdTime is formatted instead. If
                    // formatting yields a blank string, the no-time resource is shown.
                    val formattedTime = TimeFormatsKt.formatRelativeTime(if (StringUtils.isBlank(latestTime)) leadRecord.createdTime else latestTime, resourceProvider00)
                    val timeText = if (StringUtils.isBlank(formattedTime)) stringResolver.getString(arrayOf<Any>(), R.string.waic_no_time) else formattedTime
                    val timeStyle = (composer.consume(sourceDataProvider) as ThemeStyles).label
                    val colorsKey = LocalTypography.local
                    TextCard.draw(timeText, null, (composer.consume(colorsKey) as ThemeSpacing).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        timeStyle, composer, 0, 0, 131066)
                    // Closes the title column; the endGroup after the medal closes the header row.
                    composer.endGroup(true)
                    // Only a positive score is shown; otherwise the base score is used
                    val score = leadRecord.score
                    val boxedScore: Int? = score
                    // Example: score 5 shows 5, while score 0 or -2 shows baseScore instead.
                    if (score > 0) {
                        positiveScore = boxedScore
                    }
                    LeadScoreMedalKt.ScoreMedal(if (positiveScore != null) positiveScore else leadRecord.baseScore, 0.0f, composer, 0)
                    composer.endGroup(true)

                    // Tag row with 8 spacing. It holds an optional caption for a submitted lead
                    // and another for a non-blank external id.
                    val tagPolicy = LayoutRowFactory.measurePolicy(LayoutSizes.spacing(8), rowAlignment, composer, 6)
                    val hash4 = composer.compositeKeyHash.hashCode()
                    val compositionContext4 = composer.rememberCompositionContext()
                    val materialize4 = ModifierFactory.materialize(value, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setValue(tagPolicy, composer, modifierSlot)
                    ComposeHelpers.setValue(compositionContext4, composer, layoutSlot)
                    ComposeNodeHelpers.applyKeyAndUpdate(hash4, composer, keySlot, composer, updateSlot)
                    ComposeHelpers.setValue(materialize4, composer, flagSlot)
                    // Each optional caption sits in its own keyed replaceable group. When a
                    // caption is absent, the else side opens an empty group under a different key.
                    if (leadRecord.submitted) {
                        composer.startReplaceableGroup(2112558469)
                        ContactFormKt.coloredCaption(stringResolver.getString(arrayOf<Any>(), R.string.waic_submitted_lead),
                            ColorConversions.fromLong(4280640491L), composer, 48)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(2112663218)
                        composer.endGroup(false)
                    }
                    val externalId = leadRecord.externalId
                    // A null or blank external id shows no caption. When shown, the caption text
                    // comes from secondaryLabel, not from the id itself.
                    if (externalId != null && !StringUtils.isBlank(externalId)) {
                        composer.startReplaceableGroup(2112721343)
                        ContactFormKt.coloredCaption(resourceProvider00.secondaryLabel(), ColorConversions.fromLong(4286331629L), composer, 48)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(2112831858)
                        composer.endGroup(false)
                    }
                    // Closes the tag row, so the consultation text below belongs to the outer
                    // column.
                    composer.endGroup(true)
                    // Consultation falls back from summary to content, then to the no-content
                    // string, each step taken only when the previous value is blank.
                    var consultation = leadRecord.summary
                    if (StringUtils.isBlank(consultation)) {
                        consultation = leadRecord.content
                        if (StringUtils.isBlank(consultation)) {
                            consultation = stringResolver.getString(arrayOf<Any>(), R.string.waic_no_consultation_content)
                        }
                    }
                    val consultationStyle = (composer.consume(sourceDataProvider) as ThemeStyles).body
                    // Body text in the bodyText color, drawn with the same numeric layout
                    // arguments as the name line except the line count.
                    TextCard.draw(consultation, null, (composer.consume(colorsKey) as ThemeSpacing).bodyText, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                        consultationStyle, composer, 0, 24960, 110586)
                    ContactFormKt.contactInfoSection(leadRecord, composer, 0)
                    // Closes the outer column opened at the start of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val leadRecord = firstCapture as LeadRecord
                val callback = secondCapture as Callback
                val composer = arg1 as UiComposer
                arg2 as Int
                ContactFormKt.LeadDetailItem(leadRecord, callback, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                // Applies one recorded change by its type. Callbacks register with the host's
                // CallbackRegistry, and skippable values are ignored. Disposables are recorded at
                // the index and then disposed, effects are recorded and then run, and any other
                // value does nothing.
                val overlayHost = firstCapture as OverlayHost
                val overlayState = secondCapture as OverlayState
                val index = arg1 as Int
                val composable = arg2
                // The type checks run in this order, so a value that is a ComposeCallback and also
                // another kind takes only the callback path.
                if (composable is ComposeCallback) {
                    (overlayHost.callbacks as CallbackRegistry).register(composable)
                } else if (composable !is ComposeSkippable) {
                    if (composable is ComposeDisposable) {
                        ComposeHelpers.recordSlot(overlayState, index, composable)
                        overlayHost.dispose(composable)
                    } else if (composable is ComposeEffect) {
                        ComposeHelpers.recordSlot(overlayState, index, composable)
                        composable.run()
                    }
                }
                return Unit
            }
            28 -> {
                // Lazy item slot: looks up the item for slotState's key in the current table and
                // renders it with the holder's content.
                val stateHolder = firstCapture as StateHolder
                val slotState = secondCapture as SlotState
                val composer = arg1 as UiComposer
                val scopeName = arg2 as Int
                if (composer.shouldExecute(scopeName and 1, (scopeName and 3) != 2)) {
                    val table = stateHolder.provider.invoke() as ItemSlots
                    var slotIndex = slotState.index
                    val key = slotState.key
                    // The remembered index is stale when the item moved; look the key up again
                    if (slotIndex >= table.size() || table.slotAt(slotIndex) != key) {
                        // Example: the remembered index is 4 but the key now sits at 2, so 2 is
                        // stored back. A key that is gone yields -1, the stored index is kept, and
                        // nothing is rendered.
                        slotIndex = table.indexOf(key)
                        if (slotIndex != -1) {
                            slotState.index = slotIndex
                        }
                    }
                    if (slotIndex != -1) {
                        composer.startReplaceableGroup(-1664741271)
                        SlotRenderer.render(table, stateHolder.content, slotIndex, slotState.key, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(-1664505826)
                        composer.endGroup(false)
                    }
                    // A ContentCallback bound to slotState is remembered and passed with the key
                    // to withKey. It is rebuilt only when slotState changes or the slot holds the
                    // sentinel.
                    val changed = composer.changed(slotState)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === name) {
                        rememberedValue = ContentCallback(12, slotState)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    ComposeHelpers.withKey(key, rememberedValue as Action1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any index outside 0 to 28 lands here. The delegate measures with a ScopedMeasure
                // built over the state holder and the measure context, plus the raw constraints
                // value, and its result is returned unchanged.
                val stateHolder = firstCapture as StateHolder
                val delegate = secondCapture as MeasureDelegate
                val scope = arg1 as MeasureContext
                val constraints = arg2 as ConstraintsBox
                return delegate.measure(ScopedMeasure(stateHolder, scope), constraints.value)
            }
        }
    }
}
