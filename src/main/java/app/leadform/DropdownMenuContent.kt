/*
 * Renders one of three composable slots when invoked with a scope, a Composer and a changed-flags
 * Int, choosing the slot by kind. Each constructor fixes kind and stores its arguments in the
 * shared untyped fields, whose meaning depends on kind. Kind 0 builds one menu item per string,
 * each with its own remove lambda. Kind 1 forwards a business state and four callbacks to
 * ChatComposables.composeChatMessage. Kind 2 emits a full-width row holding two buttons driven by
 * three MutableState2 values. Callbacks are cached through rememberedValue/updateRememberedValue
 * and rebuilt only when a compared input changes; a skipped pass goes to skipToGroupEnd.
 */
package app.leadform

import app.compose.ActionDispatcher
import app.compose.ChatComposables
import app.model.UserSummary
import app.state.BusinessUiState
import app.state2.ComposeHelpers
import app.state2.Composer
import app.state2.ComposerConstants
import app.state2.MutableState2

import border.BorderBuilder

import lambdas.ComposableLambdas

import layout.DialogScope
import layout.LayoutRowFactory
import layout.LayoutSizes
import layout.PaddingValues
import layout.SizeModifiers
import layout.WeightModifiers

import lazylayout.LayoutScope

import material.ButtonComposables
import material.LocalTypography
import material.MenuItems
import material.ThemeColors
import material.ThemeKey
import material.ThemeSpacing

import node.ComposerKeys

import resources.ResourceProvider

import ui.AlignmentCompanion
import ui.ModifierCompanion
import ui.ModifierFactory

class DropdownMenuContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the constructors set this: 0 from the list constructor, 1 from the BusinessUiState one
     * and 2 from the UserSummary one. invoke treats any value other than 0 or 1 as kind 2.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the item list for kind 0, the BusinessUiState for kind 1 and the UserSummary for kind
     * 2; invoke casts it back to that type.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val resourceProvider: ResourceProvider

    /**
     * firstHandler, secondHandler, stateHolder and extra are untyped slots whose roles change by
     * kind. For kind 0 they hold the select handler, the remove handler, the selected
     * MutableState2 and the remove description. For kind 1 they hold the item, chat, modify and
     * delete callbacks. For kind 2 they hold the second state, the third state, the first state
     * and the confirm callback. The constructors and invoke must keep this mapping in step.
     */
    @JvmField
    val firstHandler: Any?

    @JvmField
    val secondHandler: Any?

    @JvmField
    val stateHolder: Any?

    @JvmField
    val extra: Any?

    constructor(
        state: BusinessUiState,
        resourceProvider: ResourceProvider,
        onItemClick: Function1<*, *>,
        onChatClick: Function0<*>,
        onItemModify: Function0<*>,
        onItemDelete: Function0<*>
    ) {
        // Kind 1 stores its four callbacks in firstHandler, secondHandler, stateHolder and extra
        // in argument order, which is the order branch 1 of invoke reads them back.
        kind = 1
        subject = state
        this.resourceProvider = resourceProvider
        firstHandler = onItemClick
        secondHandler = onChatClick
        stateHolder = onItemModify
        extra = onItemDelete
    }

    /**
     * p1 is the layout scope, which is cast but not otherwise used; p2 is the Composer and p3 the
     * changed-flags Int. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val items = subject as List<String>
                val onSelectItem = firstHandler as Function1<*, *>
                val selectedState = stateHolder as MutableState2<*>
                val onRemoveItem = secondHandler as Function1<*, *>
                val removeDescription = extra as String
                val scopeType = p1 as DialogScope
                val composerInstance = p2 as Composer
                val changedInt = p3 as Int
                // shouldExecute receives bit 0 of the flags and whether bits 0 and 4 differ from
                // the pattern 16. For example, changedInt 16 gives (0, false) and 17 gives (1,
                // true). When it returns false, the branch only calls skipToGroupEnd.
                if (composerInstance.shouldExecute(changedInt and 1, (changedInt and 17) != 16)) {
                    // Items are emitted in list order, and each iteration calls rememberedValue
                    // exactly once. The cached callbacks therefore line up with items by position,
                    // and a reordered list compares a slot against a different item and rebuilds
                    // it.
                    for (item in items) {
                        val horizontal = 14f
                        val vertical = 8f
                        // The same 14/8 values go into the horizontal, vertical, horizontal,
                        // vertical argument positions, and a new PaddingValues is built for every
                        // item.
                        val padding = PaddingValues(horizontal, vertical, horizontal, vertical)
                        // The item string is wrapped in ComposableContentLambda variant 1, which
                        // becomes the first argument of menuItem.
                        val content = ComposableLambdas.composableLambda(-1045017227, ComposableContentLambda(item, 1), composerInstance)
                        // Using `or` instead of `||` makes both changed calls run on every pass,
                        // so the item is still compared when the handler has already changed.
                        val changed = composerInstance.changed(onSelectItem) or composerInstance.changed(item)
                        var onClick = composerInstance.rememberedValue()
                        // The callback is rebuilt when the handler or the item changed, or when
                        // the slot still holds ComposerConstants.empty, as on the first pass.
                        // Otherwise the stored ResetCallback is reused.
                        if (changed || onClick === ComposerConstants.empty) {
                            // ResetCallback captures the select handler, this item and
                            // selectedState; its last argument selects variant 0.
                            onClick = ResetCallback(onSelectItem, item, selectedState, 0)
                            composerInstance.updateRememberedValue(onClick)
                        }
                        // The fourth argument binds the remove handler, this item, selectedState,
                        // resourceProvider and removeDescription into a ComposeContentLambda, so
                        // each row's lambda carries that row's own item.
                        MenuItems.menuItem(
                            content,
                            onClick as Function0<*>,
                            null,
                            ComposableLambdas.composableLambda(
                                583092721,
                                ComposeContentLambda(onRemoveItem, item, selectedState, resourceProvider, removeDescription),
                                composerInstance
                            ),
                            false,
                            null,
                            padding,
                            composerInstance,
                            12607494
                        )
                    }
                } else {
                    composerInstance.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1 only forwards its inputs: the state, resourceProvider and four callbacks go
            // to composeChatMessage unchanged with a changed value of 0, and nothing is remembered
            // here.
            1 -> {
                val state = subject as BusinessUiState
                val onItemClick = firstHandler as Function1<*, *>
                val onChatClick = secondHandler as Function0<*>
                val onItemModify = stateHolder as Function0<*>
                val onItemDelete = extra as Function0<*>
                val columnScopeType = p1 as LayoutScope
                val composerInstance = p2 as Composer
                val changedInt = p3 as Int
                if (composerInstance.shouldExecute(changedInt and 1, (changedInt and 17) != 16)) {
                    ChatComposables.composeChatMessage(
                        state,
                        resourceProvider,
                        onItemClick,
                        onChatClick,
                        onItemModify,
                        onItemDelete,
                        composerInstance,
                        0
                    )
                } else {
                    composerInstance.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The fields are read back in the order the third constructor stored them:
                // stateHolder is the first state, firstHandler the second state and secondHandler
                // the third state.
                val firstState = stateHolder as MutableState2<*>
                val user = subject as UserSummary
                val secondState = firstHandler as MutableState2<*>
                val thirdState = secondHandler as MutableState2<*>
                val onConfirm = extra as Function2<*, *, *>
                val boxScopeType = p1 as LayoutScope
                val composerInstance = p2 as Composer
                val changedInt = p3 as Int
                if (composerInstance.shouldExecute(changedInt and 1, (changedInt and 17) != 16)) {
                    // The row gets a full-width modifier, spacing 10 between children and vertical
                    // centring. Both buttons below receive the same
                    // WeightModifiers.fillWidth(1.0f) modifier.
                    val modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f)
                    val layoutPolicy = LayoutRowFactory.rowPolicy(
                        LayoutSizes.spacing(10),
                        AlignmentCompanion.centerVertically,
                        composerInstance,
                        6
                    )
                    // The key hash, the current composition locals and the materialized modifier
                    // are gathered here, then written into the node by the setters after it is
                    // created or reused.
                    val compositeKeyHash = composerInstance.compoundKey.hashCode()
                    val currentCompositionLocals = composerInstance.currentCompositionLocalMap()
                    val composedModifier = ModifierFactory.materialize(modifier, composerInstance)

                    val applier = ComposerKeys.nodeConstructor

                    // When inserting, a fresh node is built from ComposerKeys.nodeConstructor;
                    // otherwise the existing node is reused with useNode.
                    composerInstance.startNode()

                    if (composerInstance.inserting) {
                        composerInstance.createNode(applier)
                    } else {
                        composerInstance.useNode()
                    }

                    // These calls write the layout policy, composition locals, key hash, init
                    // block and modifier into the current node, in that order. Each
                    // ComposeHelpers.set call takes the value, the composer and the key that names
                    // the property.
                    ComposeHelpers.set(layoutPolicy, composerInstance, ComposerKeys.setMeasurePolicy)
                    ComposeHelpers.set(currentCompositionLocals, composerInstance, ComposerKeys.setLocalMap)
                    ComposeHelpers.set(compositeKeyHash, composerInstance, ComposerKeys.setCompositeKeyHash)
                    ComposeHelpers.init(composerInstance, ComposerKeys.initBlock)
                    ComposeHelpers.set(composedModifier, composerInstance, ComposerKeys.setModifier)

                    // The chat action depends on the user and all three states, and `or` evaluates
                    // all four changed calls on every pass.
                    val chatChanged = composerInstance.changed(firstState) or composerInstance.changed(user) or
                        composerInstance.changed(secondState) or composerInstance.changed(thirdState)
                    var chatAction = composerInstance.rememberedValue()
                    val empty = ComposerConstants.empty
                    // ActionDispatcher variant 6 receives the user and the three states. The
                    // instance is stored in the slot and also assigned to chatAction, so the same
                    // instance is used on this pass.
                    if (chatChanged || chatAction === empty) {
                        val dispatcher = ActionDispatcher(user, firstState, secondState, thirdState, 6)
                        composerInstance.updateRememberedValue(dispatcher)
                        chatAction = dispatcher
                    }
                    val onChat = chatAction as Function0<*>
                    val chatModifier = WeightModifiers.fillWidth(1.0f)
                    // The colors are consumed separately for each button from this one key, and
                    // both buttons use its surface color.
                    val colorsKey = ThemeKey.colors
                    val resourceProvider = this.resourceProvider

                    // The first button gets a BorderBuilder.create(1, ...) border whose color
                    // comes from ThemeSpacing.border, and its content comes from Section 28.
                    ButtonComposables.surfaceButton(
                        onChat,
                        chatModifier,
                        false,
                        (composerInstance.consume(colorsKey) as ThemeColors).surface,
                        null,
                        BorderBuilder.create(1, (composerInstance.consume(LocalTypography.local) as ThemeSpacing).border),
                        null,
                        ComposableLambdas.composableLambda(-2114619203, Section(resourceProvider, 28), composerInstance),
                        composerInstance,
                        805306368,
                        436
                    )

                    // The confirm action is compared on onConfirm in place of the user and cached
                    // the same way, reading the next remembered slot after the chat action.
                    val fieldChanged = composerInstance.changed(onConfirm) or composerInstance.changed(firstState) or
                        composerInstance.changed(secondState) or composerInstance.changed(thirdState)
                    var fieldAction = composerInstance.rememberedValue()
                    if (fieldChanged || fieldAction === empty) {
                        // ActionDispatcher variant 5 receives onConfirm instead of the user,
                        // together with the same three states.
                        val dispatcher = ActionDispatcher(onConfirm, firstState, secondState, thirdState, 5)
                        composerInstance.updateRememberedValue(dispatcher)
                        fieldAction = dispatcher
                    }

                    // Unlike the first button, this one has no border and draws Section 29 as its
                    // content.
                    ButtonComposables.surfaceTile(
                        fieldAction as Function0<*>,
                        WeightModifiers.fillWidth(1.0f),
                        false,
                        (composerInstance.consume(colorsKey) as ThemeColors).surface,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.composableLambda(1831859967, Section(resourceProvider, 29), composerInstance),
                        composerInstance,
                        805306368,
                        500
                    )

                    composerInstance.endGroup(true)
                } else {
                    composerInstance.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * This constructor sets kind 0. items is kept as List<*> and cast to List<String> only when
     * invoke runs.
     */
    constructor(
        items: List<*>,
        onSelectItem: Function1<*, *>,
        selectedState: MutableState2<*>,
        onRemoveItem: Function1<*, *>,
        resourceProvider: ResourceProvider,
        removeDescription: String
    ) {
        kind = 0
        subject = items
        firstHandler = onSelectItem
        stateHolder = selectedState
        secondHandler = onRemoveItem
        this.resourceProvider = resourceProvider
        extra = removeDescription
    }

    /**
     * This constructor sets kind 2. The three states go to stateHolder, firstHandler and
     * secondHandler, out of declaration order, and onConfirm goes to extra.
     */
    constructor(
        firstState: MutableState2<*>,
        user: UserSummary,
        secondState: MutableState2<*>,
        thirdState: MutableState2<*>,
        onConfirm: Function2<*, *, *>,
        resourceProvider: ResourceProvider
    ) {
        kind = 2
        stateHolder = firstState
        subject = user
        firstHandler = secondState
        secondHandler = thirdState
        extra = onConfirm
        this.resourceProvider = resourceProvider
    }
}
