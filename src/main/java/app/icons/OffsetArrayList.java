/*
 * One-element list view over a flat array, reading its element from a fixed offset.
 */
package app.icons;

import app.support.Constructor;
import java.util.Objects;

public final class OffsetArrayList extends OffsetListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public OffsetArrayList(final Object[] elements, final int n) {
        this.elements = elements;
        this.offset = n;
        this.length = 1;
    }

    @Override
    public final Object get(final int n) {
        final int length = this.length;
        Constructor.checkElementIndex(n, length);
        // Index n maps to slot 2n + offset, so with length fixed at 1 only index 0 reaches
        // elements[offset].
        final int n2 = n + n + this.offset;
        final Object[] elements = this.elements;
        final Object o = elements[n2];
        // A null slot throws instead of being returned.
        Objects.requireNonNull(o);
        return o;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
