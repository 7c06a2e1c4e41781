/*
 * Draws one table row as a single replacement span, giving each TableCell a StaticLayout at an
 * equal share of the available width and painting the row background, borders and cell layouts
 * side by side. draw rebuilds the layouts only when the available width changes. getSize reads the
 * layout heights into maxHeight and reports them to the line metrics, so a measure before the
 * first draw has no layouts and returns width 0. When the heights draw measures differ from
 * maxHeight, draw re-posts the invalidator's task on its target view.
 */
package app.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.x_2;

import app.ui2.TableStyle;

import app.icons.ColorUtils;
import app.icons.SpanMatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import updates.ViewUpdater;

import holders.LayoutHolderSpan;
import holders.ViewHolderSpan;

import markers.MarkerSpan;

public final class ColumnSpan extends ReplacementSpan {

    /**
     * Scratch rectangle reused for every background and border rectangle, so nothing is allocated
     * per frame.
     */
    public final Rect bounds = new Rect();
    /**
     * Holds the background color first and is then overwritten with a copy of the incoming paint
     * for borders, so its color at the start of a draw is the previous draw's border color.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List cells;
    /**
     * One layout per cell at the same index as cells; empty until the first draw with a nonzero
     * width.
     */
    public final ArrayList layouts;
    public final TextPaint textPaint;
    public final TableStyle style;
    public final boolean bold;
    public final boolean highlighted;
    /**
     * Width the current layouts were built for; starts at 0.
     */
    public int width;
    /**
     * Tallest layout height as last computed by getSize; draw compares its own measured maximum
     * against it.
     */
    public int maxHeight;
    public ViewUpdater invalidator;


    public ColumnSpan(TableStyle tableStyle, ArrayList list, boolean bold, boolean highlight) {
        this.style = tableStyle;
        this.cells = list;
        this.layouts = new ArrayList(list.size());
        this.textPaint = new TextPaint();
        this.bold = bold;
        this.highlighted = highlight;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charsequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        LayoutHolderSpan[] spans;
        ViewHolderSpan[] viewSpans;
        int newWidth;
        Layout layout = null;
        // Available width comes, in order, from a LayoutHolderSpan's layout, then a
        // ViewHolderSpan's TextView minus horizontal padding, else the canvas width whenever a
        // reference is missing or returns null.
        if (charsequence instanceof Spanned) {
            Spanned spanned = (Spanned) charsequence;
            spans = (LayoutHolderSpan[]) spanned.getSpans(0, spanned.length(), LayoutHolderSpan.class);
            if (spans != null && spans.length > 0) layout = (Layout) spans[0].reference.get();
            if (layout != null) newWidth = layout.getWidth();
            else if ((viewSpans = (ViewHolderSpan[]) spanned.getSpans(0, spanned.length(), ViewHolderSpan.class)) != null && viewSpans.length > 0) {
                TextView view = (TextView) viewSpans[0].reference.get();
                if (view != null) {
                    newWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                } else newWidth = canvas.getWidth();
            } else newWidth = canvas.getWidth();
        } else newWidth = canvas.getWidth();
        // Same width reuses the cached layouts; any change rebuilds every cell.
        if (width != newWidth) {
            width = newWidth;
            // The incoming paint is copied so that setting fake bold does not alter the caller's
            // paint.
            if (paint instanceof TextPaint) textPaint.set((TextPaint) paint);
            else textPaint.set(paint);

            textPaint.setFakeBoldText(bold);
            List cell = this.cells;
            // Layout width is the rounded equal share minus padding on both sides; width 1000, 3
            // cells, cellPadding 8 gives (int)(333.33 + 0.5) = 333, minus 16 = 317.
            int colWdith = (int) ((float) width * 1.0f / (float) cell.size() + 0.5f) - style.cellPadding * 2;
            layouts.clear();
            int cellSize = cell.size();
            for (int i = 0; i < cellSize; i++) {
                TableCell columnCell = (TableCell) cell.get(i);
                Layout.Alignment alignment;
                // Alignment 1 centers, 2 aligns opposite, and any other value aligns normal.
                switch (columnCell.alignment) {
                    case 1: alignment = Layout.Alignment.ALIGN_CENTER; break;
                    case 2: alignment = Layout.Alignment.ALIGN_OPPOSITE; break;
                    default: alignment = Layout.Alignment.ALIGN_NORMAL;
                }
                StaticLayout staticLayout = new StaticLayout(columnCell.text,  textPaint, colWdith, alignment, 1.0f, 0.0f, false);
                // Old LayoutHolderSpans are removed so each cell text carries only the newest
                // layout; 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE over the whole text.
                LayoutHolderSpan[] oldSpans = columnCell.text.getSpans(0, columnCell.text.length(), LayoutHolderSpan.class);
                if (oldSpans != null) {
                    for (LayoutHolderSpan span : oldSpans) {
                        columnCell.text.removeSpan(span);
                    }
                }
                columnCell.text.setSpan(new LayoutHolderSpan(staticLayout), 0, columnCell.text.length(), 18);
                MarkerSpan[] markerSpans = (MarkerSpan[]) columnCell.text.getSpans(0, columnCell.text.length(), MarkerSpan.class);
                if (markerSpans != null && markerSpans.length > 0 && markerSpans.length > 0) {
                    throw new NullPointerException();
                }
                // The list was cleared above, so inserting at i keeps layouts aligned with cells.
                layouts.add(i, staticLayout);
            }
        }
        int colSize = this.layouts.size();
        // Here the column step has no padding; dis is its rounding excess, e.g. width 1001 and 2
        // columns give step 501 and 1001 / 2 = 500, so dis is 1.
        int colWdith = (int) ((float) this.width * 1.0f / (float) colSize + 0.5f);
        int dis = colWdith - this.width / colSize;
        // Bold and plain rows set color 0, which skips the background below; only highlighted rows
        // get a nonzero fill.
        if (this.bold) {
            this.fillPaint.setColor(0);
            this.fillPaint.setStyle(Paint.Style.FILL);
        } else if (this.highlighted) {
            this.fillPaint.setColor(ColorUtils.withAlpha(this.fillPaint.getColor(), 22));
            this.fillPaint.setStyle(Paint.Style.FILL);
        } else {
            this.fillPaint.setColor(0);
            this.fillPaint.setStyle(Paint.Style.FILL);
        }

        if (this.fillPaint.getColor() != 0) {
            // The save and restore keep the translation from leaking into the border and cell
            // drawing that follows.
            int beforeCount = canvas.save();
            try {
                this.bounds.set(0, 0, width, bottom - top);
                canvas.translate(x, top);
                canvas.drawRect(this.bounds, this.fillPaint);
            } finally {
                canvas.restoreToCount(beforeCount);
            }
        }

        // Borders use a copy of the incoming paint with alpha 75 instead of the background color.
        this.fillPaint.set(paint);
        this.fillPaint.setColor(ColorUtils.withAlpha(fillPaint.getColor(), 75));
        this.fillPaint.setStyle(Paint.Style.FILL);
        int borderWidth = this.style.borderWidth;
        // A borderWidth of -1 means the paint's stroke width rounded; stroke 1.6 gives (int) 2.1 =
        // 2.
        borderWidth = borderWidth == -1 ? (int) (this.fillPaint.getStrokeWidth() + 0.5f) : borderWidth;
        boolean hasBorder = borderWidth > 0;
        // A quarter of the spare line height pushes cell text down; line height 60 with maxHeight
        // 40 gives an offset of 5.
        int verticalOffset = (bottom - top - this.maxHeight) / 4;
        boolean topBorder = false;
        if (hasBorder) {
            TableSpan[] tableSpans = (TableSpan[])((Spanned)charsequence).getSpans(start, end, TableSpan.class);
            boolean topDrawn;
            // The top border is drawn only when this line is where the TableSpan starts, so only
            // the first row gets one; every row draws its bottom border.
            if (tableSpans != null && tableSpans.length > 0 && SpanMatcher.isSpanStart(charsequence, tableSpans[0], start)) {
                this.bounds.set((int)x, top, this.width, top + borderWidth);
                canvas.drawRect(this.bounds, this.fillPaint);
                topDrawn = true;
            } else {
                topDrawn = false;
            }

            this.bounds.set((int)x, bottom - borderWidth, this.width, bottom);
            canvas.drawRect(this.bounds, this.fillPaint);
            topBorder = topDrawn;
        }

        // Interior dividers are centered on the column boundary, half on each side.
        int halfBorder = borderWidth / 2;
        int topInset;
        if (topBorder) {
            topInset = borderWidth;
        } else {
            topInset = 0;
        }

        // Vertical borders run from below any top border to just above the bottom border, in
        // coordinates relative to top.
        int bottomVar = bottom - top - borderWidth;
        int max = 0;
        int index = 0;

        for(int count = this.layouts.size(); index < count; ++index) {
            Layout cellLayout = (Layout)this.layouts.get(index);
            int saveCount = canvas.save();
            float cellTop = (float)top;

            try {
                // Each cell is shifted by index times the unpadded step, then by padding and the
                // vertical offset before its layout draws.
                canvas.translate(x + (float)(index * colWdith), cellTop);
                if (hasBorder) {
                    if (index == 0) {
                        this.bounds.set(0, topInset, borderWidth, bottomVar);
                    } else {
                        this.bounds.set(-halfBorder, topInset, halfBorder, bottomVar);
                    }

                    canvas.drawRect(this.bounds, this.fillPaint);
                    // The last column also draws the right edge, pulled in by dis so it ends
                    // exactly at width; with width 1001 it ends at 501 + 500.
                    if (index == colSize - 1) {
                        this.bounds.set(colWdith - borderWidth - dis, topInset, colWdith - dis, bottomVar);
                        canvas.drawRect(this.bounds, this.fillPaint);
                    }
                }

                canvas.translate((float)this.style.cellPadding, (float)(this.style.cellPadding + verticalOffset));
                cellLayout.draw(canvas);
                // Keeps the tallest layout height seen so far in max.
                int height = max;
                if (cellLayout.getHeight() > max) {
                    height = cellLayout.getHeight();
                }

                max = height;
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }

        // Removing the callback before posting it keeps at most one pending copy of the task on
        // the view.
        if (this.maxHeight != max) {
            ViewUpdater updater = this.invalidator;
            if (updater != null) {
                View view = (TextView)updater.target;
                x_2 callback = (x_2)updater.task;
                view.removeCallbacks(callback);
                ((View)updater.target).post((Runnable)updater.task);
                return;
            }
        }

    }

    @Override
    public final int getSize(Paint paint, CharSequence charsequence, int i, int j, Paint.FontMetricsInt fontmetricsint) {
        // Metrics are set only when layouts exist and metrics are supplied; ascent becomes
        // -(tallest + 2 * cellPadding), e.g. 40 and padding 8 give -56, with descent 0, so the
        // line is exactly that tall. The width is returned in every case.
        if (this.layouts.size() > 0 && fontmetricsint != null) {
            int max = 0;
            Iterator iterator = this.layouts.iterator();

            while(iterator.hasNext()) {
                int height = ((Layout)iterator.next()).getHeight();
                if (height > max) {
                    max = height;
                }
            }

            this.maxHeight = max;
            max = -(max + this.style.cellPadding * 2);
            fontmetricsint.ascent = max;
            fontmetricsint.descent = 0;
            fontmetricsint.top = max;
            fontmetricsint.bottom = 0;
        }

        return this.width;
    }
}
