/*
 * Adapts an iterator of Map.Entry objects into an iterator over their values. hasNext and remove
 * pass straight to the delegate.
 */
package app.icons;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapValueIterator implements Iterator {
   public final Iterator delegate;

   public MapValueIterator(Iterator iterator) {
      Objects.requireNonNull(iterator);
      this.delegate = iterator;
   }

   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   public final Object next() {
      // Each element must be a Map.Entry, or the cast throws a ClassCastException.
      return ((Map.Entry)this.delegate.next()).getValue();
   }

   public final void remove() {
      this.delegate.remove();
   }
}
