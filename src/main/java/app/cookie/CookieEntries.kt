package app.cookie

import okhttp3.Cookie as HttpCookie

/** The session cookie store's cookies, by their name|domain|path key (kept in [CacheNode.third]). */
@Suppress("UNCHECKED_CAST")
val CacheNode.entries: LinkedHashMap<String, HttpCookie>
    get() = third as LinkedHashMap<String, HttpCookie>

/** Writes the store again once expired cookies were dropped from [entries]. */
fun CacheNode.trimEmpty() = persist()
