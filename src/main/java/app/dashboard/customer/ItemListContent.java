/*
 * Provides Compose content lambdas over a stored list. kind chooses what is emitted when invoke
 * receives a Composer and a boxed changed mask. Kinds 0 and 1 walk a list of ChartBar items and
 * emit one bar row per item through CustomerChartsKt, with a spacer call between neighbours. Kind
 * 2 opens a column node and fills it with rows of label/value Pairs, three per row, through
 * InfoRow.show. Any other kind passes the whole list to InfoRow.showAll. Kinds 0 to 2 skip their
 * body when the composer declines to run them, while the default branch always delegates.
 */
package app.dashboard.customer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;


import components.InfoRow;

import h2.t0_2;
import h2.u0_2;
import h2.w3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k1.s1_2;
import k1.x1_2;


public final class ItemListContent implements Function2 {
    /**
     * Chooses the branch in invoke. The constructor that takes the int first fixes it at 3, which
     * lands in the default branch.
     */
    public final int kind;
    /**
     * The element type depends on kind: ChartBar for 0 and 1, a Pair of two Strings for 2, and
     * whatever InfoRow.showAll takes otherwise. A wrong element type fails at a cast in the middle
     * of composition.
     */
    public final List items;

    /**
     * Builds the delegating variant: kind 3 routes every invoke to InfoRow.showAll with this list.
     */
    public ItemListContent(int changed, List items) {
        this.kind = 3;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // shouldExecute receives the result of the low-bits check and bit 0 of
                    // changed. When it declines, skipToGroupEnd keeps whatever this group emitted
                    // in the previous composition.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        List items = this.items;
                        Iterator iterator = items.iterator();
                        // index is used only to find the last item, and it advances through
                        // nextIndex after each row is emitted. An empty list emits nothing.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // The counter turns negative only after wrapping past
                            // Integer.MAX_VALUE items. throwIndexOverflow throws in that case, so
                            // the throw null after it is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Each item is cast to ChartBar, so any other element type throws
                            // ClassCastException here.
                            CustomerChartsKt.ChartBarRow((ChartBar) item, composer, 0);
                            // Spacer between rows, none after the last one
                            if (index != CollectionsKt.getLastIndex(items)) {
                                // The two branches open replace groups with different keys, so the
                                // composer sees a switch between them as a group replacement. For
                                // three items, indices 0 and 1 take this branch and index 2 takes
                                // the empty one.
                                composer.startReplaceGroup(-2116982056);
                                k1.c_2.f(x1_2.d(Modifier.Companion, 8), composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-2116923435);
                                composer.endReplaceGroup();
                            }
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        List items = this.items;
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Same walk as kind 0; only the row composable, CategoryBarRow, and
                            // the group keys differ.
                            CustomerChartsKt.CategoryBarRow((ChartBar) item, composer, 0);
                            if (index != CollectionsKt.getLastIndex(items)) {
                                composer.startReplaceGroup(-3132749);
                                k1.c_2.f(x1_2.d(Modifier.Companion, 8), composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-3074128);
                                composer.endReplaceGroup();
                            }
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier paddedModifier = k1.c_2.B(modifier, 10, 8);
                        MeasurePolicy columnPolicy = k1.s_2.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = c4.g_2.b;
                        // The column node opened here stays open across the whole rows loop. The
                        // endNode after the loop closes it, and every row node opened inside must
                        // be closed before that.
                        composer.startReusableNode();
                        // When inserting, a new node is built with the constructor taken from
                        // c4.g_2; on recomposition the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition locals, key hash and materialized modifier
                        // go through ComposeHelpers.set in this order, with reconcile between the
                        // key hash and the modifier. Every row node below repeats the same
                        // sequence.
                        ComposeHelpers.set(columnPolicy, composer, c4.g_2.f);
                        ComposeHelpers.set(locals, composer, c4.g_2.e);
                        ComposeHelpers.set(keyHash, composer, c4.g_2.g);
                        ComposeHelpers.reconcile(composer, ComposeHelpers.applyOnDeactivatedNodeAssertion);
                        ComposeHelpers.set(materialized, composer, c4.g_2.d);
                        // The rows loop runs inside its own replace group, which is closed just
                        // before the column's endNode.
                        composer.startReplaceGroup(345243799);
                        List items = this.items;
                        // Items are laid out in rows of three
                        List rows = CollectionsKt.chunked(items, 3);
                        // Example: seven items are chunked into rows of 3, 3 and 1, so size is 3
                        // and the last row has a single cell. An empty list gives no rows and an
                        // empty column.
                        int size = rows.size();
                        int rowIndex = 0;
                        int position = 0;
                        // position indexes the chunk list, while rowIndex runs alongside it for
                        // the overflow guard and the last-row test; both advance once per row.
                        while (position < size) {
                            Object row = rows.get(position);
                            position++;
                            int nextRowIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Each chunk is a List of Pairs; the raw cast lets the loop below
                            // iterate it as Pairs.
                            Iterable cells = (List) row;
                            Modifier rowModifier = x1_2.d(x1_2.c(modifier, 1.0F), 36);
                            MeasurePolicy rowPolicy = s1_2.a(k1.i_2.g(6), Alignment.Companion.getCenterVertically(), composer, 54);
                            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 rowConstructor = c4.g_2.b;
                            // Each row gets its own node nested inside the column, set up with the
                            // same four values and the same reconcile as the column.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeHelpers.set(rowPolicy, composer, c4.g_2.f);
                            ComposeHelpers.set(rowLocals, composer, c4.g_2.e);
                            ComposeHelpers.set(rowKeyHash, composer, c4.g_2.g);
                            ComposeHelpers.reconcile(composer, ComposeHelpers.applyOnDeactivatedNodeAssertion);
                            ComposeHelpers.set(rowMaterialized, composer, c4.g_2.d);
                            // The cells sit in a replace group inside the row node, closed before
                            // the row's endNode.
                            composer.startReplaceGroup(-795242428);
                            for (Pair cell : (Iterable<Pair>) cells) {
                                String label = (String) cell.getFirst();
                                String value = (String) cell.getSecond();
                                if (!(1.0F > 0.0)) {
                                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                                }
                                // Every cell gets weight 1 with fill, so the cells in a row share
                                // its width equally. A one-cell last row gives its cell the full
                                // width.
                                InfoRow.show(label, value, new LayoutWeightElement(1.0F, true), composer, 0);
                            }
                            composer.endReplaceGroup();
                            // The row node is closed before the check below, so the separator call
                            // is emitted in the column between rows, not inside a row.
                            composer.endNode();
                            // chunked is called again to find the last row index. For seven items
                            // that index is 2, so rows 0 and 1 are followed by the w3_2.c call and
                            // row 2 is not.
                            if (rowIndex != CollectionsKt.getLastIndex(CollectionsKt.chunked(items, 3))) {
                                composer.startReplaceGroup(-1463416481);
                                w3_2.c(null, 0.0F, t0_2.B((ColorScheme) composer.consume(u0_2.a)), composer, 0, 3);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1463313654);
                                composer.endReplaceGroup();
                            }
                            rowIndex = nextRowIndex;
                        }
                        // The group was opened after the column node, so it is closed first;
                        // reversing these two calls would unbalance the composer.
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The changed argument is only checked for null by getClass. InfoRow.showAll
                    // gets flags derived from 1 instead of the incoming mask.
                    int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                    InfoRow.showAll(items, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ItemListContent(List items, int kind, byte marker) {
        this.kind = kind;
        this.items = items;
    }
}
