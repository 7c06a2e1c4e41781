/*
 * Groups a list of id entries by key into a map whose values are either a single entry or a bucket
 * of entries that share a key. The switch on state has only a default branch, so every state value
 * takes the grouping path. target must be an EntryHolder, and its entries list is read once per
 * call.
 */
package app.customer;

import app.state2.CompositeKey;
import app.state2.EntryHolder;
import base.Unit;
import containers.ArrayUtils;
import containers.HashArray;
import containers.ValueBucket;
import entries.IdEntry;
import function.Callback;
import java.util.ArrayList;
import mapping.ValueMap;

/**
 * The library kind R8 merged into EntryMapBuilder, moved here unchanged: the Compose runtime's
 * grouping of a Pending's key infos (package-private), so this file is kept out of the build
 * (excluded sources). Nothing in the app creates it.
 *
 * One Callback class shared by two actions, chosen by state: 0 stops the WavRecorder target, any
 * other value groups the target's entries.
 */
public final class MergedEntryMapBuilder implements Callback {

    /**
     * Chooses the action; it is read only by the switch in invoke.
     */
    public final int state;

    /**
     * Cast to EntryHolder when grouping.
     */
    public final Object target;

    public MergedEntryMapBuilder(int i, Object obj) {
        this.state = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            default:
                // Groups the entries by key; entries sharing a key are collected into a bucket.
                ArrayList arrayList = ((EntryHolder) this.target).entries;
                // Sized to the entry count, which is the most distinct keys there can be.
                HashArray hashArray = new HashArray(arrayList.size());
                // The size is read once, so the loop relies on the list staying unchanged while it
                // runs.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    IdEntry idEntry = (IdEntry) arrayList.get(i);
                    Object entry = idEntry;
                    Object compositeKey;
                    // Entries with a value are keyed by id plus value; entries without one are
                    // keyed by id alone, so the two kinds never share a bucket.
                    if (idEntry.value != null) {
                        compositeKey = new CompositeKey(idEntry.id, idEntry.value);
                    } else {
                        compositeKey = Integer.valueOf(idEntry.id);
                    }
                    int index = hashArray.indexOf(compositeKey);
                    // A negative index means the key is absent, and its bitwise complement is the
                    // insert slot, e.g. -3 gives slot 2.
                    boolean z = index < 0;
                    Object obj = z ? null : hashArray.values[index];
                    // A key seen once holds its entry directly, the second entry with that key
                    // turns the slot into a bucket of two, and later ones are appended. For
                    // example, three entries with id 5 and no value end as one bucket of three,
                    // while an entry with id 5 and value x sits apart under a CompositeKey.
                    if (obj != null) {
                        if (obj instanceof ValueBucket) {
                            ValueBucket valueBucket = (ValueBucket) obj;
                            valueBucket.add(entry);
                            entry = valueBucket;
                        } else {
                            Object[] objArr = ArrayUtils.EMPTY;
                            ValueBucket valueBucket2 = new ValueBucket(2);
                            valueBucket2.add(obj);
                            valueBucket2.add(entry);
                            entry = valueBucket2;
                        }
                    }
                    // A new key goes into its insert slot, and an existing slot is overwritten
                    // with the bucket. When a ValueBucket was already there, that bucket is the
                    // same object.
                    if (z) {
                        int insertIndex = ~index;
                        hashArray.keys[insertIndex] = compositeKey;
                        hashArray.values[insertIndex] = entry;
                    } else {
                        hashArray.values[index] = entry;
                    }
                }
                return new ValueMap(hashArray);
        }
    }
}
