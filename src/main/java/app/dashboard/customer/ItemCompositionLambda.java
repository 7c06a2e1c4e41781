/*
 * Renders one row of a lazy list by looking up items at the given index and picking a composable
 * by kind: 0 for timeline entries, 1 for today tasks, 2 for chat bubbles, and any other kind for
 * lead records. Every branch works the same way. It folds the scope and index change state into
 * the flags, lets the composer skip when nothing changed, and otherwise draws the item inside a
 * replace group. The type of extra depends on the kind (List, MutableState, MessageUiState or
 * Function1) and is cast without checks, so the constructor's kind must match what is passed as
 * extra.
 */
package app.dashboard.customer;

import java.util.ArrayList;
import java.util.List;

import handlers.ClickHandler;
import app.customer.ContactFormKt;
import app.inbox.InboxScreensKt;
import app.model.LeadRecord;
import app.state.ChatBubble;
import app.state.MessageUiState;
import androidx.compose.runtime.Composer;
import app.state2.ComposerConstants;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import collections.Arrays2;
import androidx.compose.foundation.lazy.LazyItemScope;
import functions.Callback;
import functions.CreateRadarAction;
import kotlin.jvm.functions.Function1;

public final class ItemCompositionLambda implements CreateRadarAction {

    // Selects which list item this lambda renders.
    public final int kind;
    /**
     * Read by the lazy-list index; an index outside its bounds makes get throw.
     */
    public final List items;
    /**
     * Per-kind payload whose real type is fixed by kind and recovered by a cast in invoke.
     */
    public final Object extra;

    public ItemCompositionLambda(List items, Object extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object rowScope, Object index, Object composer, Object flags) {
        switch (kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) rowScope;
                int i = ((Number) index).intValue();
                Composer composerImpl = (Composer) composer;
                int i2 = ((Number) flags).intValue();
                // If neither bit of mask 6 is set, the caller gave no change state for the scope,
                // so the composer is asked: 4 means changed, 2 means unchanged.
                if ((i2 & 6) == 0) {
                    i2 |= composerImpl.changed(itemScope) ? 4 : 2;
                }
                // Does the same for the index in mask 48: 32 if it changed, 16 if not.
                if ((i2 & 48) == 0) {
                    i2 |= composerImpl.changed(i) ? 32 : 16;
                }
                // Skipping needs bits 1, 4 and 7 set with bit 0 clear. For example, flags 128 with
                // an unchanged scope and index gives 128|2|16 = 146, so the group may be skipped.
                // Flags 0 with both changed gives 36, which masks to 0, so the item is drawn.
                if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    TimelineItem card = (TimelineItem) items.get(i);
                    // Each branch opens its group with its own fixed key, so a position that
                    // switches kind replaces its stored slots instead of reusing them.
                    composerImpl.startReplaceGroup(24101564);
                    // For kind 0, extra must be a List; its last index marks the final entry. With
                    // five entries, index 0 is drawn as first and index 4 as last.
                    int lastIndex = Arrays2.lastIndex((List) extra);
                    // The composable's flags are the fixed value 27648, not derived from i2.
                    ListComponentsKt.listEntry(card, i == 0, i == lastIndex, false, false, composerImpl, 27648);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) rowScope;
                int i3 = ((Number) index).intValue();
                Composer composerImpl2 = (Composer) composer;
                int i4 = ((Number) flags).intValue();
                // For kind 1, extra is the sort-order state that the click handler captures.
                MutableState sortOrderState = (MutableState) extra;
                if ((i4 & 6) == 0) {
                    i4 |= composerImpl2.changed(lazyItemScope) ? 4 : 2;
                }
                if ((i4 & 48) == 0) {
                    i4 |= composerImpl2.changed(i3) ? 32 : 16;
                }
                if (composerImpl2.shouldExecute((i4 & 147) != 146, i4 & 1)) {
                    TodayTask pendingTask = (TodayTask) items.get(i3);
                    composerImpl2.startReplaceGroup(-401152346);
                    // The non-short-circuit | runs both checks every time, so the composer's slot
                    // reads stay in order. The handler is rebuilt only when the state, the task
                    // instance or the empty marker says so; otherwise the remembered instance is
                    // reused, which keeps TaskCard's callback stable.
                    boolean changed = composerImpl2.changed(sortOrderState) | composerImpl2.changedInstance(pendingTask);
                    Object remembered = composerImpl2.rememberedValue();
                    if (changed || remembered == ComposerConstants.EMPTY) {
                        remembered = new ClickHandler(pendingTask, 1, sortOrderState);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    TodayTodoScreen.TaskCard(pendingTask, (Callback) remembered, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) rowScope;
                int i5 = ((Number) index).intValue();
                Composer composerImpl3 = (Composer) composer;
                int i6 = ((Number) flags).intValue();
                if ((i6 & 6) == 0) {
                    i6 |= composerImpl3.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((i6 & 48) == 0) {
                    i6 |= composerImpl3.changed(i5) ? 32 : 16;
                }
                if (composerImpl3.shouldExecute((i6 & 147) != 146, i6 & 1)) {
                    ChatBubble msg = (ChatBubble) items.get(i5);
                    composerImpl3.startReplaceGroup(763714708);
                    // The same MessageUiState from extra is passed with every bubble.
                    InboxScreensKt.chatMessageBubble(msg, (MessageUiState) extra, composerImpl3, 0);
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope3 = (LazyItemScope) rowScope;
                int i7 = ((Number) index).intValue();
                Composer composerImpl4 = (Composer) composer;
                int i8 = ((Number) flags).intValue();
                // For the default kind, extra is the callback that the click handler wraps.
                Function1 onViewLog = (Function1) extra;
                if ((i8 & 6) == 0) {
                    i8 |= composerImpl4.changed(lazyItemScope3) ? 4 : 2;
                }
                if ((i8 & 48) == 0) {
                    i8 |= composerImpl4.changed(i7) ? 32 : 16;
                }
                if (composerImpl4.shouldExecute((i8 & 147) != 146, i8 & 1)) {
                    // For this kind, items must be an ArrayList; any other List type fails the
                    // cast.
                    LeadRecord lead = (LeadRecord) ((ArrayList) items).get(i7);
                    composerImpl4.startReplaceGroup(-750257669);
                    // Uses the same remember pattern as the task branch, keyed on the callback and
                    // the lead.
                    boolean changed2 = composerImpl4.changed(onViewLog) | composerImpl4.changed(lead);
                    Object remembered2 = composerImpl4.rememberedValue();
                    if (changed2 || remembered2 == ComposerConstants.EMPTY) {
                        remembered2 = new ClickHandler(onViewLog, 3, lead);
                        composerImpl4.updateRememberedValue(remembered2);
                    }
                    ContactFormKt.LeadDetailItem(lead, (Callback) remembered2, composerImpl4, 0);
                    composerImpl4.endReplaceGroup();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
