package app.network

import android.app.Application
import collections.ArrayUtils
import http.HttpClient
import http.HttpClientBuilder
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.LoggingInterceptor
import storage.CacheNode
import util.context.Durations
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds one JSON config, cookie store, shared cache and HTTP client for the whole application.
 */
class HttpClientHolder(context: Application) {
    /**
     * Lenient parsing with unknown keys ignored lets responses gain new fields without failing
     * decoding.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true }
    private val cookieJar = CacheNode(context.applicationContext, json)
    val cache = ConcurrentHashMap<Any, Any>()

    val httpClient: HttpClient = HttpClient(
        builder = HttpClientBuilder().apply {
            cookieJar = this@HttpClientHolder.cookieJar
            connectTimeout = Durations.ofSeconds(15L)
            // Reads allow 90 seconds, longer than connect and write, for slow responses.
            readTimeout = Durations.ofSeconds(90L)
            writeTimeout = Durations.ofSeconds(30L)
            val loggingInterceptor = LoggingInterceptor()
            // The interceptor is installed but logs nothing at NONE.
            loggingInterceptor.level = LogLevel.NONE
            interceptors.add(loggingInterceptor)
        },
    )

    companion object {
        // 401 and 403 are the codes treated as authentication errors.
        val authErrorCodes = ArrayUtils.setOf(arrayOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN))
    }
}
