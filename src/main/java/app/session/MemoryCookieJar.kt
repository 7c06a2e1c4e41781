package app.session

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Stand-in for the app's encrypted, persisted cookie store (app.cookie.CacheNode, which keeps the
 * session cookies in SharedPreferences under an Android Keystore key): this one keeps them in
 * memory only, so a session lasts as long as the process. Cookies are kept per name, domain and
 * path; an expired cookie is dropped when the next request is built.
 */
class MemoryCookieJar : CookieJar {
    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            this.cookies[cookie.name + "|" + cookie.domain + "|" + cookie.path] = cookie
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.values.removeAll { it.expiresAt <= now }
        return cookies.values.filter { it.matches(url) }
    }

    /** Forgets every cookie, which ends the backend session on this device. */
    @Synchronized
    fun clear() {
        cookies.clear()
    }

    /**
     * The kept cookies by name|domain|path, for callers that look at them directly; read and change
     * them only while holding this jar's lock.
     */
    val entries: MutableMap<String, Cookie>
        get() = cookies
}
