/*
 * Read-only random-access List base: every mutator throws UnsupportedOperationException. Search,
 * equality, hashing, copying and iteration are all built on size() and get(i), which subclasses
 * supply. subList can return this, the shared empty list j8.f0_2.V, or an OffsetListView over this
 * list.
 */
package app.icons;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.icons.z_2;

public abstract class OffsetListBase extends j8.w_2 implements List, RandomAccess {
    public static final z_2 EMPTY_ITERATOR = new z_2(j8.f0_2.V, 0);

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies every element into target starting at start and returns the next free index. Example:
     * size 3, start 2 fills slots 2–4 and returns 5; target must have that room.
     */
    public int c(Object[] target, int start) {
        int size = this.size();
        int i;
        for(i = 0; i < size; ++i) {
            target[start + i] = this.get(i);
        }

        return start + size;
    }

    public final boolean contains(Object element) {
        // Because indexOf rejects null, contains(null) is false.
        boolean found = this.indexOf(element) >= 0 ? true : false;
        return found;
    }

    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(other instanceof List) {
            List list = (List)other;
            int size = this.size();
            if(size == list.size()) {
                // Random-access lists are compared by index; other lists are walked with two
                // iterators.
                if(list instanceof RandomAccess) {
                    int i = 0;
                    while(i < size) {
                        if(!k8.i_2.a(this.get(i), list.get(i))) {
                            return false;
                        }

                        ++i;
                    }

                    return true;
                }

                z_2 elements = this.listIterator(0);
                Iterator iterator = list.iterator();
                // The loop stops at the first mismatch or when the other list runs out. The lists
                // are equal only if both iterators end together.
                do {
                    if(!elements.hasNext()) {
                        return !iterator.hasNext();
                    }
                }
                while(iterator.hasNext() && k8.i_2.a(elements.next(), iterator.next()));
            }
        }

        return false;
    }

    public OffsetListBase subList(int fromIndex, int toIndex) {
        k8.j.b(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        // A full range returns this same instance, and an empty range returns the shared empty
        // list. No view is allocated in either case.
        if(length == this.size()) {
            return this;
        }

        if(length == 0) {
            return j8.f0_2.V;
        }

        return new OffsetListView(this, fromIndex, length);
    }

    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        for(int i = 0; i < size; ++i) {
            // Uses the 31-multiplier List hash over elements, which must be non-null. Example:
            // element hashes 1 and 2 give 1*31+1 = 32, then 32*31+2 = 994.
            hash = hash * 31 + this.get(i).hashCode();
        }

        return hash;
    }

    public final z_2 listIterator(int index) {
        int size = this.size();
        if((index < 0) || index > size) {
            throw new IndexOutOfBoundsException(k8.j.d(index, size, "index"));
        }

        // An empty list only accepts index 0, and it gets the shared EMPTY_ITERATOR.
        z_2 iterator = this.isEmpty() ? OffsetListBase.EMPTY_ITERATOR : new z_2(this, index);
        return iterator;
    }

    public final int indexOf(Object element) {
        // Null is treated as absent here, so the list never reports a null element.
        if(element == null) {
            return -1;
        }

        int size = this.size();
        int i;
        for(i = 0; i < size; ++i) {
            if(element.equals(this.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public final int lastIndexOf(Object element) {
        if(element == null) {
            return -1;
        }

        int i;
        // Scans from the end, so the highest matching index is returned.
        for(i = this.size() - 1; i >= 0; --i) {
            if(element.equals(this.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
