/*
 * Packs several small UI content blocks into one two-argument function object, choosing the block
 * to run from an integer kind fixed at construction. Each constructor stores its arguments in the
 * untyped fields subject, context and payload, plus the selected flag. invoke later casts these
 * fields back to the types that kind expects, so the constructor used and the kind passed must
 * agree. Depending on kind, invoke either delegates to a named composable (ticket item, chip,
 * channel account, overview tab, action panel) or builds a control, a counted filter label or an
 * icon-and-title row itself.
 */
package app.leadform

import com.ralmelor.waic.android.R
import components.AccountComposables
import dashboard.DashboardActions
import app.business.DashboardComposables
import filters.CustomerFilter
import filters.LeadFilter
import app.adaptive.AdaptiveLayoutSpec
import app.model.ClawbotChannelAccountRecord
import app.customer.CustomerRecord
import app.model.LeadRecord
import app.model.WechatAuthTicketRecord
import resources.ResourceProvider
import app.state.OverviewPanel
import app.state.WaicUiState

/**
 * Implements the two-argument function type directly, so an instance can be passed wherever such a
 * function is taken.
 */
class ComposeContentLambda2 : (Any?, Any?) -> Any? {
    // Selects which of the merged composable bodies runs in invoke.
    @JvmField val kind: Int
    /**
     * Main value the block renders; its runtime type depends on kind, for example WaicUiState for
     * kind 0, a String for kind 2 and a LeadFilter for kind 4.
     */
    @JvmField val subject: Any?
    @JvmField val context: Any?
    @JvmField val payload: Any?
    @JvmField val selected: Boolean

    /**
     * Used by the filter-label kinds 4 and 5: state is the filter enum, and items is the list
     * whose matching entries are counted.
     */
    constructor(state: Enum<*>, strings: ResourceProvider, items: List<*>, selected: Boolean, kind: Int) {
        this.kind = kind
        subject = state
        context = strings
        payload = items
        this.selected = selected
    }

    /**
     * o1 is always cast to the composer type and o2, where read, to an Int; any kind outside 0
     * through 7 falls to the action-panel branch, and a constructor that does not match the kind
     * fails here with a ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = subject as WaicUiState
                val onClick = payload as () -> Unit
                val strings = context as ResourceProvider
                val composer = o1 as l2.f0_2
                val changed = o2 as Int
                // The first argument is the low bit of changed, and the second is true unless the
                // low two bits equal 2; changed = 2 passes (0, false) and changed = 3 passes (1,
                // true). When the call returns false, the branch goes to S instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Only a selected instance draws the control; the unselected path still runs
                    // an X and p(false) pair, with a different integer, so both sides make the
                    // same sequence of calls.
                    if (selected) {
                        composer.X(-1356962935)
                        // Enablement comes from the state rather than from selected, so a shown
                        // control is still disabled while canSubmit is false.
                        val enabled = state.canSubmit
                        // onClick is passed through unchanged, and the inner content comes from a
                        // ComposeContentLambda1 built with the same strings and kind 0.
                        h2.w3_2.g(
                            onClick,
                            k1.x1_2.d(k1.x1_2.c(c3.n_2.a, 1.0f), 44f),
                            enabled,
                            (composer.j(h2.l4_2.a) as h2.k4_2).b,
                            null,
                            null,
                            null,
                            w2.i_2.d(-706170043, ComposeContentLambda1(strings, 0), composer),
                            composer,
                            805306416,
                            496
                        )
                        composer.p(false)
                    } else {
                        composer.X(-1356196336)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }
            1 -> {
                val ticket = subject as WechatAuthTicketRecord
                val onClick = payload as () -> Unit
                val onSecondaryClick = context as () -> Unit
                val composer = o1 as l2.f0_2
                // Here context holds a second () -> Unit rather than a ResourceProvider, and both
                // callbacks go straight to WechatTicketItem along with the selection flag.
                AccountComposables.WechatTicketItem(ticket, selected, onClick, onSecondaryClick, composer, l2.q_2.D(3073))
            }
            2 -> {
                val label = subject as String
                val onClick = payload as () -> Unit
                val modifier = context as c3.q_2
                val composer = o1 as l2.f0_2
                AccountComposables.SelectableChip(label, selected, onClick, modifier, composer, l2.q_2.D(1))
            }
            3 -> {
                val account = subject as ClawbotChannelAccountRecord
                val strings = context as ResourceProvider
                val onClick = payload as () -> Unit
                val composer = o1 as l2.f0_2
                AccountComposables.ChannelAccountItem(account, selected, strings, onClick, composer, l2.q_2.D(1))
            }
            4 -> {
                val filter = subject as LeadFilter
                val strings = context as ResourceProvider
                val items = payload as List<*>
                val composer = o1 as l2.f0_2
                val changed = o2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Ordinals 0 to 3 map to four string resources; any higher ordinal throws, so
                    // a new LeadFilter entry needs its own branch here.
                    val label = when (filter.ordinal) {
                        0 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_all)
                        1 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_high_intent)
                        2 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_need_follow_up)
                        3 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_visited)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Each element is cast to LeadRecord before matching, so the list must hold
                    // only leads; an empty list gives a count of 0.
                    val count = items.count { filter.matches(it as LeadRecord) }
                    // With label L and three matching leads, the text reads "L 3".
                    val text = "$label $count"
                    val modifier = k1.c_2.C(k1.x1_2.c(c3.n_2.a, 1.0f), 0.0f, 8f, 1)
                    val style = (composer.j(h2.v5_2.a) as h2.u5_2).o
                    val active = selected
                    val color: Long
                    // selected picks between two colors read from the same looked-up object and,
                    // further down, between two values passed into the text call; each side wraps
                    // its lookup in its own X call and p(false).
                    if (active) {
                        composer.X(741195509)
                        color = (composer.j(h2.u0_2.a) as h2.t0_2).b
                        composer.p(false)
                    } else {
                        composer.X(741291950)
                        color = (composer.j(h2.u0_2.a) as h2.t0_2).s
                        composer.p(false)
                    }
                    h2.i5.b(
                        text, modifier, color, 0L, if (active) r4.k_2.Y else r4.k_2.X, 0L, y4.k_2(3), 0L, 2, false, 1, 0,
                        style, composer, 48, 24960, 109496
                    )
                } else {
                    composer.S()
                }
            }
            5 -> {
                val filter = subject as CustomerFilter
                val strings = context as ResourceProvider
                val items = payload as List<*>
                val composer = o1 as l2.f0_2
                val changed = o2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Follows the same path as the lead branch, but ordinal 2 uses the
                    // submitted-lead string and ordinal 3 takes its label from otherFilterLabel
                    // instead of a resource id.
                    val label = when (filter.ordinal) {
                        0 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_all)
                        1 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_high_intent)
                        2 -> strings.resolver.getString(arrayOf<Any>(), R.string.waic_submitted_lead)
                        3 -> strings.otherFilterLabel()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Elements are cast to CustomerRecord here, so a kind 5 instance must be given
                    // a list of customers.
                    val count = items.count { filter.matches(it as CustomerRecord) }
                    val text = "$label $count"
                    val modifier = k1.c_2.C(k1.x1_2.c(c3.n_2.a, 1.0f), 0.0f, 8f, 1)
                    val style = (composer.j(h2.v5_2.a) as h2.u5_2).o
                    val active = selected
                    val color: Long
                    if (active) {
                        composer.X(-2068082842)
                        color = (composer.j(h2.u0_2.a) as h2.t0_2).b
                        composer.p(false)
                    } else {
                        composer.X(-2067986401)
                        color = (composer.j(h2.u0_2.a) as h2.t0_2).s
                        composer.p(false)
                    }
                    h2.i5.b(
                        text, modifier, color, 0L, if (active) r4.k_2.Y else r4.k_2.X, 0L, y4.k_2(3), 0L, 2, false, 1, 0,
                        style, composer, 48, 24960, 109496
                    )
                } else {
                    composer.S()
                }
            }
            6 -> {
                val icon = subject as p3.f_2
                val panel = payload as OverviewPanel
                val strings = context as ResourceProvider
                val composer = o1 as l2.f0_2
                val changed = o2 as Int
                // Builds a row that holds the icon, a spacer made with 6f and the panel title, in
                // that order, using the measure policy and modifier computed first.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = c3.n_2.a
                    val rowModifier = k1.c_2.C(modifier, 12f, 0.0f, 2)
                    val verticalAlignment = c3.b_2.b0
                    val measurePolicy = k1.s1_2.a(k1.i_2.d, verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(rowModifier, composer)
                    val nodeFactory = c4.g_2.b
                    // Emit the row node and apply its measure policy, locals and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                    l2.q_2.B(localMap, composer, c4.g_2.e)
                    l2.q_2.B(compositeKeyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    val iconModifier = k1.x1_2.i(modifier, 17f)
                    val active = selected
                    val iconTint: Long
                    // Unlike kinds 4 and 5, one p(false) after the if/else follows whichever X
                    // branch ran, and the title color below repeats this pattern.
                    if (active) {
                        composer.X(-303952321)
                        iconTint = (composer.j(h2.u0_2.a) as h2.t0_2).a
                    } else {
                        composer.X(-303951064)
                        iconTint = (composer.j(h2.u0_2.a) as h2.t0_2).s
                    }
                    composer.p(false)
                    h2.n1_2.b(icon, null, iconModifier, iconTint, composer, 432, 0)
                    k1.c_2.f(k1.x1_2.m(modifier, 6f), composer)
                    val resolver = strings.resolver
                    // The title follows the OverviewPanel ordinal from 0 to 3; any other ordinal
                    // throws.
                    val title = when (panel.ordinal) {
                        0 -> resolver.getString(arrayOf<Any>(), R.string.waic_overview_timeline)
                        1 -> resolver.getString(arrayOf<Any>(), R.string.waic_overview_schedule)
                        2 -> resolver.getString(arrayOf<Any>(), R.string.waic_overview_charts)
                        3 -> resolver.getString(arrayOf<Any>(), R.string.waic_overview_today)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val style = (composer.j(h2.v5_2.a) as h2.u5_2).m
                    val titleColor: Long
                    if (active) {
                        composer.X(-303942721)
                        titleColor = (composer.j(h2.u0_2.a) as h2.t0_2).a
                    } else {
                        composer.X(-303941464)
                        titleColor = (composer.j(h2.u0_2.a) as h2.t0_2).s
                    }
                    composer.p(false)
                    h2.i5.b(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            7 -> {
                val panel = subject as OverviewPanel
                val onClick = payload as () -> Unit
                val modifier = context as c3.q_2
                val composer = o1 as l2.f0_2
                // Forwards panel, selection, click and the modifier from context unchanged to
                // OverviewTab.
                DashboardComposables.OverviewTab(panel, selected, onClick, modifier, composer, l2.q_2.D(7))
            }
            else -> {
                val state = subject as WaicUiState
                val actions = payload as DashboardActions
                val layoutSpec = context as AdaptiveLayoutSpec
                val composer = o1 as l2.f0_2
                val changed = o2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Only selected instances call ActionPanel, passing the state, actions and
                    // layout spec; unselected ones call no delegate.
                    if (selected) {
                        composer.X(2027040481)
                        DashboardComposables.ActionPanel(state, actions, layoutSpec, composer, 0)
                        composer.p(false)
                    } else {
                        composer.X(2027269199)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }
        }
        // The result is always Unit whichever branch ran, so callers get nothing from it beyond
        // the function type.
        return Unit
    }

    /**
     * Serves kinds 1, 2, 3 and 7, whose branches read a click callback from payload and a
     * kind-specific value from context.
     */
    constructor(subject: Any?, selected: Boolean, onClick: () -> Unit, context: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.selected = selected
        payload = onClick
        this.context = context
    }

    /**
     * Fixes kind 6, putting the panel in payload and the strings in context to match the casts in
     * that branch.
     */
    constructor(icon: p3.f_2, selected: Boolean, panel: OverviewPanel, strings: ResourceProvider) {
        kind = 6
        subject = icon
        this.selected = selected
        payload = panel
        context = strings
    }

    /**
     * Fixes kind 3, with the strings in context and the click in payload, which is how the kind 3
     * branch reads them.
     */
    constructor(
        account: ClawbotChannelAccountRecord,
        selected: Boolean,
        strings: ResourceProvider,
        onClick: () -> Unit,
        ignored: Int
    ) {
        kind = 3
        subject = account
        this.selected = selected
        context = strings
        payload = onClick
    }

    /**
     * Serves kind 0 and the default branch, both of which read a WaicUiState subject. Kind 0 needs
     * a click callback as payload and a ResourceProvider as context; any other kind needs
     * DashboardActions and an AdaptiveLayoutSpec.
     */
    constructor(selected: Boolean, state: WaicUiState, payload: Any?, context: Any?, kind: Int) {
        this.kind = kind
        this.selected = selected
        subject = state
        this.payload = payload
        this.context = context
    }
}
