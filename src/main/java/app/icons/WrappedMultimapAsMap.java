/*
 * Map view over a DetectionCounter's key-to-list map. get wraps each stored List in a WrappedList
 * tied to the multimap and key; remove returns a copy and empties the stored list; clear empties
 * everything directly or removes entries through an EntryIterator. Entry and value views are built
 * on first request and reused.
 */
package app.icons;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedMultimapAsMap extends AbstractMap {
    public transient MapView valuesCache;
    public final transient Map map;
    public transient EntrySetView entrySetCache;
    public final DetectionCounter multimap;

    public WrappedMultimapAsMap(final DetectionCounter multimap, final Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final void clear() {
        // When this view covers the whole backing map, clear every value collection directly.
        if (this.map == this.multimap.map) {
            final TimestampMap map = this.multimap.map;
            for (final Collection collection : (Collection<Collection>) map.values()) {
                collection.clear();
            }
            map.clear();
            return;
        }
        // For any other map, entries leave one at a time through the iterator's remove.
        final EntryIterator entryIterator = new EntryIterator(this);
        while (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(final Object o) {
        final Map map = this.map;
        Objects.requireNonNull(map);
        // Keys the backing map rejects with ClassCastException or NullPointerException count as
        // absent.
        try {
            return map.containsKey(o);
        } catch (final ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetCache;
        if ((entrySetCache = this.entrySetCache) == null) {
            entrySetCache = new EntrySetView(this);
            this.entrySetCache = entrySetCache;
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and hashCode both defer to the backing map, so they stay consistent.
        return this == o || this.map.equals(o);
    }

    @Override
    public final Object get(final Object o) {
        final Map map = this.map;
        Objects.requireNonNull(map);
        Object value = null;
        // Same rule as containsKey: a rejected key yields null.
        try {
            value = map.get(o);
        } catch (final ClassCastException | NullPointerException e) {
        }
        final Collection a = (Collection) value;
        WrappedList collection;
        if (a == null) {
            collection = null;
        } else {
            // Stored values must be Lists; the wrapper keeps RandomAccess, so an ArrayList value
            // comes back as RandomAccessWrappedList and a LinkedList as WrappedList.
            final List list = (List) a;
            collection = list instanceof RandomAccess
                    ? new RandomAccessWrappedList(this.multimap, o, list, null)
                    : new WrappedList(this.multimap, o, list, null);
        }
        return collection;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final Object remove(final Object o) {
        final Collection collection = (Collection) this.map.remove(o);
        // Returns null for a missing key.
        if (collection == null) {
            return null;
        }
        // The caller gets a detached copy, then the stored collection is cleared so anyone still
        // holding it sees it empty.
        final ArrayList a = new ArrayList(3);
        a.addAll((Collection<?>) collection);
        collection.size();
        collection.clear();
        return a;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final Collection values() {
        MapView valuesCache;
        if ((valuesCache = this.valuesCache) == null) {
            valuesCache = new MapView(this);
            this.valuesCache = valuesCache;
        }
        return valuesCache;
    }
}
