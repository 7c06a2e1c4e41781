/*
 * Pairs an alignment code, which ColumnSpan reads as 1 center, 2 opposite and any other value
 * normal, with the cell's spannable text; the builder is held by reference, so ColumnSpan's span
 * edits change it in place.
 */
package app.table;

import android.text.SpannableStringBuilder;

public final class TableCell {

        public final int alignment;

        public final SpannableStringBuilder text;

        public TableCell(int alignment, SpannableStringBuilder text) {
            this.alignment = alignment;
            this.text = text;
        }

        @Override
        public final String toString() {
            return "Cell{" +
                    "alignment=" + alignment +
                    ", text=" + text +
                    '}';
        }
    }
