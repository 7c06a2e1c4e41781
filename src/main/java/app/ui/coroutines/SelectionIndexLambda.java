/*
 * Finds the offset to hand to the provider's a method when a selection is adjusted by word on one
 * line. It takes the word boundary around position from the layout result and clamps each end of
 * the word onto the target line supplied by the lazy source. It then picks one end using the
 * previous offset, the reversed flag and the crossed status.
 */
package app.ui.coroutines;

import app.dispatch.ImageReaderHolder;
import app.functions.Callback;
import app.lang.LazyValue;
import app.textlayout.LayoutResult;
import app.textlayout.ParagraphSet;

public final class SelectionIndexLambda implements Callback {
    public final int position;
    public final int previousOffset;
    public final ImageReaderHolder state;
    public final Object source;
    public final androidx.datastore.preferences.protobuf.k_2 provider;


    public SelectionIndexLambda(final androidx.datastore.preferences.protobuf.k_2 provider,
                                final int position,
                                final int previousOffset,
                                final ImageReaderHolder state,
                                final LazyValue source) {
        this.provider = provider;
        this.position = position;
        this.previousOffset = previousOffset;
        this.state = state;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final androidx.datastore.preferences.protobuf.k_2 provider = this.provider;
        final LayoutResult layout = (LayoutResult) provider.e;
        // The lazy source supplies the target line index, which the clamping below is measured
        // against.
        final int intValue = ((Number) ((LazyValue) this.source).getValue()).intValue();
        final ImageReaderHolder state = this.state;
        final boolean b5 = state.reversed;
        final boolean b6 = state.crossStatus() == PermissionStatusUi.CROSSED;
        final int position = this.position;
        final long i = layout.wordBoundary(position);
        final ParagraphSet b7 = layout.paragraphs;
        // The packed boundary holds the start in the high 32 bits and the end in the low 32 bits.
        int v = (int)(i >> 32);
        final int line = b7.lineForOffset(v);
        final int lineCount = b7.lineCount;
        // A word start on another line is moved to the start of the target line, or to the start
        // of the last line when the target is past the end. For example, with 3 lines and target
        // 5, lineStart(2) is used.
        if (line != intValue) {
            if (intValue >= lineCount) {
                v = layout.lineStart(lineCount - 1);
            } else {
                v = layout.lineStart(intValue);
            }
        }
        int v2 = (int)(i & 0xFFFFFFFFL);
        // The end is clamped the same way, using lineEnd on the target line or on the last line.
        if (b7.lineForOffset(v2) != intValue) {
            if (intValue >= lineCount) {
                v2 = b7.lineEnd(lineCount - 1, false);
            } else {
                v2 = b7.lineEnd(intValue, false);
            }
        }
        final int d4 = this.previousOffset;
        // If one end equals the previous offset, the other end is returned so the selection moves.
        // For example, with word 4..9 and previousOffset 4, the result is 9.
        if (v == d4) {
            return provider.a(v2);
        }
        if (v2 == d4) {
            return provider.a(v);
        }
        // Otherwise direction decides. When exactly one of reversed and crossed is true, the end
        // is picked only if position lies beyond it. In the other case, the end is picked whenever
        // position is at or after the start. For example, with neither flag set, word 4..9 and
        // position 6, the check 6 >= 4 holds, so 9 is returned.
        return provider.a((b5 ^ b6 ? position > v2 : position >= v) ? v2 : v);
    }
}
