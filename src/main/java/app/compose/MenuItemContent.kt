/*
 * Supplies the body of one lazy-list item as a three-argument function that, given a composer and
 * an Int of changed bits, produces either a titled customer-channel section or an editor chosen by
 * the EditTarget ordinal. Each constructor fixes kind and stores the objects that invoke later
 * casts back. subject, data and callback change type with kind, while the four l2.v0_2 states,
 * onAction and strings serve both branches. Editor callbacks are SetValueLambda or
 * DraftChangeAction objects, reused between invocations through composer.M and composer.h0 until a
 * watched input reports a change. Invoke always returns Unit.
 */
package app.compose

import com.ralmelor.waic.android.R
import editing.EditDraft
import editing.EditFieldContent
import editing.EditOptions
import editing.EditTarget
import editing.EditingComposables
import app.compose.SetValueLambda
import model.CustomerChannel
import resources.ResourceProvider
import state.ChannelState

/**
 * Lazy list item content. Kind 0 shows the customer channel section,
 * kind 1 shows the editor for the current [EditTarget].
 */
class MenuItemContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 for the channel section and any other value for the editor;
     * the two constructors set only 0 or 1.
     */
    val kind: Int
    /**
     * Holds a CustomerChannel when kind is 0 and an EditTarget otherwise; invoke casts it without
     * a check, so a mismatched pairing throws ClassCastException.
     */
    val subject: Any?
    val firstState: l2.v0_2
    /**
     * Holds a ChannelState for kind 0 and an EditDraft for kind 1, and callback pairs with it as a
     * Function2 or an (EditDraft) -> Unit; both are cast as unchecked as subject.
     */
    val data: Any?
    val callback: Function<*>
    /**
     * Forwarded to CustomerChannelContent in kind 0, and to twoFieldEditor for ordinal 12 in kind
     * 1.
     */
    val onAction: () -> Unit
    /**
     * secondState through fourthState feed the three-field editor for ordinal 11, which reads each
     * value as a String, and go unchanged into CustomerChannelContent in kind 0.
     */
    val secondState: l2.v0_2
    val thirdState: l2.v0_2
    val fourthState: l2.v0_2
    /**
     * Its resolver supplies the section title, and the provider itself is passed into the nested
     * content objects.
     */
    val strings: ResourceProvider

    /**
     * Builds an editor item: target becomes subject, draft becomes data and onDraftChange becomes
     * callback, matching the casts in the kind 1 branch.
     */
    constructor(
        strings: ResourceProvider,
        draft: EditDraft,
        target: EditTarget,
        firstState: l2.v0_2,
        secondState: l2.v0_2,
        thirdState: l2.v0_2,
        fourthState: l2.v0_2,
        onAction: () -> Unit,
        onDraftChange: (EditDraft) -> Unit,
    ) {
        kind = 1
        subject = target
        this.firstState = firstState
        data = draft
        callback = onDraftChange
        this.onAction = onAction
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.strings = strings
    }

    /**
     * Neither branch reads scope; p2 must be an l2.f0_2 and p3 an Int. Both branches gate on the
     * same test: changed = 16 gives P (0, false) because 16 and 0x11 is 16, while changed = 17
     * gives (1, true). When P returns false, only composer.S() runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val channel = subject as CustomerChannel
                val channelState = data as ChannelState
                val onChange = callback as Function2<*, *, *>
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val resources = strings
                    // The title comes from R.string.waic_customer_channel with no format
                    // arguments. The body is a CustomerChannelContent built from every stored
                    // field and wrapped by w2.i_2.d under a fixed key.
                    Sections.titledSection(
                        resources.resolver.getString(emptyArray<Any>(), R.string.waic_customer_channel),
                        w2.i_2.d(
                            491880594,
                            CustomerChannelContent(
                                resources,
                                channelState,
                                firstState,
                                secondState,
                                thirdState,
                                fourthState,
                                onAction,
                                onChange,
                                channel,
                            ),
                            composer,
                        ),
                        composer,
                        384,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val target = subject as EditTarget
                val draft = data as EditDraft
                val onDraftChange = callback as (EditDraft) -> Unit
                val composer = p2 as l2.f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Ordinal 2 goes to the option picker, and 7, 8 and 10 reach the shared panel
                    // after the when. 11 and 12 have their own editors, and any other ordinal
                    // takes the else panel. For example, ordinal 9 builds EditFieldContent with
                    // final argument 0, while ordinal 7 builds it with 1.
                    val ordinal = target.ordinal
                    val state = firstState
                    // composer.M() is compared against this object by identity. A match, or a
                    // change that composer.f reports for the watched input, builds a fresh
                    // callback and hands it to composer.h0; otherwise the object from M is reused.
                    val empty: l2.d_2 = l2.k_2.a
                    if (ordinal != 2) {
                        val resources = strings
                        if (ordinal != 7 && ordinal != 8) {
                            // Every arm except 10 returns from invoke, so only ordinal 10 falls
                            // out of this when to the panel below.
                            when (ordinal) {
                                // Uses the same panel as ordinals 7 and 8 below.
                                10 -> {}
                                11 -> {
                                    // Each arm opens with its own X key and closes with
                                    // composer.p(false) before returning.
                                    composer.X(-1568112617)
                                    val second = secondState
                                    // All three values are cast to String, so a state holding
                                    // another type throws here.
                                    val value = second.value as String
                                    val third = thirdState
                                    val value1 = third.value as String
                                    val fourth = fourthState
                                    val value2 = fourth.value as String
                                    // Each setter is cached on its own and rebuilt only when
                                    // composer.f reports a change for its own state, so one
                                    // state's change leaves the other two setters in place.
                                    val secondChanged = composer.f(second)
                                    var onSecondChange = composer.M()
                                    if (secondChanged || onSecondChange === empty) {
                                        onSecondChange = SetValueLambda(second, 7)
                                        composer.h0(onSecondChange)
                                    }
                                    val onSecond = onSecondChange as (String) -> Unit
                                    val thirdChanged = composer.f(third)
                                    var onThirdChange = composer.M()
                                    if (thirdChanged || onThirdChange === empty) {
                                        onThirdChange = SetValueLambda(third, 0)
                                        composer.h0(onThirdChange)
                                    }
                                    val onThird = onThirdChange as (String) -> Unit
                                    val fourthChanged = composer.f(fourth)
                                    var onFourthChange = composer.M()
                                    if (fourthChanged || onFourthChange === empty) {
                                        onFourthChange = SetValueLambda(fourth, 1)
                                        composer.h0(onFourthChange)
                                    }
                                    EditingComposables.threeFieldEditor(
                                        value,
                                        value1,
                                        value2,
                                        onSecond,
                                        onThird,
                                        onFourthChange as (String) -> Unit,
                                        composer,
                                        0,
                                    )
                                    composer.p(false)
                                    return Unit
                                }
                                12 -> {
                                    composer.X(-1568125773)
                                    val primary = draft.primaryText
                                    val secondary = draft.secondaryText
                                    // Uses or rather than ||, so composer.f runs for both the
                                    // callback and the draft on every pass; a change in either
                                    // rebuilds DraftChangeAction around the current draft.
                                    val draftChanged = composer.f(onDraftChange) or composer.f(draft)
                                    var onSave = composer.M()
                                    if (draftChanged || onSave === empty) {
                                        onSave = DraftChangeAction(onDraftChange, draft)
                                        composer.h0(onSave)
                                    }
                                    EditingComposables.twoFieldEditor(
                                        primary,
                                        secondary,
                                        onSave as (String, String) -> Unit,
                                        onAction,
                                        composer,
                                        0,
                                    )
                                    composer.p(false)
                                    return Unit
                                }
                                else -> {
                                    // EditFieldContent gets final argument 0 here, against 1 in
                                    // the shared panel after the when.
                                    composer.X(-1568099130)
                                    EditingComposables.editorPanel(
                                        w2.i_2.d(-1090203808, EditFieldContent(target, resources, state, 0), composer),
                                        composer,
                                        6,
                                    )
                                    composer.p(false)
                                    return Unit
                                }
                            }
                        }
                        // Reached for ordinals 7, 8 and 10. Unlike the arms above, it ends at the
                        // shared return Unit instead of returning early.
                        composer.X(-1568142121)
                        EditingComposables.editorPanel(
                            w2.i_2.d(1627563520, EditFieldContent(target, resources, state, 1), composer),
                            composer,
                            6,
                        )
                        composer.p(false)
                    } else {
                        composer.X(-1568154155)
                        // The options come from EditOptions.load, and the current choice is
                        // firstState's value read as a String.
                        val options: List<*> = EditOptions.load(composer)
                        val value = state.value as String
                        val stateChanged = composer.f(state)
                        var onSelect = composer.M()
                        if (stateChanged || onSelect === empty) {
                            onSelect = SetValueLambda(state, 6)
                            composer.h0(onSelect)
                        }
                        EditingComposables.optionPicker(options, value, onSelect as (String) -> Unit, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }

    /**
     * Builds a channel-section item: channel becomes subject, channelState becomes data and
     * onChange becomes callback, the types the kind 0 branch casts back.
     */
    constructor(
        strings: ResourceProvider,
        channelState: ChannelState,
        firstState: l2.v0_2,
        secondState: l2.v0_2,
        thirdState: l2.v0_2,
        fourthState: l2.v0_2,
        onAction: () -> Unit,
        onChange: Function2<*, *, *>,
        channel: CustomerChannel,
    ) {
        kind = 0
        this.strings = strings
        subject = channel
        data = channelState
        this.onAction = onAction
        callback = onChange
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
    }
}
