/*
 * Takes a numeric index, reads that position from items and always returns null. All nine kind
 * branches do the same thing, so kind never changes the result. The read matters only because it
 * throws when the index is out of range or the argument is not a Number.
 */
package app.dashboard.customer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {

    public final int kind;
    public final List items;

    public ListItemAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Example: with a three-element list, index 2 returns null and index 3 throws
                // IndexOutOfBoundsException.
                items.get(((Number) p1).intValue());
                return null;
            case 1:
                items.get(((Number) p1).intValue());
                return null;
            case 2:
                items.get(((Number) p1).intValue());
                return null;
            case 3:
                items.get(((Number) p1).intValue());
                return null;
            case 4:
                items.get(((Number) p1).intValue());
                return null;
            case 5:
                items.get(((Number) p1).intValue());
                return null;
            case 6:
                items.get(((Number) p1).intValue());
                return null;
            case 7:
                items.get(((Number) p1).intValue());
                return null;
            default:
                items.get(((Number) p1).intValue());
                return null;
        }
    }
}
