/*
 * Handles table token events according to the kind fixed at construction, with value cast to a
 * different type per kind. Kind 0 turns the text its children appended to the shared TableBuilder
 * into a TableCell, moving contained spans along and cutting the text back out. Kinds 1 and 2
 * forward end and start events to TableBlock. Kind 3 visits a close event's children and then
 * resets rowCount. Any other kind appends a text literal to the builder.
 */
package app.table;

import android.text.Spanned;

import app.dispatch.TaggedHolder;

import blocks.TableBlock;

import java.util.ArrayList;
import java.util.Iterator;

import tablenodes.CellAlignmentKind;
import tablenodes.TableCloseEvent;
import tablenodes.TableEndEvent;
import tablenodes.TableRowEvent;
import tablenodes.TableStartEvent;

import spanning.CellText;
import spanning.Handler2;
import spanning.SpanMark;
import spanning.TableBuilder;

import state.BlockState;

import nodes.TextToken;
import nodes.TokenEvent;

public final class TableVisitor implements Handler2 {
    public final int kind;
    public final Object value;

    public TableVisitor(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void visit(TaggedHolder h, TokenEvent tk) {
        switch (kind) {
            case 0:{
                TableRowEvent t = (TableRowEvent) tk;
                // Taken before the children are visited, this length is the start offset of the
                // cell's text in the builder.
                int s = h.getBufferLength();
                h.visitChildren(t);
                TableBlock tb = (TableBlock) value;
                ArrayList rows = (ArrayList) tb.cells;
                // The cells list is created on the first cell, with room for 2.
                if (rows == null) tb.cells = rows = new ArrayList(2);
                int align = 0;
                CellAlignmentKind alignment = t.alignment;
                if (alignment != null) {
                    // Ordinal 1 maps to 1 and ordinal 2 to 2, matching the codes ColumnSpan reads;
                    // anything else, or a null alignment, stays 0.
                    switch (alignment.ordinal()) {
                        case 1: align = 1; break;
                        case 2: align = 2;
                    }
                }

                StringBuilder sb = ((TableBuilder) h.tertiary).builder;
                int e = sb.length();
                CharSequence txt = sb.subSequence(s, e);
                CellText cellText = new CellText(txt);

                // 将完全落在本 cell 范围内的 span 移到 cell 文本上
                Iterator it = ((TableBuilder) h.tertiary).spans.iterator();
                while (it.hasNext()) {
                    SpanMark sm = (SpanMark) it.next();
                    if (sm == null) break;
                    // Offsets are rebased onto the cell text; a span at 12 to 15 with s = 10
                    // becomes 2 to 5. Spans that only partly overlap stay in the list, and the
                    // scan stops at the first null entry.
                    if (sm.start >= s && sm.end <= e) {
                        cellText.setSpan(sm.span, sm.start - s, sm.end - s, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        it.remove();
                    }
                }
                // 从 builder 中移除本 cell 的文本
                sb.replace(s, e, "");

                // header is overwritten by each cell, so the block keeps the last cell's value.
                rows.add(new TableCell(align, cellText));
                tb.header = t.header;
                break;
            }
            case 1: TableBlock.visitEnd((TableBlock) value, h, (TableEndEvent) tk); break;
            case 2: TableBlock.visitStart((TableBlock) value, h, (TableStartEvent) tk); break;
            case 3:{
                h.visitChildren((TableCloseEvent) tk);
                ((TableBlock) value).rowCount = 0;
                break;
            }
            default:
                String text = ((TextToken) tk).literal;
                ((TableBuilder) h.tertiary).builder.append(text);
                // In this branch value is a BlockState, not a TableBlock.
                ArrayList list = (ArrayList) ((BlockState) value).entries;
                if (!list.isEmpty()) {
                    h.getBufferLength();
                    Iterator entries = list.iterator();
                    if (entries.hasNext()) {
                        // 列表元素无法转换为所需类型，非空时总会抛出异常
                        entries.next().getClass();
                        throw new ClassCastException();
                    }
                }
                break;
        }
    }
}
