/*
 * Renders one lazy-list row. Given an index, it records which inputs changed. When the composer
 * allows, it draws the item at that index with StepRow inside a replace group; otherwise it skips
 * to the group's end.
 */
package app.dashboard.customer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function4;

public final class OverviewItemContent implements Function4 {

    public final List items;
    public final boolean dropLast;
    public final List sections;
    public final boolean showFooter;

    public OverviewItemContent(List itemsList, List sectionsList,
                                boolean dropLast, boolean showFooter) {
        this.items = itemsList;
        this.sections = sectionsList;
        this.dropLast = dropLast;
        this.showFooter = showFooter;
    }

    @Override
    public Object invoke(Object scopeObj, Object idxObj, Object composerObj,
                         Object changedObj) {
        LazyItemScope scope = (LazyItemScope) scopeObj;
        int idx = ((Number) idxObj).intValue();
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changedObj).intValue();
        int f = flags;
        // Bits 4 or 2 record whether scope changed, and 32 or 16 whether idx changed; they are
        // filled only when the caller left them unset.
        if ((f & 6) == 0) {
            f |= composer.changed(scope) ? 4 : 2;
        }
        if ((f & 48) == 0) {
            f |= composer.changed(idx) ? 32 : 16;
        }
        boolean skip = (f & 1) != 0;
        // False only when bits 128, 16 and 2 are set and bit 0 is clear; for example, incoming 128
        // with both inputs unchanged gives 146.
        boolean anyChange = (f & 147) != 146;
        if (composer.shouldExecute(anyChange, skip ? 1 : 0)) {
            // idx must be below items.size(), or get throws.
            TimelineItem item = (TimelineItem) this.items.get(idx);
            composer.startReplaceGroup(230674288);
            boolean isFirst = idx == 0;
            // isLast uses the last index of sections and is forced false by dropLast; isSelected
            // is true on even indices 0, 2, 4.
            boolean isLast = (idx == CollectionsKt.getLastIndex(this.sections)) && !this.dropLast;
            boolean isSelected = (idx % 2) == 0;
            ListComponentsKt.StepRow(item, isFirst, isLast, this.showFooter,
                    isSelected, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
