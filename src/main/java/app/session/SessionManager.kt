/*
 * Wraps the shared cookie store as the session and names the HTTP statuses that count as a lost
 * session; it holds no logic of its own.
 */
package app.session

import app.cookie.CacheNode
import java.net.HttpURLConnection

/**
 * The backend session of this device. The session is cookie based: [credentials] holds the
 * cookies the backend sets at login (HttpClientHolder's encrypted store, kept across launches) and
 * is the cookie jar of every HTTP client.
 */
class SessionManager(val credentials: CacheNode) {
    companion object {
        /** Status codes that mean the session is gone: 401 and 403. */
        @JvmField
        val SESSION_EXPIRED_CODES: Set<Int> = setOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN)
    }
}
