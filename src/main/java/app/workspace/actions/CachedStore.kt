@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.workspace.actions

import androidx.datastore.core.DataStoreInMemoryCache

/**
 * A data store that keeps its last read value in [cache] and can read its file again with
 * [refresh]. It stands for androidx.datastore's own store, whose reading is private to that
 * library.
 */
interface CachedStore {
    val cache: DataStoreInMemoryCache<*>

    /** Reads the file again and puts the result in [cache]; [requireLock] takes the file lock. */
    suspend fun refresh(requireLock: Boolean)
}
