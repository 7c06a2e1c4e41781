/*
 * Presents a PackedMap's pairs as an indexed list of immutable map entries, read from its
 * interleaved key-value array.
 */
package app.icons;

import app.support.Checks;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends IndexedList {
  public final PackedMap source;

  public EntryList(PackedMap source) {
    this.source = source;
  }

  @Override
  public final Object get(int index) {
    Checks.checkElementIndex(index, source.size);
    Object[] keysAndValues = source.keysAndValues;
    // Index 3 reads its key from slot 6 and its value from slot 7; a null in either throws.
    int offset = index + index;
    Object key = keysAndValues[offset];
    Objects.requireNonNull(key);
    Object value = keysAndValues[offset + 1];
    Objects.requireNonNull(value);
    return new AbstractMap.SimpleImmutableEntry<>(key, value);
  }

  @Override
  public final int size() {
    return source.size;
  }
}
