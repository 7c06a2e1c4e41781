/*
 * Builds one OkHttp client per holder and ties it to a cookie store made from the application
 * context and the same Json instance. The cookie store is created before the client, because the
 * builder takes it, so every call through httpClient reads and writes those cookies.
 */
package app.network

import android.app.Application
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import app.cookie.CacheNode
import java.time.Duration as Durations
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap

class HttpClientHolder(context: Application) {
    /**
     * Lenient parsing that ignores unknown keys lets JSON with extra fields still decode.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true }
    private val cookieJar = CacheNode(context.applicationContext, json)
    /** The stored session cookies; logout clears them. */
    val tokens: CacheNode get() = cookieJar
    /**
     * The concurrent map can be read and written from several threads without outside locking.
     */
    val cache = ConcurrentHashMap<Any, Any>()

    val httpClient: HttpClient =
        HttpClientBuilder().apply {
            cookieJar(this@HttpClientHolder.cookieJar)
            connectTimeout(Durations.ofSeconds(15L))
            readTimeout(Durations.ofSeconds(90L))
            writeTimeout(Durations.ofSeconds(30L))
            val loggingInterceptor = LoggingInterceptor()
            loggingInterceptor.level = LogLevel.NONE
            addInterceptor(loggingInterceptor)
        }.build()

    companion object {
        // Holds 401 and 403.
        val authErrorCodes = setOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN)
    }
}
