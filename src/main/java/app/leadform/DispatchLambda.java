/*
 * Packs one composable call into a two-argument callable whose behaviour is picked by kind. Each
 * constructor stores up to three arguments in the generic fields first, second and third, using
 * the slot layout its kind expects, plus the changed bits. invoke switches on kind, casts the
 * slots back and calls the matching composable with the Composer it receives. Most kinds forward
 * changed with its lowest bit set, while any kind outside 0 to 15 decides by itself whether to
 * compose or skip.
 */
package app.leadform;

import app.icons.IconContainer;

import app.state2.ComposeHelpers;
import app.state2.Composer;
import app.state2.RuntimeState;
import app.state2.MutableState2;

import app.model.ProjectSummary;

import app.business.DashboardActions;
import app.business.DashboardComposablesKt;
import app.business.NavItem;

import app.state.WaicUiState;
import app.state.WorkspaceViewModel;

import app.mine.AccountComposablesKt;

import app.adaptive.AdaptiveLayoutSpec;

import app.ui.coroutines.IconSource;

import app.saveable.SaveableHolder;

import app.ui.Modifier;
import app.ui.Placement;

import app.image.ImageComposables;
import app.image.ImageRequest;

import app.material.SheetController;

import app.chat.compose.ChatComposables;

import app.field.FieldState;
import app.fieldstyle.FieldStyle;
import app.fieldui.FieldComposables;

import app.scope.ScopedComposables;

import java.util.List;

import app.slots.SlotHost;
import app.slots.SlotRenderer;
import app.slots.SlotTable;

import app.functions.Callback;
import app.functions.Function1;
import app.functions.SuspendFunction2;

import app.lambdas.ComposableLambda;

import app.core.Function;
import app.core.Unit;

public final class DispatchLambda implements SuspendFunction2 {
    /**
     * Values 0 to 15 each have a case; every other value, including the 16 set by the nav
     * constructor, runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Fixes kind 8: the slot table, value and extra land in first, second and third, and changed
     * later reaches renderSlot as a plain argument.
     */
    public DispatchLambda(SlotTable slotTable, Object value, int changed, Object extra, int flags) {
        this.kind = 8;
        first = slotTable;
        second = value;
        this.changed = changed;
        third = extra;
    }

    /**
     * Same slot layout as the next constructor, but types the middle value as a Function; the
     * caller chooses kind, so it must pick one whose case casts second to a matching type.
     */
    public DispatchLambda(Object firstValue, Object thirdValue, Function function, int changed, int kind) {
        this.kind = kind;
        first = firstValue;
        third = thirdValue;
        second = function;
        this.changed = changed;
    }

    public DispatchLambda(Object firstValue, Object secondValue, Object thirdValue, int changed, int kind) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
        this.changed = changed;
    }

    /**
     * Kind 2 stores the image request in first and the modifier in third, the reverse of their
     * parameter order; case 2 reads them back in that layout.
     */
    public DispatchLambda(Modifier modifier, ImageRequest imageRequest, Function1 function1, int flags, int changed) {
        this.kind = 2;
        this.third = modifier;
        this.first = imageRequest;
        this.second = function1;
        this.changed = changed;
    }

    /**
     * Kind 12 likewise keeps the modifier in third and the state in first.
     */
    public DispatchLambda(Modifier modifier, RuntimeState state, ComposableLambda content, int changed) {
        this.kind = 12;
        third = modifier;
        first = state;
        second = content;
        this.changed = changed;
    }

    public DispatchLambda(SheetController sheetController, MutableState2 state, ComposableLambda content, int changed) {
        this.kind = 7;
        first = sheetController;
        second = state;
        third = content;
        this.changed = changed;
    }

    /**
     * Kind 16 runs the default branch of invoke, where changed goes straight to navSection as its
     * second argument instead of being turned into flags.
     */
    public DispatchLambda(NavItem navItem, int changed, WaicUiState state, Function1 onSelect) {
        this.kind = 16;
        first = navItem;
        this.changed = changed;
        second = state;
        third = onSelect;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each case casts the slots to the types its constructor stored; a kind paired with slots
        // of other types fails with ClassCastException.
        switch (this.kind) {
            case 0:
                LoginScreenKt2.keypadButton((String) first, (Callback) second, (Modifier) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                IconContainer.render((IconSource) first, (Placement) second, (ComposableLambda) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 derives its flags from a fixed 1 and forwards changed as a separate final
                // argument.
                ImageComposables.renderImage((Modifier) third, (ImageRequest) first, (Function1) second, (Composer) composerObject, ComposeHelpers.updateFlags(1), changed);
                return Unit.INSTANCE;
            case 3:
                ImageComposables.renderImageContent((ImageRequest) first, (Modifier) third, (ComposableLambda) second, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                AccountComposablesKt.storageSection((WaicUiState) first, (Callback) second, (Callback) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                AccountComposablesKt.LabeledValue((String) first, (String) second, (Modifier) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                AccountComposablesKt.savedAccountList((WaicUiState) first, (Function1) second, (Function1) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                ChatComposables.chatPanel((SheetController) first, (MutableState2) second, (ComposableLambda) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                SlotRenderer.renderSlot((SlotTable) first, second, changed, third, (Composer) composerObject, ComposeHelpers.updateFlags(1));
                return Unit.INSTANCE;
            case 9:
                ((SlotHost) first).render(second, (ComposableLambda) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((ComposableLambda) first).call(second, third, (Composer) composerObject, ComposeHelpers.updateFlags(changed) | 1);
                return Unit.INSTANCE;
            case 11:
                // The style is read from third and the callback from second, matching how the
                // slots were filled.
                FieldComposables.field((FieldState) first, (FieldStyle) third, (Callback) second, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                ScopedComposables.provide((Modifier) third, (RuntimeState) first, (ComposableLambda) second, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((SaveableHolder) first).content(second, (ComposableLambda) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                DashboardComposablesKt.dashboardWithActions((WaicUiState) first, (DashboardActions) second, (AdaptiveLayoutSpec) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                DashboardComposablesKt.dashboardWithViewModel((WaicUiState) first, (WorkspaceViewModel) second, (AdaptiveLayoutSpec) third, (Composer) composerObject, ComposeHelpers.updateFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerObject;
                // changedObject must be a Number; for 2 the composer is asked with 0 and false,
                // for 3 with 1 and true, and only a true answer runs the body.
                if (composer.shouldExecute(((Number) changedObject).intValue() & 1, (((Number) changedObject).intValue() & 3) != 2)) {
                    List entries = ((WaicUiState) second).businessState.entries;
                    // summary may be null, in which case no project code is available.
                    ProjectSummary summary = ((WaicUiState) second).summary;
                    String code;
                    if (summary != null) {
                        code = summary.code;
                    } else {
                        code = null;
                    }
                    // A missing summary or code becomes the empty string, so navSection always
                    // receives a non-null code; its flags are passed as 0.
                    DashboardComposablesKt.navSection((NavItem) first, changed, entries, code == null ? "" : code, (Function1) third, composer, 0);
                    return Unit.INSTANCE;
                }
                // When the composer says not to execute, the rest of the group is skipped.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
