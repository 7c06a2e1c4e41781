/*
 * Map entry for one key of a TimestampMap that remembers the slot where the key was last found.
 * With a delegate map, the entry reads and writes through that map; otherwise refreshIndex
 * re-finds the slot by key before each access, since the cached slot may no longer hold the key.
 */
package app.icons;

import app.support.Equality;
import java.util.Map;

public final class IndexedEntry extends EntryBase {

    public final TimestampMap table;
    public final Object key;
    public int index;

    public IndexedEntry(TimestampMap table, int i) {
        // i must be a valid index into the table's keys array; the key is captured here once.
        super(0);
        this.table = table;
        Object sentinel = TimestampMap.sentinel;

        Object[] keys = table.keys();
        this.key = keys[i];
        this.index = i;
    }

    public final void refreshIndex() {
        int i = this.index;
        Object heldKey = this.key;
        TimestampMap table = this.table;
        // A cached slot is kept only if it is not -1, lies below the size and still holds an equal
        // key.
        boolean needsUpdate = (i == -1) || (i >= table.size()) || !Equality.equal(heldKey, table.keys()[i]);
        if (needsUpdate) {
            Object sentinel = TimestampMap.sentinel;
            this.index = table.indexOf(heldKey);
        }
    }

    @Override public final Object getKey() {
        return this.key;
    }

    @Override public final Object getValue() {
        Map delegate = this.table.delegate();
        if (delegate != null) return delegate.get(this.key);

        refreshIndex();

        int idx = this.index;
        if (idx == -1) return null;
        return this.table.values()[idx];
    }

    @Override public final Object setValue(Object value) {
        Map delegate = this.table.delegate();
        Object heldKey = this.key;
        if (delegate != null) return delegate.put(heldKey, value);

        refreshIndex();

        int idx = this.index;
        // A missing key is put back, with null returned as the prior value; index stays -1, so the
        // next access searches again.
        if (idx == -1) {
            this.table.put(heldKey, value);
            return null;
        }

        TimestampMap table = this.table;
        Object[] values = table.values();
        Object prev = values[idx];
        Object[] vals = table.values();
        int i = this.index;
        vals[i] = value;
        return prev;
    }
}
