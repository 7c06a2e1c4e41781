package app.table;

import spanning.CellText;

/**
 * Alignment 0 is normal, 1 center and 2 opposite, as ColumnSpan maps it; other values draw as
 * normal.
 */
public final class TableCell {

        public final int alignment;

        public final CellText text;

        public TableCell(int alignment, CellText text) {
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
