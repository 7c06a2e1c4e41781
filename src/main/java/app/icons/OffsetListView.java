/*
 * Window of length elements starting at offset inside a delegate OffsetListBase. get checks the
 * index against length, then adds offset. f and d give the window's start and end in the backing
 * array from g. Example: delegate f() 0, offset 2, length 3 gives f 2 and d 5.
 */
package app.icons;

public final class OffsetListView extends OffsetListBase {
    public final OffsetListBase delegate;
    public final transient int offset;
    public final transient int length;

    public OffsetListView(OffsetListBase delegate, int offset, int length) {
        super();
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    public final int d() {
        return this.delegate.f() + this.offset + this.length;
    }

    public final int f() {
        return this.delegate.f() + this.offset;
    }

    public final Object[] g() {
        return this.delegate.g();
    }

    public final Object get(int index) {
        k8.j.a(index, this.length);
        return this.delegate.get(this.offset + index);
    }

    public final OffsetListBase subList(int fromIndex, int toIndex) {
        k8.j.b(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Ranges are mapped to delegate positions, so views never nest. Example: offset 2,
        // subList(1, 3) becomes delegate.subList(3, 5).
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }

    public final int size() {
        return this.length;
    }
}
