/*
 * Runs one of twenty-eight composable or callback bodies, chosen by the integer kind fixed at
 * construction, on three captured values and the two call arguments. Every kind except 11 treats
 * p1 as the composer; some call a composable in one of the private helper objects below, and
 * others emit layout nodes through the composer themselves. Kind 11 treats p1 as a Float and
 * drives a scroll instead. The captured values are stored untyped and cast on each call, so
 * whoever builds an instance must pass the types the chosen kind expects. Within a composing
 * branch, the order of group, node and remember calls must be the same on every pass, because the
 * composer matches its slots by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import app.mine.ChatState
import preview.PreviewActivity
import callbacks.SelectionMapper
import com.ralmelor.waic.android.R
import app.adaptive.ComponentsKt
import app.adaptive.StringCallbackThunk
import composable.ComposableBlock
import composable.ComposableLambdas
import app.customer.ActionButtons
import contact.ContactFormState
import contact.CustomerOptionLambda
import app.customer.CustomerRecord
import contact.ReportLambdaG
import containers.MeasuredBox
import app.business.actionLabel
import dashboard.FeatureActions
import dashboard.ReportLambdaH
import dashboard.TabPresenter
import dashboard.TabSwitcher
import errors.MissingBranchError
import foundation.ClickModifiers
import functions.Callback0
import functions.Callback1
import functions.Callback2
import app.motion.FlingDecay
import gestures.FlingState
import graphics.ColorValues
import i18n.ResourceProvider
import app.inbox.messageScreen
import app.ui.coroutines.ItemUiState
import java.util.Arrays
import kotlin.jvm.internal.Ref
import dashboard.ReportLambdaI
import lambdas.ReportLambdaC
import lambdas.ReportLambdaD
import lambdas.ReportLambdaE
import lambdas.ReportLambdaF
import lambdas.StateSetter
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopes
import layout.ContentPadding
import layout.LayoutRowFactory
import layout.LayoutSizes
import layout.LayoutSpecs
import layout.RowWeights
import layout.SizeModifiers
import layout.WeightModifier
import layoutevents.SizeObservers
import lists.ComposeDefaults
import app.settings.Language
import material.Controls
import material.SurfaceBox
import material.TextCard
import material.ThemeColors
import material.ThemeColorsLocal
import material.ThemeShapes
import material.ThemeShapesLocal
import material.TypeScale
import material.TypeScaleLocal
import model.CustomerChannel
import app.model.CustomerProfileRecord
import model.ReportStateHolder
import app.model.UserSummary
import node.ComposeApplier
import overview.ScheduleComposables
import app.dashboard.customer.TodayTodoModel
import app.dashboard.customer.TodayTodoScreen
import precondition.Checks
import preview.PreviewInvoker
import runtime.ComposeContext
import runtime.changedInt
import runtime.currentLocals
import runtime.endGroup
import runtime.keyHash
import runtime.readRemembered
import runtime.reuseNode
import runtime.shouldRun
import runtime.skipGroup
import runtime.startGroup
import runtime.storeRemembered
import app.state2.ComposeHelpers
import app.state2.MutableState2
import runtime.RememberMarkers
import app.icons.BuilderAppender
import shared.LabeledValue
import app.state.BusinessFeature
import state.ChannelOverview
import app.state.MessageUiState
import state.OverviewTab
import app.state.ScheduleDisplayMode
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * Runs one of several composable bodies, chosen by [kind], with the three captured values.
 */
class WaicComposeLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val kind: Int
) : Callback2 {

    /**
     * Takes an extra Int between the captured values and kind. Only the three values and kind
     * reach fields, in the same order as given, so this builds exactly what the primary
     * constructor would.
     */
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, unusedFlag: Int, kind: Int) :
        this(capturedA, capturedB, capturedC, kind)

    // The callback passed third is stored as the second captured value.
    constructor(capturedA: Any?, capturedC: Any?, capturedB: Callback0?, unusedFlag: Int, kind: Int) :
        this(capturedA, capturedB, capturedC, kind)

    /**
     * Dispatches on kind, and every branch returns Unit. The casts at the top of each branch throw
     * ClassCastException when the kind and the captured values or arguments do not match. The
     * throw comes before the branch touches the composer, so a wrong pairing shows up on the first
     * call rather than at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call and shared by every branch that lays out nodes without a modifier of
        // its own.
        val emptyModifier = EmptyModifier.instance
        // Each readRemembered result is compared to this marker by identity. Getting the marker
        // back means the slot is still empty, so the branch builds a fresh value and stores it in
        // that slot.
        val emptyMarker = RememberMarkers.empty
        return when (kind) {
            0 -> {
                val state = capturedA as ReportStateHolder
                val modeToday = capturedB as Callback0
                val changeDay = capturedC as Callback0
                val composer = p1 as ComposeContext
                // p2 is not read in this branch. The change value passed on is always
                // updateFlags(1), and the two callbacks go on in the order they were captured.
                RadarScreensKt.reportPanel(state, modeToday, changeDay, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            // Lists only the channels bound to the current account, or shows a single message when
            // there are none.
            1 -> {
                val state = capturedA as ChannelOverview
                val localization = capturedB as ResourceProvider
                val accountState = capturedC as MutableState2
                val composer = p1 as ComposeContext
                val i = p2 as Int
                // The body runs only when shouldRun agrees. shouldRun gets bit 0 of p2 and whether
                // the two low bits of p2 differ from 2: for p2 = 2 that second argument is false,
                // and for p2 = 3 it is true. When shouldRun returns false, skipGroup keeps what
                // this group emitted on the previous pass.
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The filter runs on every pass of the body and reads accountState.value, so a
                    // new account value changes the list the next time the body runs. A value that
                    // is not a BindingContext fails the cast inside the predicate.
                    val linkedChannels = state.channels.filter {
                        RadarScreensKt.isChannelBound(it as CustomerChannel, accountState.value as BindingContext)
                    }
                    if (linkedChannels.isEmpty()) {
                        // The empty case and the list case open groups with different keys. On
                        // recomposition the composer can then tell that the content switched
                        // between the message and the rows, and replaces the old slots instead of
                        // reusing them.
                        composer.startGroup(-1437082560)
                        RadarScreensKt.emptyChannelsText(
                            localization.strings.getString(arrayOf<Any?>(), R.string.waic_no_bound_customer_channels),
                            composer,
                            0
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1436986336)
                        // Emits one channelRow per bound channel, in the order of state.channels.
                        // The rows carry no key of their own, so they are matched by position
                        // within this group.
                        linkedChannels.forEach { channel ->
                            RadarScreensKt.channelRow(channel as CustomerChannel, composer, 0)
                        }
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                // Forwards the overview, a no-argument callback and a one-argument callback to
                // channelPanel, with the fixed change value updateFlags(1).
                val state = capturedA as ChannelOverview
                val modeToday = capturedB as Callback0
                val changeDay = capturedC as Callback1
                val composer = p1 as ComposeContext
                RadarScreensKt.channelPanel(state, modeToday, changeDay, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            3 -> {
                // The title string, the item list and the resources go unchanged to titledList.
                // titledList turns each item into text with toString, so a null entry shows as the
                // word null.
                val modeToday = capturedA as String
                val curve = capturedB as List<*>
                val localization = capturedC as ResourceProvider
                val composer = p1 as ComposeContext
                RadarScreensKt.titledList(modeToday, curve, localization, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            4 -> {
                // All three captured values are state holders. The body reads their current values
                // on each pass, so it always builds from the latest state.
                val curve = capturedA as MutableState2
                val winnings = capturedB as MutableState2
                val winningNote = capturedC as MutableState2
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The item list and the active set are read fresh each time the body runs. The
                    // selectable items are rebuilt from them on every pass rather than remembered.
                    val interestedProductIds = curve.value as List<*>
                    val activeProductIds = winnings.value as Set<*>
                    // Remembered with no keys. The SelectionMapper built on the first composition
                    // stays in this slot as long as the group lives, even when the captured states
                    // change.
                    var mapper = composer.readRemembered()
                    if (mapper === emptyMarker) {
                        mapper = SelectionMapper(19)
                        composer.storeRemembered(mapper)
                    }
                    val interestedProducts = RadarScreensKt.buildSelectableItems(
                        interestedProductIds,
                        activeProductIds,
                        mapper as Callback1
                    )
                    // winnings.value is read a second time here. The set handed to selectableList
                    // is this second read, not activeProductIds.
                    val selectedDefinition = winningNote.value as SelectableDefinition
                    val activeIds = winnings.value as Set<*>
                    // These two setters capture only a state holder, not its current value.
                    // Remembering them once without keys is therefore enough, because later writes
                    // still reach the same holder.
                    var onDefinitionChange = composer.readRemembered()
                    if (onDefinitionChange === emptyMarker) {
                        onDefinitionChange = StateSetter(winningNote, 13)
                        composer.storeRemembered(onDefinitionChange)
                    }
                    var onSelectAll = composer.readRemembered()
                    if (onSelectAll === emptyMarker) {
                        onSelectAll = StateSetter(winnings, 14)
                        composer.storeRemembered(onSelectAll)
                    }
                    // Unlike the setters above, the toggle callback is rebuilt whenever
                    // composer.changed reports a different curve holder than on the previous pass.
                    // This keeps it from capturing an old holder. The changed check and the
                    // readRemembered calls must keep this order on every pass.
                    val curveChanged = composer.changed(curve)
                    var onProductToggle = composer.readRemembered()
                    if (curveChanged || onProductToggle === emptyMarker) {
                        onProductToggle = SelectionSync(curve, winningNote, 0)
                        composer.storeRemembered(onProductToggle)
                    }
                    // The three remembered callbacks go in a fixed order: definition setter,
                    // active-set setter, then the toggle. They are followed by the full-width
                    // element modifier and the literal change value.
                    RadarScreensKt.selectableList(
                        interestedProducts,
                        selectedDefinition,
                        activeIds,
                        onDefinitionChange as Callback1,
                        onSelectAll as Callback1,
                        onProductToggle as Callback1,
                        SizeModifiers.fillWidthElement,
                        composer,
                        1600512
                    )
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            5 -> {
                // Builds a row with the text on one side and an icon button on the other. Clicking
                // the button hands the text to the captured Callback1.
                val text = capturedA as String
                val modeToday = capturedB as Callback1
                val localization = capturedC as ResourceProvider
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The padding is 12 on one side and 4 on the other three sides. The row spaces
                    // its children 8 apart and centres them vertically.
                    val padding = LayoutSpecs.paddingEach(emptyModifier, 12f, 4f, 4f, 4f)
                    val horizontal = Alignments.centerVertically
                    val measurePolicy = LayoutRowFactory.rowPolicy(LayoutSizes.spacedBy(8f), horizontal, composer, 54)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(padding, composer)
                    val applier = ComposeApplier.factory
                    // Opens a layout node. On the first composition the composer is inserting, so
                    // createNode builds the node from the factory. On later passes reuseNode keeps
                    // the existing node, and the setters below update its measure policy, locals,
                    // key hash and modifier. The node stays open until the matching
                    // endGroup(true), and everything emitted in between becomes its child.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    // Every node in this class applies its values in this order: measure policy,
                    // composition locals, key hash with its check, then modifier.
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // The text is the only child of this row given a weight modifier, with weight
                    // 1. The icon button next to it has a fixed size of 34.
                    val weightModifier = WeightModifier(1.0f, true)
                    val itemStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).itemStyle

                    // The text colour and the item style are read through the composer's locals on
                    // every pass, so a theme change reaches this text on the next recomposition.
                    TextCard.render(
                        text,
                        weightModifier,
                        (composer.consume(ThemeColorsLocal.local) as ThemeColors).textColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        itemStyle,
                        composer,
                        0,
                        24960,
                        110584
                    )

                    // The checks are combined with or rather than ||, so both changed checks run
                    // on every pass. The composer therefore sees the same sequence of calls each
                    // time.
                    val inputsChanged = composer.changed(modeToday) or composer.changed(text)
                    var lambda = composer.readRemembered()
                    if (inputsChanged || lambda === emptyMarker) {
                        // The callback is rebuilt when either the captured callback or the text
                        // changes. A click therefore always sends the current text to the current
                        // callback.
                        lambda = StringCallbackThunk(modeToday, text, 1)
                        composer.storeRemembered(lambda)
                    }

                    // The button content is remembered under a fixed key and captures
                    // localization. The button gets the remembered click thunk and a 34-unit size
                    // modifier.
                    Controls.iconButton(
                        lambda as Callback0,
                        SizeModifiers.size(emptyModifier, 34f),
                        false,
                        null,
                        null,
                        ComposableLambdas.remembered(-883467380, ReportLambdaC(localization, 18), composer),
                        composer,
                        1572912,
                        60
                    )

                    // Closes the row node opened above. Its two children are the text and the icon
                    // button.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            6 -> {
                // Forwards a title, a value string and a modifier unchanged to
                // LabeledValue.labeledValue, with the fixed change value updateFlags(1).
                val title = capturedA as String
                val value = capturedB as String
                val modifier = capturedC as UiModifier
                val composer = p1 as ComposeContext
                LabeledValue.labeledValue(title, value, modifier, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            7 -> {
                // Lays out a schedule header above a view that depends on the display mode. The
                // three captured values are the mode, the string resources and the callback for
                // the mode selector.
                val mode = capturedA as ScheduleDisplayMode
                val resources = capturedB as ResourceProvider
                val missedReason = capturedC as Callback1
                val composer = p1 as ComposeContext
                val i = p2 as Int
                val shouldCompose = (i and 3) != 2
                val nodeApplier = composer.applier
                if (composer.shouldRun(i and 1, shouldCompose)) {
                    val arrangement = LayoutSizes.top
                    val column = Alignments.start
                    // The outer column stacks its children from the top and aligns them to the
                    // start. Its modifier is the empty one.
                    val measurePolicy = ColumnLayout.columnPolicy(arrangement, column, composer, 0)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(emptyModifier, composer)
                    val applier = ComposeApplier.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    // Adds a row inside the outer column, with symmetric padding of 14 and 12 and
                    // its children centred vertically.
                    val wrappedPageSize = LayoutSpecs.paddingSymmetric(emptyModifier, 14f, 12f)
                    val alignment = Alignments.centerVertically
                    val policy = LayoutRowFactory.rowPolicy(LayoutSizes.start, alignment, composer, 48)
                    val hash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val rowPad = ModifierMaterializer.materialize(wrappedPageSize, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(policy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(locals, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(hash, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(rowPad, composer, ComposeApplier.modifierSetter)

                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // The weight modifier goes on an inner column nested in the row. That column
                    // holds the schedule title and subtitle.
                    val weightMod = WeightModifier(1.0f, true)

                    val measurePolicy2 = ColumnLayout.columnPolicy(arrangement, column, composer, 0)
                    val compositionLocalMap2 = composer.keyHash.hashCode()
                    val currentCompositionLocalMap2 = composer.currentLocals()
                    val weightMod2 = ModifierMaterializer.materialize(weightMod, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy2, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap2, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(compositionLocalMap2, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(weightMod2, composer, ComposeApplier.modifierSetter)

                    // Both strings are looked up with no format arguments.
                    val overviewText = resources.strings.getString(arrayOf<Any?>(), R.string.waic_overview_schedule)
                    ComponentsKt.sectionTitle(overviewText, composer, 0)

                    val subtitleText = resources.strings.getString(arrayOf<Any?>(), R.string.waic_schedule_subtitle)
                    val subtitleStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).subtitleStyle
                    val colorsKey = ThemeColorsLocal.local
                    TextCard.render(
                        subtitleText,
                        null,
                        (composer.consume(colorsKey) as ThemeColors).subtitleColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        131066
                    )

                    // At this point three nodes are open: the outer column, the row and the inner
                    // column. This endGroup(true) closes the inner column after the title and
                    // subtitle, so modeSelector lands in the row beside it. The next
                    // endGroup(true) closes the row. The divider and the chosen view then go into
                    // the outer column, which closes at the end of the branch.
                    composer.endGroup(true)
                    ScheduleComposables.modeSelector(mode, missedReason, composer, 0)
                    composer.endGroup(true)

                    val dividerColor = (composer.consume(colorsKey) as ThemeColors).dividerColor
                    Controls.divider(null, 0f, dividerColor, composer, 0, 3)

                    // Ordinal 0 shows the timeline and ordinal 1 shows the week view. Any other
                    // ordinal opens and closes an empty group and then throws MissingBranchError,
                    // so a new ScheduleDisplayMode constant needs its own branch here.
                    val ordinal = mode.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composer.startGroup(584165905)
                            composer.endGroup(false)
                            throw MissingBranchError()
                        }
                        composer.startGroup(584175222)
                        // Both views receive resources for their text and
                        // ColumnScopes.inColumn(emptyModifier) as their modifier. Each view sits
                        // in a group with its own key.
                        ScheduleComposables.weekView(resources, ColumnScopes.inColumn(emptyModifier), composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(584167798)
                        ScheduleComposables.timelineView(resources, ColumnScopes.inColumn(emptyModifier), composer, 0)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            8 -> {
                // Forwards the mode, the change callback and the modifier to
                // ScheduleComposables.modeSwitcher, with updateFlags(385) as the change value.
                val mode = capturedA as ScheduleDisplayMode
                val modeChange = capturedB as Callback1
                val modifier = capturedC as UiModifier
                val composer = p1 as ComposeContext
                ScheduleComposables.modeSwitcher(mode, modeChange, modifier, composer, ComposeHelpers.updateFlags(385))
                Unit
            }
            9 -> {
                // Lays out a to-do section: a header with a title, a count line and a summary,
                // then a divider, then either an empty message or a lazy list of the items.
                val todo = capturedA as TodayTodoModel
                val localization = capturedB as ResourceProvider
                val readState = capturedC as MutableState2
                val composer = p1 as ComposeContext
                val i = p2 as Int
                val shouldCompose = (i and 3) != 2
                val nodeApplier = composer.applier
                if (composer.shouldRun(i and 1, shouldCompose)) {
                    val arrangement = LayoutSizes.top
                    val column = Alignments.start
                    val measurePolicy = ColumnLayout.columnPolicy(arrangement, column, composer, 0)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(emptyModifier, composer)
                    val applier = ComposeApplier.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    // Opens a header column inside the outer column, with symmetric padding of 14
                    // and 12. It holds the title, the count line, a 10-unit spacer and the
                    // summary.
                    val headerSpecs = LayoutSpecs.paddingSymmetric(emptyModifier, 14f, 12f)
                    val measurePolicy2 = ColumnLayout.columnPolicy(arrangement, column, composer, 0)
                    val compositionLocalMap2 = composer.keyHash.hashCode()
                    val currentCompositionLocalMap2 = composer.currentLocals()
                    val header = ModifierMaterializer.materialize(headerSpecs, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy2, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap2, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(compositionLocalMap2, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(header, composer, ComposeApplier.modifierSetter)

                    val strings = localization.strings
                    val headerText = strings.getString(arrayOf<Any?>(), R.string.waic_today_todo)
                    ComponentsKt.sectionTitle(headerText, composer, 0)

                    val todos = todo.items
                    val confText = if (todos.isEmpty()) {
                        strings.getString(arrayOf<Any?>(), R.string.waic_today_todo_empty_desc)
                    } else {
                        strings.getString(arrayOf<Any?>(todos.size), R.string.waic_today_todo_pending_desc)
                    }

                    val subtitleStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).subtitleStyle
                    val colorsKey = ThemeColorsLocal.local
                    TextCard.render(
                        confText,
                        null,
                        (composer.consume(colorsKey) as ThemeColors).subtitleColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        131066
                    )

                    LayoutSpecs.spacer(SizeModifiers.height(emptyModifier, 10f), composer)
                    TodayTodoScreen.summary(todo, localization, composer, 0)
                    // Closes the header column. The divider and the list below are children of the
                    // outer column.
                    composer.endGroup(true)

                    val dividerColor = (composer.consume(colorsKey) as ThemeColors).dividerColor
                    Controls.divider(null, 0f, dividerColor, composer, 0, 3)

                    // As in kind 1, the empty case and the list case use different group keys, so
                    // a switch between them replaces the old content.
                    if (todos.isEmpty()) {
                        composer.startGroup(1338168173)
                        val emptyText = strings.getString(arrayOf<Any?>(), R.string.waic_no_today_todo)
                        ComponentsKt.emptyMessage(emptyText, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(1338250788)
                        val listModifier = SizeModifiers.fillWidthElement
                        val contentPadding = ContentPadding(12f, 12f, 12f, 12f)
                        val spacedBy = LayoutSizes.spacedBy(8f)
                        val inputsChanged = composer.changedInstance(todo) or composer.changed(readState)
                        var onClick = composer.readRemembered()
                        if (inputsChanged || onClick === emptyMarker) {
                            onClick = ReportLambdaD(todo, 10, readState)
                            composer.storeRemembered(onClick)
                        }
                        // The list gets the fill-width modifier, 8-unit spacing between items,
                        // padding of 12 on all four sides and the remembered callback. The leading
                        // numbers are passed through as given.
                        ComposeDefaults.lazyList(24966, 490, null, listModifier, null, null, spacedBy, contentPadding, composer, null, onClick as Callback1, false)
                        composer.endGroup(false)
                    }
                    // Closes the outer column opened at the start of the branch.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            10 -> {
                // capturedB arrives as a Callback0 and capturedC as a Callback1, the layout the
                // constructor produces when it stores its Callback0 argument in capturedB. On
                // every call each is wrapped in a new Kotlin lambda before it reaches
                // messageScreen.
                val state = capturedA as MessageUiState
                val onTermClick = capturedC as Callback1
                val localization = capturedB as Callback0
                val composer = p1 as ComposeContext
                ComposeHelpers.compose(composer, ComposeHelpers.updateFlags(1)) { messageScreen(state, { onTermClick(it) }, { localization() }) }
                Unit
            }
            11 -> {
                // This branch composes nothing. p1 is a Float, p2 is ignored, and the captured
                // values are a float holder, a scroll state and a decay object.
                val holder = capturedA as Ref.FloatRef
                val scrollState = capturedB as FlingState
                val fixedPosition = capturedC as FlingDecay
                val flingVelocity = p1 as Float

                // holder keeps the amount already applied, so only the difference between p1 and
                // holder is scrolled. Example: with holder at 0 and p1 at 30, the delta is 30. If
                // performScroll consumes only 12, holder becomes 12, and a following p1 of 40 asks
                // for 28.
                val offset = scrollState.asOffset(scrollState.orient(flingVelocity - holder.element))
                val logic = fixedPosition.logic
                val consumed = scrollState.orient(scrollState.asFloat(logic.performScroll(logic.scope, offset, 1)))
                // holder grows by the consumed amount only, not by p1. Whatever went unconsumed is
                // therefore included in the next delta.
                holder.element += consumed
                Unit
            }
            12 -> {
                // capturedC is the String and capturedB the click callback, again the layout of
                // the constructor that swaps its third argument into capturedB.
                val user = capturedA as UserSummary
                val translation = capturedC as String
                val departmentText = capturedB as Callback0
                val composer = p1 as ComposeContext
                AccountComposablesKt.userCard(user, translation, departmentText, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            13 -> {
                // Both Language values and the callback go to languagePicker in the order they
                // were captured. It passes them on to LanguageOption with onSelect wrapped in a
                // lambda.
                val language = capturedA as Language
                val languageName = capturedB as Language
                val onSelect = capturedC as Callback1
                val composer = p1 as ComposeContext
                AccountComposablesKt.languagePicker(language, languageName, onSelect, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            14 -> {
                // Shows one clickable surface per ChatState value. The surface matching the
                // captured state gets the accent colour.
                val state = capturedA as ChatState
                val localization = capturedB as Callback1
                val resources = capturedC as ResourceProvider
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The row has padding of 4 on all sides, spaces its children 4 apart and
                    // aligns them to the top.
                    val padding = LayoutSpecs.paddingAll(emptyModifier, 4f)
                    val alignment = Alignments.top
                    val measurePolicy = LayoutRowFactory.rowPolicy(LayoutSizes.spacedBy(4f), alignment, composer, 6)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(padding, composer)
                    val applier = ComposeApplier.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    // The loop runs inside its own group. ChatState.entries is the enum's fixed
                    // list, so each pass visits the same states in declaration order, and each
                    // iteration finds its own remembered callback in the same slot as before.
                    composer.startGroup(-2108053698)
                    val states = ChatState.entries
                    val iterator = states.iterator()
                    while (iterator.hasNext()) {
                        val chatState = iterator.next()
                        // The captured state is compared with each entry. At most one entry is
                        // marked selected, and exactly one when the captured state is one of the
                        // entries.
                        val isSelected = state == chatState

                        if (!(1.0f > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero")
                        }
                        val weightMod = WeightModifier(1.0f, true)

                        // The key is the captured callback plus the entry's ordinal. Each
                        // surface's click callback is built for its own chatState and rebuilt only
                        // when the callback changes.
                        val inputsChanged = composer.changed(localization) or composer.changedInt(chatState.ordinal)
                        var onClick = composer.readRemembered()
                        if (inputsChanged || onClick === emptyMarker) {
                            onClick = ReportLambdaE(localization, 18, chatState)
                            composer.storeRemembered(onClick)
                        }

                        val surface = ClickModifiers.clickable(weightMod, false, null, onClick as Callback0, 15)

                        val surfaceShape = (composer.consume(ThemeShapesLocal.local) as ThemeShapes).smallShape
                        // The selected colour and the unselected colour sit in groups with
                        // different keys. Only the selected group reads the accent colour from the
                        // theme; the unselected group returns transparent.
                        val containerColor = if (isSelected) {
                            composer.startGroup(1945514850)
                            val selectedColor = (composer.consume(ThemeColorsLocal.local) as ThemeColors).accentColor
                            composer.endGroup(false)
                            selectedColor
                        } else {
                            composer.startGroup(1945600658)
                            composer.endGroup(false)
                            ColorValues.transparent
                        }

                        // The surface gets the clickable weighted modifier, the theme's small
                        // shape and the colour chosen above. Its content is remembered under a
                        // fixed key with the entry, resources and the selection flag.
                        SurfaceBox.surface(
                            surface,
                            surfaceShape,
                            containerColor,
                            0L,
                            0f,
                            0f,
                            null,
                            ComposableLambdas.remembered(-776122806, ReportLambdaF(chatState, resources, isSelected, 7), composer),
                            composer,
                            12582912,
                            120
                        )
                    }
                    // Closes the loop group first, then the row node, in the reverse of the order
                    // they were opened.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            15 -> {
                // Forwards the customer, the selection callback and the list to customerSection,
                // with updateFlags(49) as the change value.
                val customer = capturedA as CustomerRecord
                val onCustomerSelected = capturedB as Callback1
                val businessTypes = capturedC as List<*>
                val composer = p1 as ComposeContext
                ContactFormKt.customerSection(customer, onCustomerSelected, businessTypes, composer, ComposeHelpers.updateFlags(49))
                Unit
            }
            16 -> {
                // capturedC holds the second String and capturedB the callback, the swapped layout
                // from the second constructor. updateFlags(385) is the change value passed on.
                val customerId = capturedA as String
                val invSequence = capturedC as String
                val onCustomerClick = capturedB as Callback0
                val composer = p1 as ComposeContext
                ContactFormKt.customerHeader(customerId, invSequence, onCustomerClick, composer, ComposeHelpers.updateFlags(385))
                Unit
            }
            17 -> {
                // Shows a full-width lazy list whose content callback is built from the captured
                // list, the change callback and the expanded holder.
                val businessTypes = capturedA as List<*>
                val onCustomerChange = capturedB as Callback1
                val expanded = capturedC as MutableState2
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    val modifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    // The content callback is rebuilt when the list instance or the change
                    // callback differs. The expanded holder is captured as the holder itself, so
                    // writes through it still reach the same state.
                    val inputsChanged = composer.changedInstance(businessTypes) or composer.changed(onCustomerChange)
                    var onClick = composer.readRemembered()
                    if (inputsChanged || onClick === emptyMarker) {
                        onClick = CustomerOptionLambda(businessTypes, onCustomerChange, expanded, 0)
                        composer.storeRemembered(onClick)
                    }
                    ComposeDefaults.lazyList(
                        6,
                        510,
                        null,
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        null,
                        onClick as Callback1,
                        false
                    )
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            18 -> {
                // Forwards a list, a String and a Callback1 to businessList, which passes them on
                // to OptionChips as options, selected value and selection callback.
                val businessInfo = capturedA as List<*>
                val businessPhone = capturedB as String
                val businessEmail = capturedC as Callback1
                val composer = p1 as ComposeContext
                ContactFormKt.businessList(businessInfo, businessPhone, businessEmail, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            19 -> {
                // capturedC is a Callback1 and capturedB a Callback0. profileSection receives them
                // as its onEdit and onClick arguments, in that order.
                val profile = capturedA as CustomerProfileRecord
                val businessEmail = capturedC as Callback1
                val businessPhone = capturedB as Callback0
                val composer = p1 as ComposeContext
                ContactFormKt.profileSection(profile, businessEmail, businessPhone, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            20 -> {
                // Shows a button whose click callback captures the loading holder and the captured
                // action.
                val isLoading = capturedA as MutableState2
                val modeToday = capturedB as Callback0
                val localization = capturedC as ResourceProvider
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The click callback is rebuilt when either the loading holder or the action
                    // changes. The button's label content is remembered separately under a fixed
                    // key with localization.
                    val inputsChanged = composer.changed(isLoading) or composer.changed(modeToday)
                    var onClick = composer.readRemembered()
                    if (inputsChanged || onClick === emptyMarker) {
                        onClick = ActionButtonsLambda(modeToday, isLoading, 2)
                        composer.storeRemembered(onClick)
                    }
                    Controls.button(
                        onClick as Callback0,
                        null,
                        false,
                        (composer.consume(ThemeShapesLocal.local) as ThemeShapes).smallShape,
                        null,
                        null,
                        ComposableLambdas.remembered(-2055538953, ActionButtons(localization, 5), composer),
                        composer,
                        805306368,
                        502
                    )
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            21 -> {
                val formState = capturedA as ContactFormState
                val onFormChange = capturedB as Callback1
                val businessInfo = capturedC as List<*>
                val composer = p1 as ComposeContext
                ContactFormKt.formSection(formState, onFormChange, businessInfo, composer, ComposeHelpers.updateFlags(49))
                Unit
            }
            22 -> {
                // Forwards the modifier, the item state and the content block to
                // MeasuredBox.content, with updateFlags(385) as the change value.
                val modifier = capturedA as UiModifier
                val states = capturedB as ItemUiState
                val reportPreview = capturedC as ComposableBlock
                val composer = p1 as ComposeContext
                MeasuredBox.content(modifier, states, reportPreview, composer, ComposeHelpers.updateFlags(385))
                Unit
            }
            23 -> {
                val modifier = capturedA as UiModifier
                val maxSize = capturedB as MutableState2
                val content = capturedC as ComposableBlock
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // The size listener is remembered once, with the maxSize holder. It is
                    // attached to the captured modifier, so each size change of this box goes
                    // through the same listener to the same holder.
                    var onSizeChanged = composer.readRemembered()
                    if (onSizeChanged === emptyMarker) {
                        onSizeChanged = ReportLambdaG(maxSize, 5)
                        composer.storeRemembered(onSizeChanged)
                    }

                    val pagerModifier = SizeObservers.onSizeChanged(modifier, onSizeChanged as Callback1)
                    // The box aligns its children at the top start. The content block is invoked
                    // inside the open node with 0 as its change value, so it becomes the box's
                    // child. endGroup(true) then closes the node.
                    val measurePolicy = BoxLayout.boxPolicy(Alignments.topStart, true)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(pagerModifier, composer)
                    val applier = ComposeApplier.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            24 -> {
                // capturedC must be an Array<Any?>, or the cast fails. The spread passes
                // Arrays.copyOf(modifier, 0), whose length is zero.
                val icon = capturedA as String
                val description = capturedB as String
                val modifier = capturedC as Array<Any?>
                val composer = p1 as ComposeContext
                val i = p2 as Int
                val previewValue = PreviewActivity.previewValue
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    PreviewInvoker.invokeComposable(icon, description, composer, *Arrays.copyOf(modifier, 0))
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            25 -> {
                // Forwards the tab, the switcher and the presenter to overviewHeader, unchanged
                // and in captured order.
                val modeState = capturedA as OverviewTab
                val switchCase = capturedB as TabSwitcher
                val label = capturedC as TabPresenter
                val composer = p1 as ComposeContext
                overviewHeader(modeState, switchCase, label, composer, ComposeHelpers.updateFlags(1))
                Unit
            }
            26 -> {
                val modeState = capturedA as ResourceProvider
                val label = capturedB as OverviewTab
                val localization = capturedC as TabSwitcher
                val composer = p1 as ComposeContext
                val i = p2 as Int
                val shouldCompose = (i and 3) != 2
                val nodeApplier = composer.applier
                if (composer.shouldRun(i and 1, shouldCompose)) {
                    // The nodes nest as follows. A column padded 12 on all sides holds a label, an
                    // 8-unit spacer and an inner column spaced 8. That inner column holds two
                    // full-width rows, each with two weighted chips.
                    val padding = LayoutSpecs.paddingAll(emptyModifier, 12f)
                    val arrangement = LayoutSizes.top
                    val column = Alignments.start
                    val measurePolicy = ColumnLayout.columnPolicy(arrangement, column, composer, 0)
                    val compositionLocalMap = composer.keyHash.hashCode()
                    val currentCompositionLocalMap = composer.currentLocals()
                    val pad = ModifierMaterializer.materialize(padding, composer)
                    val applier = ComposeApplier.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap, composer, ComposeApplier.localsSetter)
                    ComposeHelpers.applyValue(compositionLocalMap, composer, ComposeApplier.keyHashSetter)
                    ComposeHelpers.applyHash(composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(pad, composer, ComposeApplier.modifierSetter)

                    val labelText = modeState.strings.getString(arrayOf<Any?>(), R.string.waic_overview_view)
                    val labelStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).subtitleStyle
                    TextCard.render(
                        labelText,
                        null,
                        (composer.consume(ThemeColorsLocal.local) as ThemeColors).subtitleColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        0,
                        0,
                        131066
                    )

                    LayoutSpecs.spacer(SizeModifiers.height(emptyModifier, 8f), composer)

                    val measurePolicy2 = ColumnLayout.columnPolicy(LayoutSizes.spacedBy(8f), column, composer, 6)
                    val compositionLocalMap2 = composer.keyHash.hashCode()
                    val currentCompositionLocalMap2 = composer.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(emptyModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy2, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap2, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(compositionLocalMap2, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(rowModifier, composer, ComposeApplier.modifierSetter)

                    val fillMax = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val scheduleMode = LayoutSizes.spacedBy(8f)
                    val end = Alignments.top
                    val measurePolicy3 = LayoutRowFactory.rowPolicy(scheduleMode, end, composer, 6)
                    val compositionLocalMap3 = composer.keyHash.hashCode()
                    val currentCompositionLocalMap3 = composer.currentLocals()
                    val nestedRow = ModifierMaterializer.materialize(fillMax, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy3, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap3, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(compositionLocalMap3, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(nestedRow, composer, ComposeApplier.modifierSetter)

                    // Each chip compares the captured tab with its own OverviewTab constant, so at
                    // most one of the four chips is marked selected. Each chip's click callback is
                    // rebuilt only when localization changes, and is created with 0, 1, 2 or 3 in
                    // chip order.
                    val isTimeline = label == OverviewTab.Timeline
                    val timelineSelect = composer.changed(localization)
                    var onClick = composer.readRemembered()
                    if (timelineSelect || onClick === emptyMarker) {
                        onClick = ReportLambdaH(localization, 0)
                        composer.storeRemembered(onClick)
                    }
                    tabChip(
                        OverviewTab.Timeline,
                        isTimeline,
                        onClick as Callback0,
                        RowWeights.weighted(1.0f),
                        composer,
                        6
                    )

                    val isSchedule = label == OverviewTab.Schedule
                    // onClick is reused as a variable, but each chip makes its own changed check
                    // and reads its own remembered slot. That keeps four distinct callbacks in a
                    // fixed slot order.
                    val scheduleSelect = composer.changed(localization)
                    onClick = composer.readRemembered()
                    if (scheduleSelect || onClick === emptyMarker) {
                        onClick = ReportLambdaH(localization, 1)
                        composer.storeRemembered(onClick)
                    }
                    tabChip(
                        OverviewTab.Schedule,
                        isSchedule,
                        onClick as Callback0,
                        RowWeights.weighted(1.0f),
                        composer,
                        6
                    )

                    // Closes the first chip row. The second row follows inside the same inner
                    // column.
                    composer.endGroup(true)

                    val fillMax2 = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val measurePolicy4 = LayoutRowFactory.rowPolicy(LayoutSizes.spacedBy(8f), end, composer, 6)
                    val compositionLocalMap4 = composer.keyHash.hashCode()
                    val currentCompositionLocalMap4 = composer.currentLocals()
                    val nestedRow2 = ModifierMaterializer.materialize(fillMax2, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.applyValue(measurePolicy4, composer, ComposeApplier.measurePolicySetter)
                    ComposeHelpers.applyValue(currentCompositionLocalMap4, composer, ComposeApplier.localsSetter)
                    BuilderAppender.appendKeyHash(compositionLocalMap4, composer, ComposeApplier.keyHashSetter, composer, ComposeApplier.keyHashCheck)
                    ComposeHelpers.applyValue(nestedRow2, composer, ComposeApplier.modifierSetter)

                    val isCharts = label == OverviewTab.Charts
                    val chartsSelect = composer.changed(localization)
                    onClick = composer.readRemembered()
                    if (chartsSelect || onClick === emptyMarker) {
                        onClick = ReportLambdaH(localization, 2)
                        composer.storeRemembered(onClick)
                    }
                    tabChip(
                        OverviewTab.Charts,
                        isCharts,
                        onClick as Callback0,
                        RowWeights.weighted(1.0f),
                        composer,
                        6
                    )

                    val isToday = label == OverviewTab.Today
                    val todaySelect = composer.changed(localization)
                    onClick = composer.readRemembered()
                    if (todaySelect || onClick === emptyMarker) {
                        onClick = ReportLambdaH(localization, 3)
                        composer.storeRemembered(onClick)
                    }
                    tabChip(
                        OverviewTab.Today,
                        isToday,
                        onClick as Callback0,
                        RowWeights.weighted(1.0f),
                        composer,
                        6
                    )

                    // The three closes run in order: the second chip row, then the inner column,
                    // then the padded outer column.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // Runs for every kind not listed above, including negative values and values past
                // 26. Such a kind ends here and fails at these casts unless the captured values
                // fit.
                val feature = capturedA as BusinessFeature
                val localization = capturedB as ResourceProvider
                val businessType = capturedC as FeatureActions
                val composer = p1 as ComposeContext
                val i = p2 as Int
                if (composer.shouldRun(i and 1, (i and 3) != 2)) {
                    // A null action label becomes an empty string, so featureRow always receives
                    // non-null text.
                    val detailsRoute = feature.actionLabel(localization) ?: ""
                    // Keyed on the actions object and the feature's ordinal, so the click callback
                    // is built for the current pair.
                    val inputsChanged = composer.changed(businessType) or composer.changedInt(feature.ordinal)
                    var onClick = composer.readRemembered()
                    if (inputsChanged || onClick === emptyMarker) {
                        onClick = ReportLambdaI(businessType, 15, feature)
                        composer.storeRemembered(onClick)
                    }
                    featureRow(detailsRoute, onClick as Callback0, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }

    /** The Account composables the branches above call by their Java facade name. */
    private object AccountComposablesKt {
        /**
         * Wraps the Callback0 in a Kotlin lambda for UserCard. changed goes straight to
         * ComposeHelpers.compose.
         */
        @JvmStatic
        fun userCard(user: UserSummary, label: String, onClick: Callback0, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.mine.UserCard(user, label) { onClick() } }

        /**
         * Passes both languages through unchanged and wraps onSelect, so the value LanguageOption
         * reports reaches the captured Callback1.
         */
        @JvmStatic
        fun languagePicker(language: Language, selected: Language, onSelect: Callback1, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.mine.LanguageOption(language, selected) { onSelect(it) } }
    }

    /** The contact form sections the branches above call by their Java facade name. */
    private object ContactFormKt {
        /**
         * Passes customer and options through to CustomerSection and wraps onSelect in a lambda.
         */
        @JvmStatic
        fun customerSection(customer: CustomerRecord, onSelect: Callback1, options: List<*>, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.customer.CustomerSection(customer, { onSelect(it) }, options) }

        /**
         * Passes both strings through to CustomerHeader and wraps the Callback0 as its trailing
         * lambda.
         */
        @JvmStatic
        fun customerHeader(title: String, subtitle: String, onClick: Callback0, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.customer.CustomerHeader(title, subtitle) { onClick() } }

        /**
         * Gives OptionChips the options and the selected String as they came in, and wraps
         * onSelect in a lambda.
         */
        @JvmStatic
        fun businessList(options: List<*>, selected: String, onSelect: Callback1, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.customer.OptionChips(options, selected) { onSelect(it) } }

        /**
         * Wraps onEdit and onClick in separate lambdas, in that order, around the profile.
         */
        @JvmStatic
        fun profileSection(profile: CustomerProfileRecord, onEdit: Callback1, onClick: Callback0, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.customer.ProfileSection(profile, { onEdit(it) }) { onClick() } }

        /**
         * Passes the draft and the list through to FormSection and wraps onChange in a lambda.
         */
        @JvmStatic
        fun formSection(draft: ContactFormState, onChange: Callback1, companySizes: List<*>, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.customer.FormSection(draft, { onChange(it) }, companySizes) }
    }

    /**
     * The RadarScreensKt facade as Kotlin can call it: kinds 0 to 4 call its members Java-style,
     * with the composer, and each runs the composable of that name (RadarPanels.kt, RadarScreens.kt).
     */
    private object RadarScreensKt {
        /**
         * Wraps both callbacks so reportPanel receives Kotlin function values. The state passes
         * through untouched.
         */
        @JvmStatic
        fun reportPanel(state: ReportStateHolder, onOpen: Callback0, onRun: Callback0, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.compose.reportPanel(state, { onOpen() }, { onRun() }) }

        /**
         * A plain call with no composer. Kind 1 calls it inside its filter, so it runs once per
         * channel on every pass of that body.
         */
        @JvmStatic
        fun isChannelBound(channel: CustomerChannel, account: BindingContext): Boolean =
            app.compose.isChannelBound(channel, account)

        /**
         * Used by kind 1 when no channel is bound. It renders the text that kind 1 looked up from
         * resources.
         */
        @JvmStatic
        fun emptyChannelsText(text: String, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.compose.emptyChannelsText(text) }

        /**
         * Used by kind 1 once per bound channel, inside that kind's list group.
         */
        @JvmStatic
        fun channelRow(channel: CustomerChannel, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.compose.channelRow(channel) }

        /**
         * Wraps onRefresh and onSelect in lambdas, in that order, for channelPanel.
         */
        @JvmStatic
        fun channelPanel(state: ChannelOverview, onRefresh: Callback0, onSelect: Callback1, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { app.compose.channelPanel(state, { onRefresh() }, { onSelect(it) }) }

        /** A titled, numbered list: [items] as text under [title]. */
        @JvmStatic
        fun titledList(title: String, items: List<*>, resources: ResourceProvider, composer: ComposeContext, changed: Int) =
            ComposeHelpers.compose(composer, changed) { ReportItemsSection(title, items.map { it.toString() }, resources) }

        /**
         * Kind 4 calls this with the remembered SelectionMapper as label. The result is the list
         * app.compose.buildSelectableItems returns for these ids and this active set.
         */
        @JvmStatic
        fun buildSelectableItems(ids: List<*>, activeIds: Set<*>, label: Callback1): List<SelectableDefinition> =
            app.compose.buildSelectableItems(ids, activeIds, label)

        /**
         * The three Callback1 arguments become three lambdas in the same order, while items,
         * selected, activeIds and modifier pass through unchanged.
         */
        @JvmStatic
        fun selectableList(
            items: List<SelectableDefinition>,
            selected: SelectableDefinition?,
            activeIds: Set<*>,
            onSelect: Callback1,
            onActiveIdsChange: Callback1,
            onToggle: Callback1,
            modifier: androidx.compose.ui.Modifier,
            composer: ComposeContext,
            changed: Int,
        ) = ComposeHelpers.compose(composer, changed) {
            app.compose.selectableList(items, selected, activeIds, { onSelect(it) }, { onActiveIdsChange(it) }, { onToggle(it) }, modifier)
        }
    }
}
