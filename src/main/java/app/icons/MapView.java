/*
 * A values view over one of two map kinds, picked by the constructor: kind 0 wraps a TimestampMap
 * and kind 1 a WrappedMultimapAsMap. Every override switches on kind. clear, iterator and size go
 * to the source directly, while kind 0 leaves contains, isEmpty and the removals to
 * AbstractCollection's iterator-based versions. Kind 1 removals first try that iterator path; if
 * it throws UnsupportedOperationException, they fall back to finding the keys whose values match
 * and removing by key.
 */
package app.icons;

import app.support.Equality;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractCollection {

    /**
     * Only the constructors set this, to 0 or 1. clear, iterator and size treat any value but 0 as
     * kind 1, while the other methods treat any value but 1 as kind 0.
     */
    public final int kind;
    public final AbstractMap source;

    public MapView(TimestampMap table) {
        this.kind = 0;
        this.source = table;
    }

    public MapView(WrappedMultimapAsMap wrapper) {
        this.kind = 1;
        this.source = wrapper;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((TimestampMap) this.source).clear();
                return;
            default:
                ((WrappedMultimapAsMap) this.source).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                return ((WrappedMultimapAsMap) this.source).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return ((WrappedMultimapAsMap) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TimestampMap table = (TimestampMap) this.source;
                Map delegate = table.delegate();
                // A table with a delegate map is served from that map's values; otherwise an
                // OpportunityRadarState walks the table itself.
                if (delegate == null) {
                    return new OpportunityRadarState(table, 2);
                }
                return delegate.values().iterator();
            default:
                WrappedMultimapAsMap map = (WrappedMultimapAsMap) this.source;
                return new DraftState(map.entrySet().iterator());
        }
    }

    @Override
    public boolean remove(Object obj) {
        boolean removeAll;
        switch (this.kind) {
            case 1:
                WrappedMultimapAsMap wrapper = (WrappedMultimapAsMap) this.source;
                try {
                    // AbstractCollection.remove finds the value through iterator() and removes it
                    // with Iterator.remove. If the iterator cannot remove, that throws
                    // UnsupportedOperationException, and the catch falls back to removal by key.
                    removeAll = super.remove(obj);
                    return removeAll;
                } catch (UnsupportedOperationException e) {
                    Iterator<Map.Entry> iterator = wrapper.entrySet().iterator();
                    removeAll = false;
                    while (true) {
                        if (!iterator.hasNext()) {
                            return removeAll;
                        }

                        Map.Entry entry = iterator.next();
                        // Only the key of the first entry with an equal value is removed, and true
                        // is returned at once; a full scan with no match returns false.
                        if (Equality.equal(obj, entry.getValue())) {
                            Object key = entry.getKey();
                            wrapper.remove(key);
                            return true;
                        }
                    }
                }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection coll) {
        boolean removeAll;
        switch (this.kind) {
            case 1:
                WrappedMultimapAsMap wrapper = (WrappedMultimapAsMap) this.source;
                try {
                    // A null collection throws NullPointerException before any work, and the catch
                    // below does not take it.
                    if (coll == null) {
                        throw null;
                    }
                    removeAll = super.removeAll(coll);
                    return removeAll;
                } catch (UnsupportedOperationException e) {
                    // Fallback: collect the keys of every entry whose value is in coll, then pass
                    // that key set to removeAll on the multimap's backing collection and return
                    // its result.
                    Collection hashSet = new HashSet();
                    Iterator<Map.Entry> iterator = wrapper.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = iterator.next();
                        if (coll.contains(entry.getValue())) {
                            Object key = entry.getKey();
                            hashSet.add(key);
                        }
                    }
                    return wrapper.multimap.backing().removeAll(hashSet);
                }
            default:
                return super.removeAll(coll);
        }
    }

    @Override
    public boolean retainAll(Collection coll) {
        boolean retainAll;
        switch (this.kind) {
            case 1:
                WrappedMultimapAsMap wrapper = (WrappedMultimapAsMap) this.source;
                try {
                    if (coll == null) {
                        throw null;
                    }
                    retainAll = super.retainAll(coll);
                    return retainAll;
                } catch (UnsupportedOperationException e) {
                    // Here the keys collected are the ones kept. Example: entries a→1 and b→2 with
                    // coll {2} give the set {b}, so retainAll on the backing collection keeps only
                    // b.
                    Collection hashSet = new HashSet();
                    Iterator<Map.Entry> iterator = wrapper.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = iterator.next();
                        if (coll.contains(entry.getValue())) {
                            Object key = entry.getKey();
                            hashSet.add(key);
                        }
                    }
                    return wrapper.multimap.backing().retainAll(hashSet);
                }
            default:
                return super.retainAll(coll);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((TimestampMap) this.source).size();
            default:
                // Kind 1 reports the size of the wrapper's map field.
                return ((WrappedMultimapAsMap) this.source).map.size();
        }
    }
}
