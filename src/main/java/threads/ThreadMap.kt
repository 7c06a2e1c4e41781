/*
 * Copy-on-insert map keyed by thread id: lookups binary-search the sorted key array, and each
 * insert allocates new arrays that are one entry longer.
 */
package threads

/**
 * Immutable map from thread id to value, as sorted parallel arrays: [find] gives the index of a key
 * or a negative number when it is absent, and [newWith] returns a copy with one more entry. A value
 * already in the map is replaced in place through [values].
 */
class ThreadMap(@JvmField val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun find(key: Long): Int {
        var low = 0
        var high = keys.size - 1
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midKey = keys[mid]
            if (midKey < key) {
                low = mid + 1
            } else if (midKey > key) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // An absent key encodes its insertion point low as -(low + 1), which is always negative;
        // with keys [3, 7] and key 5, low ends at 1 and the result is -2.
        return -(low + 1)
    }

    fun newWith(value: Any?, key: Long): ThreadMap {
        // Precondition: the key is absent, so find returns -(insertAt + 1); in the example above,
        // -(-2 + 1) gives 1.
        val insertAt = -(find(key) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        keys.copyInto(newKeys, 0, 0, insertAt)
        values.copyInto(newValues, 0, 0, insertAt)
        newKeys[insertAt] = key
        newValues[insertAt] = value
        // Entries from insertAt onward shift one place right, which keeps the keys sorted.
        keys.copyInto(newKeys, insertAt + 1, insertAt)
        values.copyInto(newValues, insertAt + 1, insertAt)
        return ThreadMap(newKeys, newValues)
    }
}
