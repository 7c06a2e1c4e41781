/*
 * Seven different screen bodies sit behind one two-argument function object. Each constructor
 * records an integer kind and up to six captured values in fixed slots, and invoke switches on
 * kind, casts the slots back to their types and emits that body. Kinds 0, 3, 5 and 6 hand their
 * slots to SessionScreens.SessionForm, RadarScreensKt.CustomerList,
 * CustomerCards.CustomerFieldsEditor or DashboardComposablesKt.DashboardShortcuts. Kinds 1, 2 and
 * 4 build their layouts inline: prompt and details fields with a generate button (kind 1 adds up
 * to four selectable customer rows), and a customer card. The slot a constructor writes each value
 * to must match the cast in the branch for its kind.
 */
package app.leadform

import com.ralmelor.waic.android.R
import customer.CustomerCards
import customer.CustomerChipsLambda
import app.customer.LeadScoreMedalKt
import app.business.DashboardComposablesKt
import app.business.ShortcutAction
import h2.i5
import h2.j3_2
import h2.k4_2
import h2.l4_2
import h2.t0_2
import h2.u0_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import inbox.InboxState
import k1.d1_2
import k1.s1_2
import k1.x1_2
import app.compose.ItemActionLambda
import app.compose.RadarScreensKt
import app.model.CustomerProfileRecord
import resource.ResourceProvider
import app.icons.BuilderAppender
import app.icons.SettingsComponents
import app.state.BusinessUiState
import app.state.SessionUiState
import app.state.WorkspaceViewModel

/**
 * Composable body shared by several screens; [kind] selects which body runs and the
 * six slots hold that body's captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class CustomerListContent : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, to a value from 0 through 6; invoke has explicit branches for
     * 0 to 5, so kind 6 is the only constructor value that reaches the else branch.
     */
    val kind: Int
    /**
     * The slots have no fixed meaning. The same slot holds different types per kind; for example,
     * fourth is a Set for kind 3, a String for kind 5 and a () -> Unit for kinds 0, 1, 2, 4 and 6.
     * A cast in invoke against the wrong slot throws ClassCastException when that body first runs,
     * not at construction.
     */
    val first: Any?
    val fourth: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        state: BusinessUiState,
        customers: Set<*>,
        onSelect: (CustomerProfileRecord) -> Unit,
        onDetail: (CustomerProfileRecord) -> Unit,
        onContact: (CustomerProfileRecord) -> Unit,
        modifier: c3.q_2,
        flags: Int,
    ) {
        // The kind-3 body reads these six slots back in the order state, customers, onSelect,
        // onDetail, onContact, modifier and passes them on to RadarScreensKt.CustomerList.
        kind = 3
        first = state
        fourth = customers
        second = onSelect
        third = onDetail
        fifth = onContact
        sixth = modifier
    }

    /**
     * o is always cast to l2.f0_2 and used as the composer. o1 is cast to Int only by kinds 1, 2
     * and 4; the other kinds ignore it. Every path ends up returning Unit: kinds 1, 2 and 4 return
     * early, and the rest fall through to the final return.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as SessionUiState
                val onTitleChange = second as (String) -> Unit
                val onDetailsChange = third as (String) -> Unit
                val onNotesChange = fifth as (String) -> Unit
                val onSubmit = fourth as () -> Unit
                val modifier = sixth as c3.q_2
                val composer = o as l2.f0_2
                // The trailing l2.q_2.D argument is a fixed constant per delegating branch and is
                // not derived from o1.
                SessionScreens.SessionForm(
                    state, onTitleChange, onDetailsChange, onNotesChange, onSubmit, modifier, composer,
                    l2.q_2.D(196609),
                )
            }
            1 -> {
                val state = first as BusinessUiState
                val onPromptChange = second as (String) -> Unit
                val onDraftChange = third as (String) -> Unit
                val resources = sixth as ResourceProvider
                val strings = resources.strings
                val onGenerate = fourth as () -> Unit
                val onSelect = fifth as (String) -> Unit
                val composer = o as l2.f0_2
                val changed = o1 as Int
                // The second argument is true unless the two low bits of changed are exactly 2.
                // For example, changed = 2 gives (2 and 3) = 2, so false with first argument 0;
                // changed = 3 gives true with first argument 1; changed = 0 gives true with first
                // argument 0. When the call returns false, only composer.S() runs and nothing
                // below is built.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val companion = c3.n_2.a
                    val paddedModifier = k1.c_2.A(companion, 14f)
                    val columnPolicy = k1.s_2.a(k1.i_2.g(10f), c3.b_2.d0, composer, 6)
                    // Long.hashCode folds the 64-bit composer.T into an Int by XORing its high and
                    // low 32 bits. The same fold is repeated for every nested block in this file.
                    val compositeHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    // Each layout block opens with a0(), takes one of the two node paths depending
                    // on composer.S, then passes the policy, locals, hash and materialized
                    // modifier to the c4.g_2 targets in a fixed order. The block is closed by a
                    // later p(true), so a0/p(true) calls must stay balanced.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(columnPolicy, composer, c4.g_2.f)
                    l2.q_2.B(locals, composer, c4.g_2.e)
                    l2.q_2.B(compositeHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    // The prompt text, the selected customer id and the customer list are all read
                    // from state on each run, so the fields and rows reflect whatever state was
                    // captured by the kind-1 constructor.
                    val prompt = state.contentPrompt
                    val selectedId = state.contentDraftCustomerId
                    val customers = state.customers
                    // The prompt field's label is built from FieldLabelLambda index 7 and the
                    // draft field's label from index 8. Its true, 0, 0 arguments differ from the
                    // false, 4, 2 passed to the details field below.
                    j3_2.a(
                        prompt, onPromptChange, x1_2.c(companion, 1.0f), false, null,
                        w2.i_2.d(-1361258934, FieldLabelLambda(resources, 7), composer), null,
                        null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464,
                    )
                    j3_2.a(
                        state.contentDetails, onDraftChange, x1_2.c(companion, 1.0f), false, null,
                        w2.i_2.d(-1992935501, FieldLabelLambda(resources, 8), composer), null, null, null, null, null,
                        null, false, 4, 2, null, null, composer, 1573248, 905969664, 7602104,
                    )
                    // Either way the generate button below is still emitted. An empty list only
                    // swaps the rows for a single message resolved from
                    // R.string.waic_no_customers_generate_general_content.
                    if (customers.isEmpty()) {
                        // Each X call in this branch is followed by p(false) on the same path; the
                        // outer X at the else branch is closed only after the whole loop.
                        composer.X(1247537891)
                        RadarScreensKt.EmptyMessage(
                            strings.resolve(arrayOf<Any>(), R.string.waic_no_customers_generate_general_content),
                            composer, 0,
                        )
                        composer.p(false)
                    } else {
                        composer.X(1247654575)
                        // Only the first four customers are offered for selection.
                        customers.take(4).forEachIndexed { index, customer ->
                            val displayName = RadarScreensKt.customerDisplayName(customer, composer)
                            // customerId is compared with contentDraftCustomerId twice, once for
                            // the label and once for the flag. If no id matches, every row gets an
                            // empty selectedLabel and isSelected false.
                            val customerId = customer.id
                            var companyName = customer.companyName
                            var selectedLabel = ""
                            // A null company becomes an empty string so that isBlank can run.
                            // Blank input, such as "" or "   ", is then replaced by
                            // resources.defaultCompanyText(), so a row never shows an empty
                            // company column.
                            if (companyName == null) {
                                companyName = ""
                            }
                            if (companyName.isBlank()) {
                                companyName = resources.defaultCompanyText()
                            }
                            if (customerId == selectedId) {
                                selectedLabel = strings.resolve(arrayOf<Any>(), R.string.waic_selected)
                            }
                            val isSelected = customerId == selectedId
                            // Uses the non-short-circuit or, so both checks run on every row.
                            // Changing it to || would skip the check on customer whenever the
                            // check on onSelect returns true.
                            val inputsChanged = composer.f(onSelect) or composer.h(customer)
                            var onClick = composer.M()
                            // A new ItemActionLambda bound to this row's customer is built and
                            // stored only when a check reported a change or the value read back
                            // equals l2.k_2.a. Otherwise the value returned by composer.M() is
                            // reused as the click handler.
                            if (inputsChanged || onClick == l2.k_2.a) {
                                onClick = ItemActionLambda(onSelect, customer, 1)
                                composer.h0(onClick)
                            }
                            // The stored click value is cast to () -> Unit, so anything stored
                            // there must be a no-argument function or the row fails at the cast.
                            RadarScreensKt.RadarRow(
                                displayName, companyName, selectedLabel, isSelected, null, onClick as () -> Unit,
                                composer, 0, 16,
                            )
                            // Dividers go only between rows. With six customers, take(4) gives
                            // lastIndex 3, so dividers follow indices 0, 1 and 2 but not 3; with
                            // one customer, no divider is drawn. Both arms still open and close an
                            // X group so the group count stays the same.
                            if (index != customers.take(4).lastIndex) {
                                composer.X(226021416)
                                SettingsComponents.ListDivider(0, composer)
                                composer.p(false)
                            } else {
                                composer.X(226087725)
                                composer.p(false)
                            }
                        }
                        composer.p(false)
                    }
                    // The button width comes from the same x1_2.c(companion, 1.0f) as the fields.
                    // Its label uses ButtonLabelLambda index 16 and its colour value is read from
                    // l4_2.a as k4_2.b.
                    w3_2.b(
                        onGenerate, x1_2.c(companion, 1.0f), false, (composer.j(l4_2.a) as k4_2).b, null, null, null,
                        null, w2.i_2.d(1191042740, ButtonLabelLambda(resources, 16), composer), composer, 805306416, 500,
                    )
                    // Matches the a0() that opened the padded column at the start of this branch.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Same column and button layout as kind 1 but without customer rows. The prompt label
            // is the shared RadarScreensKt.promptLabel instead of a built lambda, and the prompt
            // and details values come straight from the first and fifth slots, not from a state
            // object.
            2 -> {
                val prompt = first as String
                val onPromptChange = second as (String) -> Unit
                val details = fifth as String
                val onDetailsChange = third as (String) -> Unit
                val onGenerate = fourth as () -> Unit
                val resources = sixth as ResourceProvider
                val composer = o as l2.f0_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val companion = c3.n_2.a
                    val paddedModifier = k1.c_2.A(companion, 14f)
                    val columnPolicy = k1.s_2.a(k1.i_2.g(10f), c3.b_2.d0, composer, 6)
                    val compositeHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = c3.a_2.c(paddedModifier, composer)
                    val nodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(columnPolicy, composer, c4.g_2.f)
                    l2.q_2.B(locals, composer, c4.g_2.e)
                    l2.q_2.B(compositeHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    j3_2.a(
                        prompt, onPromptChange, x1_2.c(companion, 1.0f), false, null, RadarScreensKt.promptLabel, null,
                        null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464,
                    )
                    // The details label uses FieldLabelLambda index 9, unlike index 8 in kind 1.
                    // This field passes true, 0, 0 like the prompt field, whereas kind 1's details
                    // field passes false, 4, 2.
                    j3_2.a(
                        details, onDetailsChange, x1_2.c(companion, 1.0f), false, null,
                        w2.i_2.d(1241073881, FieldLabelLambda(resources, 9), composer), null, null, null, null, null,
                        null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464,
                    )
                    // Button label index 18 here against 16 in kind 1 is the only difference
                    // between the two generate buttons.
                    w3_2.b(
                        onGenerate, x1_2.c(companion, 1.0f), false, (composer.j(l4_2.a) as k4_2).b, null, null, null,
                        null, w2.i_2.d(553309594, ButtonLabelLambda(resources, 18), composer), composer, 805306416, 500,
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Unlike kinds 1, 2 and 4, this branch ignores o1 and does no skip check of its own
            // before delegating.
            3 -> {
                val state = first as BusinessUiState
                val customers = fourth as Set<*>
                val onSelect = second as (CustomerProfileRecord) -> Unit
                val onDetail = third as (CustomerProfileRecord) -> Unit
                val onContact = fifth as (CustomerProfileRecord) -> Unit
                val modifier = sixth as c3.q_2
                val composer = o as l2.f0_2
                RadarScreensKt.CustomerList(
                    state, customers, onSelect, onDetail, onContact, modifier, composer, l2.q_2.D(199681),
                )
            }
            // Kind 4 builds a customer card. The slots hold the description text, the customer
            // record, the resources, two action callbacks and a caption, in the order the kind-4
            // constructor stores them.
            4 -> {
                val description = first as String
                val customer = second as CustomerProfileRecord
                val resources = third as ResourceProvider
                val onLeadingAction = fourth as () -> Unit
                val onTrailingAction = fifth as () -> Unit
                val caption = sixth as String
                val composer = o as l2.f0_2
                val changed = o1 as Int
                val centerVertically = c3.b_2.a0
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                // Same test as in kinds 1 and 2, split into named values: changed = 6 gives
                // skipBit 0 and shouldCompose false, since 6 and 3 is 2.
                if (composer.P(skipBit, shouldCompose)) {
                    val spacing = 10f
                    val companion = c3.n_2.a
                    val cardModifier = k1.c_2.B(companion, 12f, spacing)
                    val columnArrangement = k1.i_2.g(7f)
                    val startAlignment = c3.b_2.d0
                    val columnPolicy = k1.s_2.a(columnArrangement, startAlignment, composer, 6)
                    val compositeHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = c3.a_2.c(cardModifier, composer)
                    val nodeFactory = c4.g_2.b
                    // This branch has five a0() calls and five p(true) calls. The actions row is
                    // opened after the details column closes and is followed by two p(true) calls,
                    // so the actions sit inside the header row. The footer row and the description
                    // text sit directly in the outer card column.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = c4.g_2.f
                    l2.q_2.B(columnPolicy, composer, setPolicy)
                    val setLocals = c4.g_2.e
                    l2.q_2.B(locals, composer, setLocals)
                    val setHash = c4.g_2.g
                    l2.q_2.B(compositeHash, composer, setHash)
                    val updateHook = c4.g_2.h
                    l2.q_2.x(composer, updateHook)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(materialized, composer, setModifier)
                    // The header, actions and footer rows pass 54 as their last argument where the
                    // columns pass 6. Keep the value that matches each block when moving code
                    // between them.
                    val headerPolicy = s1_2.a(k1.i_2.g(spacing), centerVertically, composer, 54)
                    val headerHash = java.lang.Long.hashCode(composer.T)
                    val headerLocals = composer.l()
                    val headerModifier = c3.a_2.c(companion, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(headerPolicy, composer, setPolicy)
                    l2.q_2.B(headerLocals, composer, setLocals)
                    // applyCompositeHash is given the same setHash and updateHook targets that the
                    // outer card block passes to separate l2.q_2.B and l2.q_2.x calls.
                    BuilderAppender.applyCompositeHash(headerHash, composer, setHash, composer, updateHook)
                    l2.q_2.B(headerModifier, composer, setModifier)
                    CustomerCards.CustomerAvatar(customer, null, 0.0f, composer, 0, 6)
                    // The check only guards this local weight. The modifier below is built from
                    // its own literal 1.0f, so changing weight does not change the layout.
                    val weight: Double = 1.0
                    if (!(weight > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = d1_2(1.0f, true)
                    val detailsPolicy = k1.s_2.a(k1.i_2.g(4f), startAlignment, composer, 6)
                    val detailsHash = java.lang.Long.hashCode(composer.T)
                    val detailsLocals = composer.l()
                    val detailsModifier = c3.a_2.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(detailsPolicy, composer, setPolicy)
                    l2.q_2.B(detailsLocals, composer, setLocals)
                    BuilderAppender.applyCompositeHash(detailsHash, composer, setHash, composer, updateHook)
                    l2.q_2.B(detailsModifier, composer, setModifier)
                    CustomerCards.CustomerName(customer, null, composer, 0, 2)
                    // The subtitle joins the company and usual lead type. Company "A" with a null
                    // lead type gives "A"; "A" and "B" give "A / B". If both are null or blank,
                    // the joined text is empty and the waic_company_and_role_missing string is
                    // shown.
                    val companyName = customer.companyName
                    val companyText = companyName ?: ""
                    val leadType = customer.usualLeadType
                    val parts = listOf(companyText, leadType ?: "")
                    val nonBlankParts = ArrayList<String>()
                    for (part in parts) {
                        if (!part.isBlank()) {
                            nonBlankParts.add(part)
                        }
                    }
                    val joined = nonBlankParts.joinToString(" / ")
                    val companyAndRole = if (joined.isBlank()) {
                        resources.strings.resolve(arrayOf<Any>(), R.string.waic_company_and_role_missing)
                    } else {
                        joined
                    }
                    val typographyLocal = v5_2.a
                    val bodyStyle = (composer.j(typographyLocal) as u5_2).n
                    val colorSchemeLocal = u0_2.a
                    i5.b(
                        companyAndRole, null, (composer.j(colorSchemeLocal) as t0_2).s, 0L, null, 0L, null, 0L, 2,
                        false, 1, 0, bodyStyle, composer, 0, 24960, 110586,
                    )
                    // Closes the details column opened after the avatar, so the name and subtitle
                    // stay stacked beside it.
                    composer.p(true)
                    val chipSpacing = 6f
                    // The actions row aligns with c3.b_2.b0 instead of the centerVertically value
                    // used by the header and footer rows.
                    val actionsPolicy = s1_2.a(k1.i_2.g(chipSpacing), c3.b_2.b0, composer, 54)
                    val actionsHash = java.lang.Long.hashCode(composer.T)
                    val actionsLocals = composer.l()
                    val actionsModifier = c3.a_2.c(companion, composer)
                    val rowNodeFactory = c4.g_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(rowNodeFactory)
                    } else {
                        composer.k0()
                    }
                    val rowSetPolicy = c4.g_2.f
                    l2.q_2.B(actionsPolicy, composer, rowSetPolicy)
                    val rowSetLocals = c4.g_2.e
                    l2.q_2.B(actionsLocals, composer, rowSetLocals)
                    val rowSetHash = c4.g_2.g
                    l2.q_2.B(actionsHash, composer, rowSetHash)
                    val rowUpdateHook = c4.g_2.h
                    l2.q_2.x(composer, rowUpdateHook)
                    val rowSetModifier = c4.g_2.d
                    l2.q_2.B(actionsModifier, composer, rowSetModifier)
                    CustomerCards.LeadingActionButton(onLeadingAction, composer, 0)
                    CustomerCards.TrailingActionButton(onTrailingAction, composer, 0)
                    // The medal's score comes from CustomerCards.leadScore for the same customer
                    // shown in the avatar and name, so all four parts of the header describe one
                    // record.
                    LeadScoreMedalKt.LeadScoreMedal(CustomerCards.leadScore(customer), 0.0f, composer, 0)
                    composer.p(true)
                    // The second close ends the header row opened before the avatar. Removing
                    // either of the two closes would leave the footer nested inside the header.
                    composer.p(true)
                    val fullWidth = x1_2.c(companion, 1.0f)
                    // The footer row reuses the row node factory and setter targets captured for
                    // the actions row. It is full width, and the chips take the remaining space
                    // through a weight modifier of 1.0f.
                    val footerPolicy = s1_2.a(k1.i_2.g(8f), centerVertically, composer, 54)
                    val footerHash = java.lang.Long.hashCode(composer.T)
                    val footerLocals = composer.l()
                    val footerModifier = c3.a_2.c(fullWidth, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(rowNodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(footerPolicy, composer, rowSetPolicy)
                    l2.q_2.B(footerLocals, composer, rowSetLocals)
                    BuilderAppender.applyCompositeHash(footerHash, composer, rowSetHash, composer, rowUpdateHook)
                    l2.q_2.B(footerModifier, composer, rowSetModifier)
                    if (!(weight > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    k1.c_2.a(
                        d1_2(1.0f, true), k1.i_2.g(chipSpacing), k1.i_2.g(5f), null, 0, 0,
                        w2.i_2.d(954228635, CustomerChipsLambda(customer, 1), composer), composer, 1573296,
                    )
                    // The caption style is typography field o, while the subtitle and description
                    // use field n. The caption also passes 0 where those two pass 2 in the same
                    // argument position.
                    val captionModifier = k1.c_2.E(companion, 0.0f, 2f, 0.0f, 0.0f, 13)
                    val captionStyle = (composer.j(typographyLocal) as u5_2).o
                    i5.b(
                        caption, captionModifier, (composer.j(colorSchemeLocal) as t0_2).s, 0L, null, 0L, null, 0L,
                        0, false, 1, 0, captionStyle, composer, 48, 24576, 114680,
                    )
                    // Closes the footer row; the description after it is laid out in the card
                    // column.
                    composer.p(true)
                    val descriptionStyle = (composer.j(typographyLocal) as u5_2).n
                    i5.b(
                        description, null, (composer.j(colorSchemeLocal) as t0_2).s, 0L, null, 0L, null, 0L, 2,
                        false, 1, 0, descriptionStyle, composer, 0, 24960, 110586,
                    )
                    // Matches the first a0() of this branch and closes the card column.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            // Here the String values sit in first, fourth and sixth and the callbacks in second,
            // third and fifth. This layout matches the kind-5 constructor, not the order of the
            // editor's parameters.
            5 -> {
                val name = first as String
                val company = fourth as String
                val role = sixth as String
                val onNameChange = second as (String) -> Unit
                val onCompanyChange = third as (String) -> Unit
                val onRoleChange = fifth as (String) -> Unit
                val composer = o as l2.f0_2
                CustomerCards.CustomerFieldsEditor(
                    name, company, role, onNameChange, onCompanyChange, onRoleChange, composer, l2.q_2.D(1),
                )
            }
            else -> {
                // Reached only by kind 6 among the constructor-set values. Any other kind outside
                // 0 to 5 would also land here and fail at the WorkspaceViewModel cast.
                val workspace = first as WorkspaceViewModel
                val inbox = second as InboxState
                val shortcut = third as ShortcutAction
                val onPrimaryClick = fourth as () -> Unit
                val onSecondaryClick = fifth as () -> Unit
                val onTertiaryClick = sixth as () -> Unit
                val composer = o as l2.f0_2
                DashboardComposablesKt.DashboardShortcuts(
                    workspace, inbox, shortcut, onPrimaryClick, onSecondaryClick, onTertiaryClick, composer,
                    l2.q_2.D(1),
                )
            }
        }
        // Reached by kinds 0, 3, 5 and the else branch; the layout-building kinds have already
        // returned.
        return Unit
    }

    constructor(
        state: BusinessUiState,
        onPromptChange: (String) -> Unit,
        onDraftChange: (String) -> Unit,
        resources: ResourceProvider,
        onGenerate: () -> Unit,
        onSelect: (String) -> Unit,
    ) {
        // Kind 1 keeps resources in sixth and onGenerate in fourth. Branch 1 reads the same slots
        // and later pairs onSelect from fifth with each customer row.
        kind = 1
        first = state
        second = onPromptChange
        third = onDraftChange
        sixth = resources
        fourth = onGenerate
        fifth = onSelect
    }

    constructor(
        state: SessionUiState,
        onTitleChange: (String) -> Unit,
        onDetailsChange: (String) -> Unit,
        onNotesChange: (String) -> Unit,
        onSubmit: () -> Unit,
        modifier: c3.q_2,
        flags: Int,
    ) {
        // The kind-0 branch casts fourth back to () -> Unit for onSubmit and fifth to the notes
        // callback, matching these assignments.
        kind = 0
        first = state
        second = onTitleChange
        third = onDetailsChange
        fifth = onNotesChange
        fourth = onSubmit
        sixth = modifier
    }

    constructor(
        workspace: WorkspaceViewModel,
        inbox: InboxState,
        shortcut: ShortcutAction,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onTertiaryClick: () -> Unit,
        flags: Int,
    ) {
        // This is the only constructor that sets kind to 6, which is how invoke's else branch is
        // reached.
        kind = 6
        first = workspace
        second = inbox
        third = shortcut
        fourth = onPrimaryClick
        fifth = onSecondaryClick
        sixth = onTertiaryClick
    }

    constructor(
        name: String,
        company: String,
        role: String,
        onNameChange: (String) -> Unit,
        onCompanyChange: (String) -> Unit,
        onRoleChange: (String) -> Unit,
        flags: Int,
    ) {
        // Stores the three strings in first, fourth and sixth; branch 5 relies on exactly these
        // slots for name, company and role.
        kind = 5
        first = name
        fourth = company
        sixth = role
        second = onNameChange
        third = onCompanyChange
        fifth = onRoleChange
    }

    constructor(
        prompt: String,
        onPromptChange: (String) -> Unit,
        details: String,
        onDetailsChange: (String) -> Unit,
        onGenerate: () -> Unit,
        resources: ResourceProvider,
    ) {
        // details goes into fifth and onGenerate into fourth, as branch 2 expects.
        kind = 2
        first = prompt
        second = onPromptChange
        fifth = details
        third = onDetailsChange
        fourth = onGenerate
        sixth = resources
    }

    constructor(
        description: String,
        customer: CustomerProfileRecord,
        resources: ResourceProvider,
        onLeadingAction: () -> Unit,
        onTrailingAction: () -> Unit,
        caption: String,
    ) {
        // Slots are filled in parameter order here, so the kind-4 branch reads first through sixth
        // as description, customer, resources, leading action, trailing action and caption.
        kind = 4
        first = description
        second = customer
        third = resources
        fourth = onLeadingAction
        fifth = onTrailingAction
        sixth = caption
    }
}
