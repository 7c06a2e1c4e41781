/*
 * Adapts several composable calls to one two-argument function: the case number picks a branch,
 * dispatcher is cast to that branch's type, and the first invoke argument is always the Composer.
 * Cases 0, 1, 2 and the default forward the payload and arg to a single composable. Cases 3 and 4
 * find the item at global index arg in a node table and call its renderer with an index local to
 * that entry. Every path returns Unit.INSTANCE.
 */
package app.dashboard.customer;

import app.nodes.NodeTable;

import app.inbox.InboxScreensKt;
import app.mine.AccountComposablesKt;
import app.state2.ComposeHelpers;
import app.state2.Composer;

import app.modifier.Modifier;

import app.core.Unit;

import app.layout.ItemContent;
import app.layout.LayoutBox;

import app.entries.NodeEntry;

import app.slots.SlotContent;
import app.slots.SlotOwner;
import app.slots.SlotScope;

import app.painter.IconPainter;

import app.functions.SuspendFunction2;

import java.util.List;

import app.draw.ModifierHelpers;

public final class DispatchingLambda implements SuspendFunction2 {

    /**
     * Per-case payload: a bucket list, a title string, an IconPainter, a LayoutBox, a SlotOwner or
     * a Modifier; a type that does not match cs throws ClassCastException in invoke.
     */
    public final Object dispatcher;
    public final int cs;
    /**
     * Meaning depends on cs: a plain value in case 0 and the default, change-flag bits OR-ed with
     * 1 in cases 1 and 2, and a global item index in cases 3 and 4.
     */
    public final int arg;

    /**
     * Any cs outside 0 to 4 falls to the default branch, which expects a Modifier payload.
     */
    public DispatchingLambda(int arg, int cs, Object dispatcher) {
        this.cs = cs;
        this.dispatcher = dispatcher;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object scopeOrder, Object indexOrder) {
        switch (this.cs) {
            case 0:
                List buckets = (List) this.dispatcher;
                Composer composer = (Composer) scopeOrder;
                ((Integer) indexOrder).getClass();
                int composeCode = ComposeHelpers.changedFlags(1);
                CustomerChartsKt.PriorityDistributionCard(buckets, this.arg, composer, composeCode);
                break;
            case 1:
                String title = (String) this.dispatcher;
                Composer titleComp = (Composer) scopeOrder;
                ((Integer) indexOrder).getClass();
                int titleCode = ComposeHelpers.changedFlags(this.arg | 1);
                InboxScreensKt.sectionTitle(title, titleComp, titleCode);
                break;
            case 2:
                IconPainter painter = (IconPainter) this.dispatcher;
                Composer painterComp = (Composer) scopeOrder;
                ((Integer) indexOrder).intValue();
                AccountComposablesKt.tintedBox(painter, painterComp, ComposeHelpers.changedFlags(this.arg | 1));
                break;
            case 3:
                LayoutBox box = (LayoutBox) this.dispatcher;
                Composer boxComp = (Composer) scopeOrder;
                int boxCode = (Integer) indexOrder;
                // Bit 0, and whether the low two bits differ from 2, decide the call: code 3 gives
                // (1, true) and code 2 gives (0, false); when it is refused the group is skipped
                // instead of rendered.
                if (boxComp.shouldRecompose(boxCode & 1, (boxCode & 3) != 2)) {
                    NodeTable table = box.node.table;
                    NodeEntry entry = table.findNode(this.arg);
                    // Turns the global index into one inside the entry; for example, arg 7 in an
                    // entry starting at 5 gives 2.
                    int localIndex = this.arg - entry.start;
                    ItemContent ic = (ItemContent) entry.content;
                    ic.renderer.invoke(box.scope, localIndex, boxComp, 0);
                } else {
                    boxComp.skipCurrentGroup();
                }
                break;
            case 4:
                SlotOwner slot = (SlotOwner) this.dispatcher;
                Composer slotComp = (Composer) scopeOrder;
                int slotCode = (Integer) indexOrder;
                if (slotComp.shouldRecompose(slotCode & 1, (slotCode & 3) != 2)) {
                    NodeTable table = slot.node.table();
                    NodeEntry entry = table.findNode(this.arg);
                    int localIndex = this.arg - entry.start;
                    SlotContent sc = (SlotContent) entry.content;
                    sc.renderer.invoke(SlotScope.INSTANCE, localIndex, slotComp, 0);
                } else {
                    slotComp.skipCurrentGroup();
                }
                break;
            default:
                Modifier modifier = (Modifier) this.dispatcher;
                Composer modComp = (Composer) scopeOrder;
                ((Integer) indexOrder).getClass();
                int modCode = ComposeHelpers.changedFlags(1);
                ModifierHelpers.applyModifier(modifier, modComp, modCode, this.arg);
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchingLambda(Modifier modifier, int ignored, int arg) {
        // Case 5 reaches the default branch; the middle int is not stored.
        this.cs = 5;
        this.dispatcher = modifier;
        this.arg = arg;
    }

    public DispatchingLambda(List buckets, int arg, int ignored) {
        this.cs = 0;
        this.dispatcher = buckets;
        this.arg = arg;
    }
}
