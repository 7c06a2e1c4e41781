/*
 * Produces one of eight menu pieces, picked by kind when invoked with a scope, a composer and an
 * Int of changed bits. The pieces are the bound-channel section, a bound-channel row, a titled
 * column, a company card, the company-structure entry, a pair of company buttons, a
 * selection-dependent button and the editing top bar. Three untyped fields carry each piece's
 * inputs and are cast back according to kind, so every constructor call must pair kind with
 * objects of matching types. Click callbacks are cached through composer.M and composer.h0, and
 * rebuilt when composer.f or composer.h reports a change or M yields the l2.k_2.a sentinel. Invoke
 * always returns Unit.
 */
package app.compose

import actions.StateActions
import com.ralmelor.waic.android.R
import editing.EditTarget
import editing.EditingComposables
import h2.i5
import h2.k4_2
import h2.l4_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import app.icons.nc_2
import mine.ButtonLabel
import mine.CompanyActions
import mine.CompanyButtonAction
import mine.CompanySection
import mine.MineMenu
import model.BoundChannel
import model.Company
import model.Selection
import resources.ResourceProvider
import state.ChannelState
import app.state.MineUiState

/**
 * Content lambdas for the menu sections; [kind] selects which section is drawn.
 */
class MenuSectionContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 to 6 select their own branches; 7 and any other value reach the top-bar branch.
     */
    val kind: Int
    /**
     * first, second and third change meaning with kind. For example, kind 4 expects a
     * ResourceProvider, a MineUiState and a click callback, while kind 1 expects a BoundChannel, a
     * click callback and a state.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(target: EditTarget, strings: ResourceProvider, onBack: () -> Unit) {
        // The target and onBack land in second and third, and strings lands in first, where the
        // else branch reads them.
        kind = 7
        second = target
        first = strings
        third = onBack
    }

    /**
     * Only kind 2 reads p1, as a column scope. Every branch casts p2 to l2.f0_2 and p3 to Int, and
     * calls composer.S() alone when the P check fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val resources = first as ResourceProvider
                val channelState = second as ChannelState
                val state = third as l2.v0_2
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The body is BoundChannelsContent with channelState, resources, state and a
                    // final 1, under a fixed key.
                    Sections.titledSection(
                        resources.resolver.getString(emptyArray<Any>(), R.string.waic_bound_channels),
                        w2.i_2.d(-1528538167, BoundChannelsContent(channelState, resources, state, 1), composer),
                        composer,
                        384,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            1 -> {
                val channel = first as BoundChannel
                val onClick = second as () -> Unit
                val state = third as l2.v0_2
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Change is checked with composer.h on the channel only. The ChannelRowAction
                    // built with state is kept while that check stays false, and onClick is passed
                    // through uncached.
                    val channelChanged = composer.h(channel)
                    var onRowAction = composer.M()
                    if (channelChanged || onRowAction === l2.k_2.a) {
                        onRowAction = ChannelRowAction(channel, state, 1)
                        composer.h0(onRowAction)
                    }
                    Sections.boundChannelRow(channel, onClick, onRowAction as () -> Unit, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            2 -> {
                val content = first as w2.d_2
                val title = second as String
                val subtitle = third as String
                val columnScope = p1 as k1.v_2
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                // Scope bits are added only when bits 2 and 4 of changed are both clear. With
                // changed = 0, dirty becomes 4 if composer.f reports the scope changed and 2 if
                // not; changed = 2 already has (2 and 6) != 0 and stays 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(columnScope)) 4 else 2) else changed
                // dirty is masked with 0x13 and compared to 18: dirty = 18 gives false and dirty =
                // 4 gives true.
                if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
                    val modifier = c3.n_2.a
                    val fillWidth = k1.x1_2.c(modifier, 1.0f)
                    val measurePolicy = k1.s_2.a(k1.i_2.c, c3.b_2.d0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = c3.a_2.c(fillWidth, composer)
                    val factory = c4.g_2.b
                    // This composer.a0() is matched by the composer.p(true) after the subtitle.
                    // k(factory) runs when the boolean S is true and k0() otherwise, and only then
                    // are the values computed above written through l2.q_2, in this order.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                    l2.q_2.B(locals, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    // A blank or empty title is replaced by a dash, so the title line never shows
                    // blank text.
                    val shownTitle = if (title.isBlank()) "-" else title
                    val typography = v5_2.a
                    i5.b(
                        shownTitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                        (composer.j(typography) as u5_2).i, composer, 0, 24960, 110590,
                    )
                    // Each outcome opens its own X key and closes it with p(false).
                    if (!subtitle.isBlank()) {
                        composer.X(-1809654815)
                        val subtitleStyle = (composer.j(typography) as u5_2).o
                        i5.b(
                            subtitle, null, (composer.j(h2.u0_2.a) as h2.t0_2).s, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                            subtitleStyle, composer, 0, 24960, 110586,
                        )
                        composer.p(false)
                    } else {
                        composer.X(-1809373769)
                        composer.p(false)
                    }
                    composer.p(true)
                    w3_2.c(k1.c_2.C(modifier, 0.0f, 4, 1), 0.0f, (composer.j(h2.u0_2.a) as h2.t0_2).B, composer, 6, 2)
                    // The caller's content runs after the closing p(true) and the w3_2.c call. It
                    // receives the same scope and only the 0xe bits of dirty, so dirty = 5 passes
                    // 4.
                    content.invoke(columnScope, composer, dirty and 0xe)
                } else {
                    composer.S()
                }
                return Unit
            }
            3 -> {
                val company = first as Company
                val state = third as l2.v0_2
                // The kind 3 constructor stores nameState in second and state in third. The card
                // shows nameState's value as a String, while the click action is bound to state.
                val nameState: l2.j2_2 = second as l2.v0_2
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val value = nameState.value as String
                    val stateChanged = composer.f(state)
                    var onClick = composer.M()
                    if (stateChanged || onClick === l2.k_2.a) {
                        // StateActions is rebuilt only when composer.f reports a change for state,
                        // not for company or the name.
                        onClick = StateActions(state, 23)
                        composer.h0(onClick)
                    }
                    CompanySection.companyCard(company, value, onClick as () -> Unit, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            4 -> {
                val resources = first as ResourceProvider
                val uiState = second as MineUiState
                val onClick = third as () -> Unit
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val icon = nc_2.a()
                    val resolver = resources.resolver
                    val title = resolver.getString(emptyArray<Any>(), R.string.waic_company_structure)
                    // company?.name is null when either the company or its name is null. A present
                    // but blank name falls back to R.string.waic_view_company_members, and any
                    // other name is shown unchanged.
                    val companyName = uiState.company?.name
                    // Without a known company the user is asked to log in.
                    val subtitle = if (companyName != null) {
                        if (companyName.isBlank()) {
                            resolver.getString(emptyArray<Any>(), R.string.waic_view_company_members)
                        } else {
                            companyName
                        }
                    } else {
                        resolver.getString(emptyArray<Any>(), R.string.waic_login_to_view_members)
                    }
                    MineMenu.menuItem(icon, title, subtitle, onClick, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> {
                val actions = second as CompanyActions
                val company = third as Company
                val resources = first as ResourceProvider
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = k1.x1_2.c(c3.n_2.a, 1.0f)
                    // The two buttons below share this row, each built after its own callback
                    // check.
                    val measurePolicy = k1.s1_2.a(k1.i_2.g(10), c3.b_2.a0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = c3.a_2.c(fillWidth, composer)
                    val factory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                    l2.q_2.B(locals, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    // Both callbacks watch the same pair, actions and company, with or so both f
                    // calls run. They differ only in the final 0 or 1 given to
                    // CompanyButtonAction.
                    val firstChanged = composer.f(actions) or composer.f(company)
                    var onFirstClick = composer.M()
                    val empty = l2.k_2.a
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = CompanyButtonAction(actions, company, 0)
                        composer.h0(onFirstClick)
                    }
                    val firstClick = onFirstClick as () -> Unit
                    val weighted = k1.u1_2.a(1.0f)
                    val shapes = l4_2.a
                    // The first button goes through w3_2.g with ButtonLabel(resources, 1), the
                    // second through w3_2.b with ButtonLabel(resources, 2). Both read the same
                    // shape from l4_2.a.
                    w3_2.g(
                        firstClick, weighted, false, (composer.j(shapes) as k4_2).b, null, null, null,
                        w2.i_2.d(-1783836214, ButtonLabel(resources, 1), composer), composer, 805306368, 500,
                    )
                    val secondChanged = composer.f(actions) or composer.f(company)
                    var onSecondClick = composer.M()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = CompanyButtonAction(actions, company, 1)
                        composer.h0(onSecondClick)
                    }
                    w3_2.b(
                        onSecondClick as () -> Unit, k1.u1_2.a(1.0f), false, (composer.j(shapes) as k4_2).b,
                        null, null, null, null,
                        w2.i_2.d(965484940, ButtonLabel(resources, 2), composer), composer, 805306368, 500,
                    )
                    // Closes the a0() opened for the row, after both buttons.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            6 -> {
                val selection = second as Selection?
                val onClick = third as () -> Unit
                val resources = first as ResourceProvider
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // A null selection passes false as the third argument of w3_2.b; onClick
                    // itself is passed uncached.
                    val enabled = selection != null
                    w3_2.b(
                        onClick, k1.x1_2.c(c3.n_2.a, 1.0f), enabled, (composer.j(l4_2.a) as k4_2).b,
                        null, null, null, null,
                        w2.i_2.d(-1855653545, ButtonLabel(resources, 21), composer), composer, 805306416, 496,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val target = second as EditTarget
                val resources = first as ResourceProvider
                val onBack = third as () -> Unit
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The title joins the R.string.waic_editing text, one space and
                    // EditingComposables.targetLabel for the target.
                    EditingComposables.editingTopBar(
                        resources.resolver.getString(emptyArray<Any>(), R.string.waic_editing) +
                            " " + EditingComposables.targetLabel(target, resources),
                        onBack,
                        composer,
                        0,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }

    /**
     * Puts strings in first, which fits kinds 0, 4, 5 and 6, whose branches cast first to
     * ResourceProvider. second and third go in as given.
     */
    constructor(second: Any?, third: Any?, strings: ResourceProvider, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        first = strings
    }

    /**
     * Stores all three as given. Kinds 1 and 2 need this form because their first is a
     * BoundChannel or a w2.d_2, not a ResourceProvider.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 3 and puts state in third and nameState in second, the order that branch casts
     * them back in.
     */
    constructor(company: Company, state: l2.v0_2, nameState: l2.v0_2) {
        kind = 3
        first = company
        third = state
        second = nameState
    }
}
