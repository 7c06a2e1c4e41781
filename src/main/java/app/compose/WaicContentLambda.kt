/*
 * Packs many unrelated UI blocks into one two-argument function object. A constructor records an
 * integer kind and up to four captured values, and invoke dispatches on that kind. For every kind
 * except 20, invoke treats its first argument as the l2.f0_2 composer and its second as an Int of
 * change bits. It then either forwards the captures to one named content function or builds
 * columns, rows and boxes inline. Kind 20 is different: its arguments are a SnappedTime and a
 * TimeFormat, it updates a shared time holder and returns an Int. The slots are untyped, so the
 * slot each constructor writes must match the cast in the branch for its kind, and a mismatch
 * shows up only as a ClassCastException when invoke runs.
 */
package app.compose

import app.account.ProjectCardLambda
import app.account.UserRow
import app.common.ContentSpacing
import app.adaptive.RouteContent
import app.common.displayText
import app.content.AvatarContent
import app.content.ButtonLabelContent
import app.content.SectionContent
import app.content.SegmentLabelContent
import app.content.SelectOptionAction
import app.content.StateUpdater
import app.customer.ContactForm
import app.customer.CustomerDetailContent
import app.customer.CustomerField
import app.customer.CustomerProfileDraft
import app.customer.CustomerSegment
import app.customer.EditDraftForm
import app.customer.LayoutStateUpdater
import app.customer.ProfileSegment
import app.customer.SelectableFieldEditor
import app.customer.StateAction
import app.dashboard.DashboardContent
import app.dashboard.OpenTaskDetail
import app.dashboard.customer.TodayTask
import app.model.ClawbotChannelAccountRecord
import app.model.CustomerOpinionRecord
import app.model.CustomerProfileRecord
import app.model.UserSummary
import app.preferences.TimeFormat
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state.DashboardUiState
import app.time.HourSelected
import app.time.MinuteSelected
import app.time.SnappedHour
import app.time.SnappedMinute
import app.time.SnappedTime
import app.time.dateTimeOf
import app.time.to12Hour
import app.time.withHour
import app.time.withMinute
import app.widgets.Divider
import app.widgets.OpenWorkItemDetail
import app.widgets.SecondaryText
import app.widgets.applyCompositeKeyHash
import com.ralmelor.waic.android.R
import h2.i5
import h2.k4_2
import h2.l4_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import h2.z4

/**
 * Each instance serves a single purpose: all five fields are val, so the kind and the captures set
 * by the constructor stay fixed for the life of the object, and every call to invoke reads the
 * same values.
 */
class WaicContentLambda : (Any?, Any?) -> Any? {
    /**
     * Branch selector read by invoke. The values 0 to 20 each have their own case. Any other
     * value, negative or above 20, runs the else branch, which draws a box holding the content and
     * an overlay.
     */
    val kind: Int
    /**
     * The four capture slots hold different types per kind. For example, firstCapture is a
     * CustomerOpinionRecord for kind 0, a ClawbotChannelAccountRecord? for kind 5 and a c3.q_2 for
     * the else branch. Read them only through the casts of the matching branch.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(
        resources: ResourceProvider,
        state: BusinessUiState,
        onCreate: () -> Unit,
        account: ClawbotChannelAccountRecord?
    ) {
        // Kind 5 (credential card): the account goes to the first slot, resources to the second,
        // onCreate to the third and state to the fourth. The kind 5 branch reads them back in
        // exactly that order. The account may be null, and that branch then shows a create button
        // instead of account actions.
        kind = 5
        firstCapture = account
        fourthCapture = state
        thirdCapture = onCreate
        secondCapture = resources
    }

    constructor(
        state: BusinessUiState,
        resources: ResourceProvider,
        onProfileSelect: (Any?) -> Unit,
        onBind: () -> Unit
    ) {
        // Kind 3 (profile list): onBind lands in the third slot and onProfileSelect in the fourth,
        // the reverse of their parameter order. The kind 3 branch casts thirdCapture to () -> Unit
        // and fourthCapture to (Any?) -> Unit, so swapping these assignments would fail at the
        // first invoke.
        kind = 3
        firstCapture = state
        secondCapture = resources
        fourthCapture = onProfileSelect
        thirdCapture = onBind
    }

    /**
     * Here resources always goes to secondCapture, while the other values keep the slot their
     * names give. This suits branches that cast secondCapture to ResourceProvider. The kind is
     * stored exactly as passed.
     */
    constructor(firstValue: Any?, thirdValue: Any?, resources: ResourceProvider, fourthValue: Any?, kind: Int) {
        this.kind = kind
        firstCapture = firstValue
        thirdCapture = thirdValue
        secondCapture = resources
        fourthCapture = fourthValue
    }

    /**
     * Each value goes to the slot with the same number, and the kind is stored without a range
     * check. A kind outside 0 to 20 is not rejected here; it is sent to the else branch of invoke.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, kind: Int) {
        this.kind = kind
        firstCapture = firstValue
        secondCapture = secondValue
        thirdCapture = thirdValue
        fourthCapture = fourthValue
    }

    /**
     * Same slot mapping as the positional constructor above, with the kind taken from the last
     * argument.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, flags: Int, kind: Int) {
        this.kind = kind
        firstCapture = firstValue
        secondCapture = secondValue
        thirdCapture = thirdValue
        fourthCapture = fourthValue
    }

    /**
     * Stores action in thirdCapture and fourthValue in fourthCapture. This matches branches that
     * read thirdCapture as () -> Unit, so the callback can be passed by its own parameter.
     */
    constructor(firstValue: Any?, secondValue: Any?, fourthValue: Any?, action: () -> Unit, flags: Int, kind: Int) {
        this.kind = kind
        firstCapture = firstValue
        secondCapture = secondValue
        fourthCapture = fourthValue
        thirdCapture = action
    }

    constructor(
        profile: CustomerProfileRecord,
        onRoute: () -> Unit,
        onSave: () -> Unit,
        onDelete: () -> Unit,
        flags: Int
    ) {
        // Kind 13 (customer detail): onDelete goes to secondCapture, onRoute to thirdCapture and
        // onSave to fourthCapture. The kind 13 branch reads them back in this arrangement before
        // calling CustomerDetailContent.
        kind = 13
        firstCapture = profile
        thirdCapture = onRoute
        fourthCapture = onSave
        secondCapture = onDelete
    }

    constructor(user: UserSummary, label: String, resources: ResourceProvider, action: () -> Unit, flags: Int) {
        // Kind 11 (user row): resources goes to the second slot, action to the third and label to
        // the fourth, matching the casts in the kind 11 branch.
        kind = 11
        firstCapture = user
        fourthCapture = label
        secondCapture = resources
        thirdCapture = action
    }

    /**
     * Kind 19 body. It draws a padded row with one clickable surface per ProfileSegment entry, in
     * entry order, each given k1.d1_2(1.0f, true). The captured selectedSegment decides which
     * surface gets the colour read from the h2.t0_2 scheme, and every other surface gets j3.u_2.f.
     * Each label is a SegmentLabelContent built from the segment, resources, items and the
     * selected flag. Kind 14 does the same over CustomerSegment.
     */
    private fun renderWeightOptions(first: Any?, second: Any?): Any? {
        val selectedSegment = firstCapture as ProfileSegment
        val onSelect = thirdCapture as (Any?) -> Unit
        val resources = secondCapture as ResourceProvider
        val items = fourthCapture as List<*>
        val composer = first as l2.f0_2
        val changed = second as Int
        // The body runs only when composer.P returns true for (changed and 1) and for (changed and
        // 3) != 2. For example, changed = 2 gives false as the second value, while 0, 1 or 3 give
        // true. When the call returns false, the else branch only calls composer.S().
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val spacing = 4f
            val paddedModifier = k1.c_2.A(c3.n_2.a, spacing)
            val rowPolicy = k1.s1_2.a(k1.i_2.g(spacing), c3.b_2.a0, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = c3.a_2.c(paddedModifier, composer)
            val nodeFactory = c4.g_2.b
            // Every inline layout in this class follows this setup order. First composer.a0() is
            // called, then composer.k(nodeFactory) if composer.S is true or composer.k0()
            // otherwise. Then the policy, local map, key hash, hash action and materialized
            // modifier are applied through l2.q_2 with the matching c4.g_2 value. Each such block
            // is paired with a later composer.p(true), and each composer.X(key) with a later
            // composer.p(false).
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            l2.q_2.B(rowPolicy, composer, c4.g_2.f)
            l2.q_2.B(localMap, composer, c4.g_2.e)
            l2.q_2.B(keyHash, composer, c4.g_2.g)
            l2.q_2.x(composer, c4.g_2.h)
            l2.q_2.B(materialized, composer, c4.g_2.d)
            composer.X(2077409928)
            // Iterating ProfileSegment.entries gives exactly one surface per enum constant, so
            // adding a constant adds a surface here with no other change.
            for (segment in ProfileSegment.entries) {
                val isSelected: Boolean
                if (selectedSegment == segment) {
                    isSelected = true
                } else {
                    isSelected = false
                }
                if (!(1.0f > 0.0)) {
                    l1.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = k1.d1_2(1.0f, true)
                // The click action is reused from composer.M() unless the stored object is
                // l2.k_2.a, or composer.f(onSelect) or composer.d(segment.ordinal) returns true.
                // In those cases a new SelectOptionAction bound to this segment is built and
                // passed to composer.h0. Because or does not short-circuit, both checks run on
                // every iteration.
                val inputsChanged = composer.f(onSelect) or composer.d(segment.ordinal)
                var onClick = composer.M()
                if (inputsChanged || onClick === l2.k_2.a) {
                    onClick = SelectOptionAction(onSelect, 26, segment)
                    composer.h0(onClick)
                }
                val clickableModifier = e1.m_2.l(weightModifier, false, null, onClick as () -> Unit, 15)
                val shape = (composer.j(l4_2.a) as k4_2).b
                val color: Long
                // Both arms call composer.X with their own key and then composer.p(false). The
                // selected arm reads the colour from the scheme looked up through composer.j
                // before closing, while the unselected arm uses the fixed j3.u_2.f.
                if (isSelected) {
                    composer.X(1199887085)
                    color = (composer.j(h2.u0_2.a) as h2.t0_2).a
                    composer.p(false)
                } else {
                    composer.X(1199887697)
                    composer.p(false)
                    color = j3.u_2.f
                }
                z4.a(
                    clickableModifier, shape, color, 0L, 0.0f, 0.0f, null,
                    w2.i_2.d(-538832575, SegmentLabelContent(segment, resources, items, isSelected, 5), composer),
                    composer, 12582912, 120
                )
            }
            composer.p(false)
            // The composer.p(false) above pairs with composer.X(2077409928) before the loop, and
            // this composer.p(true) pairs with the row setup's composer.a0().
            composer.p(true)
        } else {
            composer.S()
        }
        return Unit
    }

    /**
     * Kind 20 body, called with a SnappedTime and a TimeFormat instead of a composer. It copies
     * the snapped hour or minute into the time held in selectedTime, and keeps the result only
     * when it lies between minTime and maxTime. It then reports the stored value through onEvent
     * and returns the stored hour or minute as an Int.
     */
    private fun updateSnappedTime(first: Any?, second: Any?): Any? {
        val minTime = firstCapture as lc.r_2
        val maxTime = secondCapture as lc.r_2
        val onEvent = thirdCapture as (Any?) -> Unit
        val selectedTime = fourthCapture as l2.v0_2
        val snappedTime = first as SnappedTime
        val timeFormat = second as TimeFormat
        val time = snappedTime.time
        // Only SnappedHour and SnappedMinute are handled. Any other SnappedTime subtype throws
        // NoWhenBranchMatchedException here, before selectedTime is touched.
        val isHour = snappedTime is SnappedHour
        val updated: lc.r_2
        if (isHour) {
            // The hour comes from time.R of the snapped value and is written into value.c()
            // through withHour. value.a() goes to dateTimeOf unchanged, so only the hour differs
            // from the current stored value.
            val value = selectedTime.value as lc.r_2
            val hour = time.R.hour
            updated = dateTimeOf(value, value.a(), withHour(value.c(), hour))
        } else {
            if (snappedTime !is SnappedMinute) {
                throw NoWhenBranchMatchedException()
            }
            // Same as the hour path, except that the minute read from time.R is written through
            // withMinute, so only the minute differs from the stored value.
            val value = selectedTime.value as lc.r_2
            val minute = time.R.minute
            updated = dateTimeOf(value, value.a(), withMinute(value.c(), minute))
        }
        // Worked example with minTime 08:00, maxTime 18:00 and a stored 09:30. Snapped hour 14
        // gives 14:30, which is in range and stored. Snapped hour 20 gives 20:30, which is after
        // maxTime, so the store keeps 09:30. Both ends are inclusive, so 18:00 itself is accepted.
        val dateTime = updated.R
        // Only accept the snapped value while it stays inside the allowed range
        if (dateTime.compareTo(minTime.R) >= 0 && dateTime.compareTo(maxTime.R) <= 0) {
            selectedTime.value = updated
        }
        // The event and return value read selectedTime.value again rather than using updated. A
        // rejected snap therefore reports the unchanged time; in the 20:30 example, HourSelected
        // carries hour 9.
        if (isHour) {
            onEvent(HourSelected(selectedTime.value as lc.r_2, (selectedTime.value as lc.r_2).R.hour))
            // With HOUR_24 the stored hour is returned directly, for example 14 for 14:30. Any
            // other format returns to12Hour of value.c() minus one.
            return if (timeFormat == TimeFormat.HOUR_24) (selectedTime.value as lc.r_2).R.hour
            else to12Hour((selectedTime.value as lc.r_2).c()) - 1
        }
        // Re-checked after the hour branch has returned, so reaching this line means the value is
        // a SnappedMinute, or the throw fires again for an unknown subtype.
        if (snappedTime !is SnappedMinute) {
            throw NoWhenBranchMatchedException()
        }
        // Minute snaps never look at timeFormat. The event carries the stored minute and the same
        // minute is returned, for example 45 after a snap from 09:30 to 09:45 that stays in range.
        onEvent(MinuteSelected(selectedTime.value as lc.r_2, (selectedTime.value as lc.r_2).R.minute))
        return (selectedTime.value as lc.r_2).R.minute
    }

    /**
     * Every branch except kind 20 casts first to l2.f0_2 and second to Int, and each cast throws
     * if the caller passes something else. Branches 7 to 11, 13, 15, 17 and 18 have no return of
     * their own and reach the final return Unit, so every kind except 20 returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Kind 0: an opinion card in a column padded by 14 with spacing 12. It holds the
            // title, the body text and a row of two buttons wired to onPrimary and onSecondary,
            // each given k1.u1_2.a(1.0f).
            0 -> {
                val record = firstCapture as CustomerOpinionRecord
                val resources = secondCapture as ResourceProvider
                val onPrimary = thirdCapture as () -> Unit
                val onSecondary = fourthCapture as () -> Unit
                val composer = first as l2.f0_2
                val changed = second as Int
                // The same gate as in renderWeightOptions: shouldRender is false only when the low
                // two bits of changed equal 2. For example, changed = 6 has low bits 10 in binary
                // and is gated off, while changed = 5 has low bits 01 and passes.
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                if (composer.P(skipFlag, shouldRender)) {
                    val modifier = c3.n_2.a
                    val paddedModifier = k1.c_2.A(modifier, 14f)
                    val columnPolicy = k1.s_2.a(k1.i_2.g(12f), c3.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = c4.g_2.e
                    l2.q_2.B(localMap, composer, setLocalMap)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(keyHash, composer, setKeyHash)
                    val setHashAction = c4.g_2.h
                    l2.q_2.x(composer, setHashAction)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(materialized, composer, setModifier)
                    val titleSource = record.title
                    // The title falls back to record.subject when record.title is blank, which
                    // includes text of only spaces. Either way the text goes through displayText
                    // with resources before being shown.
                    val title = displayText(if (titleSource.isBlank()) record.subject else titleSource, resources)
                    val titleStyle = (composer.j(v5_2.a) as u5_2).n
                    i5.b(
                        title, null, (composer.j(h2.u0_2.a) as h2.t0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131066
                    )
                    // The body falls back in this order: body, then excerpt, then the waic_no_body
                    // string. For example, a blank body with the excerpt "Late delivery" shows
                    // "Late delivery", and if both are blank the string resource is shown.
                    var body = record.body
                    if (body.isBlank()) {
                        val excerpt = record.excerpt
                        body = if (excerpt.isBlank())
                            resources.strings.getString(arrayOf<Any>(), R.string.waic_no_body) else excerpt
                    }
                    SecondaryText(0, 3120, 0L, k1.x1_2.c(modifier, 1.0f), body, composer)
                    // The nested row repeats the setup sequence but reuses the setter values
                    // fetched for the column, with applyCompositeKeyHash doing the key-hash and
                    // hash-action steps in one call.
                    val rowPolicy = k1.s1_2.a(k1.i_2.g(10f), c3.b_2.a0, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = c3.a_2.c(modifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(rowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(rowLocalMap, composer, setLocalMap)
                    applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, setHashAction)
                    l2.q_2.B(rowMaterialized, composer, setModifier)
                    val weightModifier = k1.u1_2.a(1.0f)
                    val shapesKey = l4_2.a
                    // The two buttons differ only in callback, in composer group key and in the
                    // ButtonLabelContent variant, 10 or 11. The two composer.p(true) calls after
                    // them pair with the row setup and then the column setup.
                    w3_2.g(
                        onPrimary, weightModifier, false, (composer.j(shapesKey) as k4_2).b, null, null, null,
                        w2.i_2.d(-1995496151, ButtonLabelContent(resources, 10), composer), composer, 805306368, 500
                    )
                    w3_2.g(
                        onSecondary, k1.u1_2.a(1.0f), false, (composer.j(shapesKey) as k4_2).b, null, null, null,
                        w2.i_2.d(-2108561070, ButtonLabelContent(resources, 11), composer), composer, 805306368, 500
                    )
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            1 -> {
                // Kind 1: a report list whose selection set lives in selectionState and whose
                // detail value lives in detailState. Each holder gets its own StateUpdater,
                // created only when composer.M() yields l2.k_2.a and then passed to composer.h0.
                // No other input is checked before reuse.
                val state = firstCapture as BusinessUiState
                val onReportClick = secondCapture as (Any?) -> Unit
                val selectionState = thirdCapture as l2.v0_2
                val detailState = fourthCapture as l2.v0_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // selectionState.value is cast to Set<*> on every call, so storing any other
                    // type in that holder makes this line throw.
                    val selected = selectionState.value as Set<*>
                    var onSelectionChange = composer.M()
                    val empty = l2.k_2.a
                    if (onSelectionChange === empty) {
                        onSelectionChange = StateUpdater(selectionState, 9)
                        composer.h0(onSelectionChange)
                    }
                    val selectionCallback = onSelectionChange as (Any?) -> Unit
                    var onDetailChange = composer.M()
                    if (onDetailChange === empty) {
                        onDetailChange = StateUpdater(detailState, 10)
                        composer.h0(onDetailChange)
                    }
                    // ReportList gets the captured onReportClick directly, plus the two cached
                    // updaters, in the order selection then detail.
                    ReportList(
                        state,
                        selected,
                        onReportClick,
                        selectionCallback,
                        onDetailChange as (Any?) -> Unit,
                        k1.x1_2.c,
                        composer,
                        224256
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            2 -> {
                // Kind 2: sentiment report detail. Unlike most branches, the record here is
                // allowed to be null, and the branch picks between two group keys depending on
                // whether it is.
                val record = firstCapture as CustomerOpinionRecord?
                val resources = secondCapture as ResourceProvider
                val onBack = thirdCapture as () -> Unit
                val state = fourthCapture as l2.v0_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // With no record, a section titled with the waic_sentiment_report_details
                    // string is shown, whose content is SectionContent variant 10. In this case
                    // onBack and state are not used.
                    if (record == null) {
                        composer.X(2122407717)
                        showSurfaceSection(
                            resources.strings.getString(arrayOf<Any>(), R.string.waic_sentiment_report_details),
                            w2.i_2.d(-759211936, SectionContent(resources, 10), composer),
                            composer,
                            384
                        )
                        composer.p(false)
                    } else {
                        composer.X(2122609992)
                        // The dismiss action is rebuilt when composer.h(record) returns true or
                        // the stored object is l2.k_2.a. It binds the current record and the
                        // shared state holder into RecordStateAction.
                        val recordChanged = composer.h(record)
                        var onDismiss = composer.M()
                        if (recordChanged || onDismiss === l2.k_2.a) {
                            onDismiss = RecordStateAction(record, state, 0)
                            composer.h0(onDismiss)
                        }
                        SentimentReportDetail(record, onBack, onDismiss as () -> Unit, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 3: a list of customer profiles, followed by a full-width bind button in a box
            // padded by 14. The button is drawn after both the empty and the non-empty case.
            3 -> {
                val state = firstCapture as BusinessUiState
                val resources = secondCapture as ResourceProvider
                val strings = resources.strings
                val onProfileSelect = fourthCapture as (Any?) -> Unit
                val onBind = thirdCapture as () -> Unit
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val profiles = state.customerProfiles
                    val selectedId = state.selectedProfileId
                    // An empty profile list shows only the waic_no_customer_profiles message,
                    // followed by the bind button.
                    if (profiles.isEmpty()) {
                        composer.X(-768089977)
                        EmptyMessage(strings.getString(arrayOf<Any>(), R.string.waic_no_customer_profiles), composer, 0)
                        composer.p(false)
                    } else {
                        composer.X(-767996016)
                        // At most the first five profiles are shown. With seven profiles, indices
                        // 0 to 4 are drawn and the last two are left out.
                        profiles.take(5).forEachIndexed { index, profile ->
                            val title = customerDisplayName(profile, composer)
                            val profileId = profile.id
                            // Subtitle fallback: the label, with null treated as empty; if that is
                            // blank, the note; if the note is blank too,
                            // resources.defaultSubtitle(). For example, a null label with the note
                            // "VIP" gives "VIP".
                            var subtitle = profile.label
                            var selectedText = ""
                            if (subtitle == null) {
                                subtitle = ""
                            }
                            if (subtitle.isBlank()) {
                                subtitle = profile.note
                                if (subtitle.isBlank()) {
                                    subtitle = resources.defaultSubtitle()
                                }
                            }
                            // A row gets the waic_selected text and isSelected = true only when
                            // its id equals state.selectedProfileId, and every other row gets an
                            // empty string. If several shown profiles share that id, each of them
                            // is marked.
                            if (profileId == selectedId) {
                                selectedText = strings.getString(arrayOf<Any>(), R.string.waic_selected)
                            }
                            val isSelected = profileId == selectedId
                            // The click action is rebuilt when composer.f(onProfileSelect) or
                            // composer.h(profile) returns true, or when nothing has been stored
                            // yet. It binds this profile and onProfileSelect into
                            // ProfileSelectAction variant 2.
                            val inputsChanged = composer.f(onProfileSelect) or composer.h(profile)
                            var onClick = composer.M()
                            if (inputsChanged || onClick === l2.k_2.a) {
                                onClick = ProfileSelectAction(onProfileSelect, profile, 2)
                                composer.h0(onClick)
                            }
                            ModifierDraftRow(title, subtitle, selectedText, isSelected, null, onClick as () -> Unit, composer, 0, 16)
                            // A divider follows every shown row except the last, so five rows give
                            // four dividers and a single row gives none. profiles.take(5) is
                            // rebuilt on each pass only to find that last index.
                            if (index != profiles.take(5).lastIndex) {
                                composer.X(-304558275)
                                Divider(0, composer)
                                composer.p(false)
                            } else {
                                composer.X(-304499654)
                                composer.p(false)
                            }
                        }
                        composer.p(false)
                    }
                    val modifier = c3.n_2.a
                    val paddedModifier = k1.c_2.A(modifier, 14f)
                    val boxPolicy = k1.o_2.d(c3.b_2.R, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(boxPolicy, composer, c4.g_2.f)
                    l2.q_2.B(localMap, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    // The bind button gets onBind, a width from k1.x1_2.c(modifier, 1.0f) and a
                    // ButtonLabelContent variant 19 label. It is the only child of the box.
                    w3_2.b(
                        onBind, k1.x1_2.c(modifier, 1.0f), false, (composer.j(l4_2.a) as k4_2).b, null, null, null, null,
                        w2.i_2.d(-2003571327, ButtonLabelContent(resources, 19), composer), composer, 805306416, 500
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            4 -> {
                // Kind 4: like kind 1, but it calls ReportListB with a single cached StateUpdater
                // for the selection. The captured onAction is passed through where kind 1 passes a
                // detail updater.
                val state = firstCapture as BusinessUiState
                val onReportClick = secondCapture as (Any?) -> Unit
                val onAction = thirdCapture as (Any?) -> Unit
                val selectionState = fourthCapture as l2.v0_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val selected = selectionState.value as Set<*>
                    var onSelectionChange = composer.M()
                    if (onSelectionChange === l2.k_2.a) {
                        onSelectionChange = StateUpdater(selectionState, 23)
                        composer.h0(onSelectionChange)
                    }
                    // As in kind 1, selectionState.value must be a Set, and the cached updater is
                    // bound to the selectionState captured for this instance.
                    ReportListB(
                        state,
                        selected,
                        onReportClick,
                        onSelectionChange as (Any?) -> Unit,
                        onAction,
                        k1.x1_2.c,
                        composer,
                        199680
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 5: credential card. A padded column holds a row with an icon surface and a
            // weighted text column (the title, then the status), and below it either a create
            // button or the account actions.
            5 -> {
                val account = firstCapture as ClawbotChannelAccountRecord?
                val state = fourthCapture as BusinessUiState
                val onCreate = thirdCapture as () -> Unit
                val resources = secondCapture as ResourceProvider
                val composer = first as l2.f0_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                if (composer.P(skipFlag, shouldRender)) {
                    val modifier = c3.n_2.a
                    val paddedModifier = k1.c_2.A(modifier, 14f)
                    val columnSpacing = k1.i_2.g(12f)
                    val startAlignment = c3.b_2.d0
                    val columnPolicy = k1.s_2.a(columnSpacing, startAlignment, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = c4.g_2.e
                    l2.q_2.B(localMap, composer, setLocalMap)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(keyHash, composer, setKeyHash)
                    val setHashAction = c4.g_2.h
                    l2.q_2.x(composer, setHashAction)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(materialized, composer, setModifier)
                    val rowModifier = k1.x1_2.c(modifier, 1.0f)
                    val verticalCenter = c3.b_2.b0
                    val rowPolicy = k1.s1_2.a(k1.i_2.g(10f), verticalCenter, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = c3.a_2.c(rowModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(rowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(rowLocalMap, composer, setLocalMap)
                    applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, setHashAction)
                    l2.q_2.B(rowMaterialized, composer, setModifier)
                    val shapesKey = l4_2.a
                    val iconShape = (composer.j(shapesKey) as k4_2).b
                    val colorSchemeKey = h2.u0_2.a
                    // The icon surface takes its shape and two colours from values read through
                    // composer.j, and draws the shared clawbotIconContent as its content.
                    z4.a(
                        null, iconShape, (composer.j(colorSchemeKey) as h2.t0_2).c,
                        (composer.j(colorSchemeKey) as h2.t0_2).d, 0.0f, 0.0f, null, clawbotIconContent, composer,
                        12582912, 113
                    )
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1.d1_2(1.0f, true)
                    val textColumnPolicy = k1.s_2.a(k1.i_2.c, startAlignment, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocalMap = composer.l()
                    val textMaterialized = c3.a_2.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(textColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(textLocalMap, composer, setLocalMap)
                    applyCompositeKeyHash(textKeyHash, composer, setKeyHash, composer, setHashAction)
                    l2.q_2.B(textMaterialized, composer, setModifier)
                    val title = resources.strings.getString(arrayOf<Any>(), R.string.waic_clawbot_credential)
                    val strings = resources.strings
                    val typographyKey = v5_2.a
                    val titleStyle = (composer.j(typographyKey) as u5_2).i
                    i5.b(title, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val status: String
                    // The status is the waic_clawbot_credential_created string formatted with
                    // createdAt only when the account exists and createdAt is neither null nor
                    // blank. Every other case shows the waic_complete_clawbot_then_bind_channel
                    // prompt: no account, a null createdAt, or a createdAt such as "  ".
                    if (account != null) {
                        var createdAt = account.createdAt
                        if (createdAt != null) {
                            if (createdAt.isBlank()) {
                                createdAt = null
                            }
                            if (createdAt != null) {
                                status = strings.getString(
                                    arrayOf<Any>(createdAt),
                                    R.string.waic_clawbot_credential_created
                                )
                            } else {
                                status = strings.getString(
                                    arrayOf<Any>(),
                                    R.string.waic_complete_clawbot_then_bind_channel
                                )
                            }
                        } else {
                            status = strings.getString(
                                arrayOf<Any>(),
                                R.string.waic_complete_clawbot_then_bind_channel
                            )
                        }
                    } else {
                        status = strings.getString(
                            arrayOf<Any>(),
                            R.string.waic_complete_clawbot_then_bind_channel
                        )
                    }
                    val statusStyle = (composer.j(typographyKey) as u5_2).l
                    i5.b(
                        status, null, (composer.j(colorSchemeKey) as h2.t0_2).s, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        statusStyle, composer, 0, 24960, 110586
                    )
                    composer.p(true)
                    composer.p(true)
                    // With no account, a full-width button calls onCreate, gets !state.isBinding
                    // and shows a BindButtonContent label. With an account, ClawbotAccountActions
                    // gets the account, state.isBinding, resources and onCreate.
                    if (account == null) {
                        composer.X(-376071672)
                        w3_2.b(
                            onCreate, k1.x1_2.c(modifier, 1.0f), !state.isBinding, (composer.j(shapesKey) as k4_2).b,
                            null, null, null, null,
                            w2.i_2.d(1176738731, BindButtonContent(state, resources, 1), composer), composer,
                            805306416, 496
                        )
                        composer.p(false)
                    } else {
                        composer.X(-375455113)
                        ClawbotAccountActions(account, state.isBinding, resources, onCreate, composer, 0)
                        composer.p(false)
                    }
                    // This closing call pairs with the outer column setup. The two
                    // composer.p(true) calls after the status text pair with the text column and
                    // the row.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 6: a sheet surface whose height follows heightState. The stored Int is
            // converted through density.v0 and compared with ContentSpacing.minSheetHeight, and
            // the result is passed along with ContentSpacing.maxSheetHeight to k1.x1_2.e.
            6 -> {
                val density = firstCapture as a5.c_2
                val shape = secondCapture as r1.d_2
                val heightState: l2.j2_2 = thirdCapture as l2.v0_2
                val content = fourthCapture as w2.d_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The stored value must be a Number. Only a strict less-than swaps in the
                    // minimum, so a measured height equal to minSheetHeight is kept as measured.
                    val measuredHeight = density.v0((heightState.value as Number).toInt())
                    val measured = a5.f_2(measuredHeight)
                    val minHeight = ContentSpacing.minSheetHeight
                    val minimum = a5.f_2(minHeight)
                    // Never go below the minimum sheet height
                    val height = (if (measured.compareTo(minimum) < 0) minimum else measured).R
                    val sizedModifier = k1.x1_2.e(k1.x1_2.m(c3.n_2.a, height), 0.0f, ContentSpacing.maxSheetHeight, 1)
                    val borderWidth = 1f
                    // The same borderWidth of 1f goes both to g3.h_2.h and to e1.m_2.h. The latter
                    // also gets j3.u_2.b(0.85f, ...) of the scheme's B value and the same shape
                    // used for the surface.
                    val shadowModifier = g3.h_2.b(g3.h_2.h(sizedModifier, borderWidth, r1.e_2.a(3)), shape)
                    val colorSchemeKey = h2.u0_2.a
                    z4.a(
                        e1.m_2.h(
                            shadowModifier, borderWidth,
                            j3.u_2.b(0.85f, (composer.j(colorSchemeKey) as h2.t0_2).B), shape
                        ),
                        shape, (composer.j(colorSchemeKey) as h2.t0_2).p,
                        0L, 0.0f, 0.0f, null, w2.i_2.d(-1985610920, WrappedContent(content, 3, 0.toByte()), composer),
                        composer, 12582912, 120
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kinds 7 to 11, 13, 15, 17 and 18 only forward the four captures, the composer and a
            // value from l2.q_2.D to one content function. The unused cast of second still throws
            // if it is not an Int.
            7 -> {
                val route = firstCapture as RouteContent
                val modifier = secondCapture as c3.q_2
                val title = thirdCapture as String
                val content = fourthCapture as w2.d_2
                val composer = first as l2.f0_2
                second as Int
                OpenWorkItemDetail(route, modifier, title, content, composer, l2.q_2.D(3505))
            }

            // Kind 8: render comes from thirdCapture and contentPadding from fourthCapture, in the
            // same order DashboardContent takes them.
            8 -> {
                val state = firstCapture as DashboardUiState
                val onAction = secondCapture as (Any?) -> Unit
                val render = thirdCapture as (Any?) -> Unit
                val contentPadding = fourthCapture as c3.q_2
                val composer = first as l2.f0_2
                second as Int
                DashboardContent(state, onAction, render, contentPadding, composer, l2.q_2.D(3073))
            }

            // Kind 9: onOpen is read from the third slot and onClose from the fourth, then passed
            // with the task and resources to OpenTaskDetail.
            9 -> {
                val task = firstCapture as TodayTask
                val resources = secondCapture as ResourceProvider
                val onOpen = thirdCapture as () -> Unit
                val onClose = fourthCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                OpenTaskDetail(task, resources, onOpen, onClose, composer, l2.q_2.D(1))
            }

            // Kind 10: subtitle is read from fourthCapture and onClick from thirdCapture, the
            // reverse of their order in the ProjectCardLambda call.
            10 -> {
                val icon = firstCapture as p3.f_2
                val title = secondCapture as String
                val subtitle = fourthCapture as String
                val onClick = thirdCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                ProjectCardLambda(icon, title, subtitle, onClick, composer, l2.q_2.D(1))
            }

            // Kind 11: reads the slots written by the dedicated kind 11 constructor, with label in
            // the fourth slot and onClick in the third.
            11 -> {
                val user = firstCapture as UserSummary
                val label = fourthCapture as String
                val resources = secondCapture as ResourceProvider
                val onClick = thirdCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                UserRow(user, label, resources, onClick, composer, l2.q_2.D(1))
            }

            // Kind 12: message card. A header row holds an avatar surface sized through
            // k1.x1_2.i(modifier, 34f) and a weighted text column; the body sits below it.
            // thirdCapture is the title and firstCapture the body, so constructors must place them
            // that way.
            12 -> {
                val content = firstCapture as String
                val title = thirdCapture as String
                val resources = secondCapture as ResourceProvider
                val subtitleSource = fourthCapture as String
                val composer = first as l2.f0_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                if (composer.P(skipFlag, shouldRender)) {
                    val modifier = c3.n_2.a
                    val paddedModifier = k1.c_2.A(modifier, 14f)
                    val spacing = 10f
                    val columnSpacing = k1.i_2.g(spacing)
                    val startAlignment = c3.b_2.d0
                    val columnPolicy = k1.s_2.a(columnSpacing, startAlignment, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = c4.g_2.e
                    l2.q_2.B(localMap, composer, setLocalMap)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(keyHash, composer, setKeyHash)
                    val setHashAction = c4.g_2.h
                    l2.q_2.x(composer, setHashAction)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(materialized, composer, setModifier)
                    val verticalCenter = c3.b_2.b0
                    val rowPolicy = k1.s1_2.a(k1.i_2.g(spacing), verticalCenter, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = c3.a_2.c(modifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(rowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(rowLocalMap, composer, setLocalMap)
                    applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, setHashAction)
                    l2.q_2.B(rowMaterialized, composer, setModifier)
                    val avatarModifier = k1.x1_2.i(modifier, 34f)
                    val circleShape = r1.e_2.a
                    val colorSchemeKey = h2.u0_2.a
                    // The avatar content is AvatarContent built from the title and resources, so
                    // the same title string feeds both the avatar and the text beside it.
                    z4.a(
                        avatarModifier, circleShape, (composer.j(colorSchemeKey) as h2.t0_2).c, 0L, 0.0f, 0.0f, null,
                        w2.i_2.d(-82947519, AvatarContent(title, resources), composer), composer, 12582918, 120
                    )
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1.d1_2(1.0f, true)
                    val textColumnPolicy = k1.s_2.a(k1.i_2.c, startAlignment, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocalMap = composer.l()
                    val textMaterialized = c3.a_2.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(textColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(textLocalMap, composer, setLocalMap)
                    applyCompositeKeyHash(textKeyHash, composer, setKeyHash, composer, setHashAction)
                    l2.q_2.B(textMaterialized, composer, setModifier)
                    val typographyKey = v5_2.a
                    val titleStyle = (composer.j(typographyKey) as u5_2).k
                    i5.b(title, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526)
                    // The subtitle passes through displayText with resources, while the title is
                    // shown exactly as stored.
                    val subtitle = displayText(subtitleSource, resources)
                    val subtitleStyle = (composer.j(typographyKey) as u5_2).o
                    i5.b(
                        subtitle, null, (composer.j(colorSchemeKey) as h2.t0_2).s, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        subtitleStyle, composer, 0, 24960, 110586
                    )
                    composer.p(true)
                    composer.p(true)
                    // Blank body content, including text of only spaces, is replaced by the
                    // waic_no_content string.
                    val bodyText = if (content.isBlank())
                        resources.strings.getString(arrayOf<Any>(), R.string.waic_no_content) else content
                    val bodyStyle = (composer.j(typographyKey) as u5_2).k
                    i5.b(
                        bodyText, null, (composer.j(colorSchemeKey) as h2.t0_2).q, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 13: reads onDelete from the second slot, matching the dedicated kind 13
            // constructor, and hands all three callbacks to CustomerDetailContent.
            13 -> {
                val profile = firstCapture as CustomerProfileRecord
                val onRoute = thirdCapture as () -> Unit
                val onSave = fourthCapture as () -> Unit
                val onDelete = secondCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                CustomerDetailContent(profile, onRoute, onSave, onDelete, composer, l2.q_2.D(1))
            }

            // Kind 14 repeats the kind 19 segment row over CustomerSegment.entries. It uses its
            // own group keys, SelectOptionAction variant 23 and SegmentLabelContent variant 4, and
            // compares the captured CustomerSegment to pick the selected surface.
            14 -> {
                val selectedSegment = firstCapture as CustomerSegment
                val onSelect = thirdCapture as (Any?) -> Unit
                val resources = secondCapture as ResourceProvider
                val items = fourthCapture as List<*>
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val spacing = 4f
                    val paddedModifier = k1.c_2.A(c3.n_2.a, spacing)
                    val rowPolicy = k1.s1_2.a(k1.i_2.g(spacing), c3.b_2.a0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(rowPolicy, composer, c4.g_2.f)
                    l2.q_2.B(localMap, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    composer.X(-158192145)
                    for (segment in CustomerSegment.entries) {
                        val isSelected: Boolean
                        if (selectedSegment == segment) {
                            isSelected = true
                        } else {
                            isSelected = false
                        }
                        if (!(1.0f > 0.0)) {
                            l1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightModifier = k1.d1_2(1.0f, true)
                        val inputsChanged = composer.f(onSelect) or composer.d(segment.ordinal)
                        var onClick = composer.M()
                        if (inputsChanged || onClick === l2.k_2.a) {
                            onClick = SelectOptionAction(onSelect, 23, segment)
                            composer.h0(onClick)
                        }
                        val clickableModifier = e1.m_2.l(weightModifier, false, null, onClick as () -> Unit, 15)
                        val shape = (composer.j(l4_2.a) as k4_2).b
                        val color: Long
                        if (isSelected) {
                            composer.X(-876532588)
                            color = (composer.j(h2.u0_2.a) as h2.t0_2).a
                            composer.p(false)
                        } else {
                            composer.X(-876531976)
                            composer.p(false)
                            color = j3.u_2.f
                        }
                        z4.a(
                            clickableModifier, shape, color, 0L, 0.0f, 0.0f, null,
                            w2.i_2.d(-1773698158, SegmentLabelContent(segment, resources, items, isSelected, 4), composer),
                            composer, 12582912, 120
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 15: the name and phone strings, with their change callbacks, go straight to
            // ContactForm. Both strings must be non-null or the casts throw.
            15 -> {
                val name = firstCapture as String
                val phone = secondCapture as String
                val onName = thirdCapture as (Any?) -> Unit
                val onPhone = fourthCapture as (Any?) -> Unit
                val composer = first as l2.f0_2
                second as Int
                ContactForm(name, phone, onName, onPhone, composer, l2.q_2.D(1))
            }

            // Kind 16: a list whose item content is an OptionListContent built from options, the
            // selected value, onSelect and the captured state holder. The list gets the modifier
            // from k1.x1_2.c(c3.n_2.a, 1.0f).
            16 -> {
                val options = firstCapture as List<*>
                val selected = secondCapture as String
                val onSelect = thirdCapture as (Any?) -> Unit
                val state = fourthCapture as l2.v0_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = k1.x1_2.c(c3.n_2.a, 1.0f)
                    // The content lambda is rebuilt if composer.h(options), composer.f(selected)
                    // or composer.f(onSelect) returns true, or if nothing has been stored yet. All
                    // three checks run because or does not short-circuit.
                    val inputsChanged = composer.h(options) or composer.f(selected) or composer.f(onSelect)
                    var listContent = composer.M()
                    if (inputsChanged || listContent === l2.k_2.a) {
                        listContent = OptionListContent(options, selected, onSelect, state, 10)
                        composer.h0(listContent)
                    }
                    k8.g0_2.a(6, 510, null, modifier, null, null, null, null, composer, null, listContent as (Any?) -> Unit, false)
                } else {
                    composer.S()
                }
                return Unit
            }

            // Kind 17: onDraft comes from the fourth slot and onField from the third, and both go
            // to EditDraftForm with the field and the draft.
            17 -> {
                val field = firstCapture as CustomerField
                val draft = secondCapture as CustomerProfileDraft
                val onDraft = fourthCapture as (Any?) -> Unit
                val onField = thirdCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                EditDraftForm(field, draft, onDraft, onField, composer, l2.q_2.D(1))
            }

            // Kind 18: onChange is the two-argument function in fourthCapture, and onDone is the
            // no-argument one in thirdCapture.
            18 -> {
                val label = firstCapture as String
                val value = secondCapture as String
                val onChange = fourthCapture as (Any?, Any?) -> Any?
                val onDone = thirdCapture as () -> Unit
                val composer = first as l2.f0_2
                second as Int
                SelectableFieldEditor(label, value, onChange, onDone, composer, l2.q_2.D(1))
            }

            // Kinds 19 and 20 live in private helpers. Kind 20 is the only branch whose result is
            // not Unit.
            19 -> {
                return renderWeightOptions(first, second)
            }

            20 -> {
                return updateSnappedTime(first, second)
            }

            else -> {
                // Every kind not matched above lands here. It builds a box whose modifier gets a
                // LayoutStateUpdater on layoutState through a4.x_2.l, draws the content first and
                // the overlay after it.
                val modifier = firstCapture as c3.q_2
                val layoutState = secondCapture as l2.v0_2
                val content = thirdCapture as w2.d_2
                val overlay = fourthCapture as z1.c_2
                val composer = first as l2.f0_2
                val changed = second as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The layout callback and the overlay action are each created once, when
                    // composer.M() yields l2.k_2.a, and are reused afterwards without any input
                    // check. Both take the same layoutState, so they share one holder.
                    var onLayout = composer.M()
                    val empty = l2.k_2.a
                    if (onLayout === empty) {
                        onLayout = LayoutStateUpdater(layoutState, 7)
                        composer.h0(onLayout)
                    }
                    val measuredModifier = a4.x_2.l(modifier, onLayout as (Any?) -> Unit)
                    val boxPolicy = k1.o_2.d(c3.b_2.R, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(measuredModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(boxPolicy, composer, c4.g_2.f)
                    l2.q_2.B(localMap, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    // The content is invoked with 0 as its change bits before the overlay. The
                    // overlay is therefore emitted after the content inside the same box and
                    // receives the cached StateAction.
                    content.invoke(composer, 0)
                    var onOverlayAction = composer.M()
                    if (onOverlayAction === empty) {
                        onOverlayAction = StateAction(layoutState, 14)
                        composer.h0(onOverlayAction)
                    }
                    overlay.b(onOverlayAction as () -> Unit, composer, 6)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
        // Reached by kinds 7 to 11, 13, 15, 17 and 18 after their forwarding call, since those
        // branches do not return themselves.
        return Unit
    }
}
