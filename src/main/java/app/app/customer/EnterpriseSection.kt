/*
 * Draws the enterprise block of a customer profile in two stages, chosen by kind. Kind 0 takes a
 * kind-1 copy of itself, holding the same model, state, callback and resources, wraps it in a
 * remembered composable lambda and hands it to SectionComponents.section. Kind 1 emits a row node
 * whose single child is a weighted column holding the section header and the category label,
 * closes both nodes, and then adds an action row wired to a remembered state callback and a
 * remembered SaveAction. The profile model feeds the action row and the save action, while
 * categoryModel supplies only the shown category.
 */
package app.customer

import actions.SaveAction
import checks.Preconditions
import compose.ComposableLambdas
import forms.StateLambda
import helpers.NodeHelpers
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.WeightModifier
import locale.ResourceProvider
import material.ColorLocals
import material.ColorScheme
import material.Texts
import material.Typography
import material.TypographyLocals
import node.NodeOps
import profile.ProfileModel
import app.state2.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import runtime.NodeUpdater
import sections.SectionComponents
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

/**
 * kind 0 builds the outer section wrapper and any other value builds the inner content; both are
 * invoked with scope, composer and change flags.
 */
class EnterpriseSection(
    val model: ProfileModel,
    val state: MutableState,
    val onAction: Function1<Any?, Any?>,
    val resources: ResourceProvider,
    val categoryModel: ProfileModel,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The inner content is passed as a kind-1 instance registered under the fixed
                    // key 289283325, with flag word 6.
                    SectionComponents.section(
                        ComposableLambdas.remember(
                            289283325,
                            EnterpriseSection(model, state, onAction, resources, categoryModel, 1),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val parametersChanged = (changed and 0x11) != 16
                val executeFlag = changed and 1
                val applier = composer.applier
                if (composer.shouldExecute(executeFlag, parametersChanged)) {
                    // Row: measure policy, locals, key hash and modifier of the emitted node
                    val rowAlignment = Alignments.rowVertical
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, rowAlignment, composer, 48)
                    // The key hash is read here, before the row node starts, and read again for
                    // the column after the row has started, so each node gets the value current at
                    // its own position.
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = Modifiers.materialize(EmptyModifier, composer)
                    val factory = NodeOps.constructor
                    // Starts a node that is created from the factory while the composer is
                    // inserting, or reused on recomposition; each start is matched by one of the
                    // composer.end(true) calls below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // The measure policy, locals, key hash and modifier are applied in this order
                    // to the node just started, and the keyHashUpdate step runs after the key hash
                    // is set.
                    NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
                    val setCompositionLocals = NodeOps.setCompositionLocals
                    NodeUpdater.set(rowLocals, composer, setCompositionLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    NodeUpdater.set(rowKeyHash, composer, setKeyHash)
                    val keyHashUpdate = NodeOps.keyHashUpdate
                    NodeUpdater.update(composer, keyHashUpdate)
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(rowModifier, composer, setModifier)
                    // Checks the weight used for WeightModifier below; with the literal 1.0f the
                    // check passes and fail is not reached.
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Column filling the remaining width of the row
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.top, Alignments.columnHorizontal, composer, 0
                    )
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = Modifiers.materialize(weight, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                    NodeUpdater.set(columnLocals, composer, setCompositionLocals)
                    // Combines the separate set-key-hash and update steps used for the row into
                    // one call.
                    NodeHelpers.setKeyHashAndUpdate(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    NodeUpdater.set(columnModifier, composer, setModifier)
                    // The header text comes from resources.enterpriseLabel, and the label beneath
                    // it from categoryModel's category.
                    SectionComponents.header(resources.enterpriseLabel(), composer, 0)
                    val label = ProfileOptions.categoryLabel(categoryModel.category, composer)
                    // Style and colour are read from the typography and colour-scheme locals at
                    // this position in the composition.
                    val style = (composer.consume(TypographyLocals.local) as Typography).style
                    Texts.text(
                        label, null, (composer.consume(ColorLocals.local) as ColorScheme).labelColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, style, composer,
                        0, 0, 131066
                    )
                    // The first end closes the column and the second closes the row, in reverse
                    // order of their starts, so the action row below is emitted after the row, not
                    // inside it.
                    composer.end(true)
                    composer.end(true)
                    val stateHolder = state
                    // The state callback is rebuilt only when the state holder changed or nothing
                    // was remembered yet; StateLambda gets the holder and the int 22.
                    val stateChanged = composer.changed(stateHolder)
                    var stateCallback = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (stateChanged || stateCallback === empty) {
                        stateCallback = StateLambda(stateHolder, 22)
                        composer.updateRememberedValue(stateCallback)
                    }
                    val onStateChange = stateCallback as Function1<Any?, Any?>
                    val profile = model
                    val profileChanged = composer.changedInstance(profile)
                    val callback = onAction
                    // The save action is keyed on both the model instance and onAction, so
                    // replacing either gives a new SaveAction; the two remembered values are read
                    // in this fixed order on every pass.
                    val anyChanged = profileChanged or composer.changed(callback)
                    var saveAction = composer.rememberedValue()
                    if (anyChanged || saveAction === empty) {
                        saveAction = SaveAction(profile, callback)
                        composer.updateRememberedValue(saveAction)
                    }
                    // The same profile model goes to the action row and into the save action it
                    // triggers.
                    ProfileComponents.actionRow(profile, onStateChange, saveAction as Function0<Any?>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
