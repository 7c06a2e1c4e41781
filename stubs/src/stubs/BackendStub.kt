/*
 * BackendStub is a stand-in for the app's own backend, which can't be had here. It serves every
 * route of app.model.AdminApi plus the public chat routes (embed token, visitor init and the
 * server-sent-event stream at api/public/chat/stream) on 127.0.0.1, in the JSON shapes of the
 * app's model classes. It keeps in memory what it is sent, starting from the sample data in
 * stubs/seed.json (which also holds the login accounts), and answers from it; the AI-written parts
 * (chat replies, reports, drafts, forecasts, transcriptions) are plain texts computed from the
 * input. Tests start it with BackendStub().start() and point the app at baseUrl; the start command
 * or a developer can run main() with a port. Sessions are a cookie (WAIC_SESSION) set by login.
 */
package stubs

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HttpError(val status: Int, message: String) : RuntimeException(message)

/** One request as the handlers see it. */
class Call(
    val method: String, val params: Map<String, String>, val query: Map<String, String>,
    val headers: Headers, val bytes: ByteArray, val token: String?, val user: Rec?,
) {
    val body: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(bytes.decodeToString()) as JsonObject }
            .getOrElse { throw HttpError(400, "Request body must be a JSON object") }
    }
    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    val me: Rec get() = user ?: throw HttpError(401, "Not logged in")
}

/** A JSON answer, an empty one (json == null), or a stream written after the store lock is released. */
class Reply(val status: Int, val json: JsonElement? = null, val headers: List<Pair<String, String>> = emptyList(),
            val stream: ((OutputStream) -> Unit)? = null)

class Route(val method: String, val parts: List<String>, val handler: Call.() -> Reply) {
    fun match(method: String, segs: List<String>): Map<String, String>? {
        if (method != this.method || segs.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((p, s) in parts.zip(segs)) when {
            p.startsWith("{") -> params[p.trim('{', '}')] = s
            p != s -> return null
        }
        return params
    }
}

/** Session cookies: opaque random token -> user id, expiring after [ttlSeconds]. */
class Sessions(private val ttlSeconds: Long = 7 * 24 * 3600) {
    private val open = ConcurrentHashMap<String, Pair<String, Long>>()
    private val random = SecureRandom()

    fun start(userId: String): String {
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        open[token] = userId to System.currentTimeMillis() + ttlSeconds * 1000
        return token
    }
    fun userId(token: String?): String? = token?.let(open::get)?.takeIf { it.second > System.currentTimeMillis() }?.first
    fun end(token: String?) { token?.let(open::remove) }

    fun setCookie(token: String) = "$COOKIE=$token; Path=/; HttpOnly; Max-Age=$ttlSeconds; Expires=${httpDate(ttlSeconds)}"
    fun clearCookie() = "$COOKIE=; Path=/; HttpOnly; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT"
    private fun httpDate(plusSeconds: Long) =
        DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(plusSeconds))

    companion object {
        const val COOKIE = "WAIC_SESSION"
        fun tokenFrom(headers: Headers): String? = headers["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim() }.firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter('=')?.takeIf { it.isNotEmpty() }
    }
}

class BackendStub(private val seedPath: String? = null) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    lateinit var store: Store
        private set
    val sessions = Sessions()
    private lateinit var routes: List<Route>

    val port: Int get() = server?.address?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Loads the seed into a fresh store and listens on 127.0.0.1:[port] (0 picks a free port). */
    fun start(port: Int = 0): BackendStub {
        check(server == null) { "already started" }
        store = Store(Store.loadSeed(seedPath))
        routes = Api(store, sessions).routes
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { ex -> handle(ex) }
            this.executor = pool
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow()
        server = null; executor = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val segs = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
            }
            val method = ex.requestMethod.uppercase()
            var params: Map<String, String>? = null
            val route = routes.firstOrNull { r -> r.match(method, segs)?.also { params = it } != null }
                ?: throw HttpError(404, "No route for $method /${segs.joinToString("/")}")
            val bytes = ex.requestBody.readBytes()
            val token = Sessions.tokenFrom(ex.requestHeaders)
            val reply = synchronized(store) {
                val user = sessions.userId(token)?.let { store.get("users", it) }
                if (segs.take(2) == listOf("api", "admin") && user == null) throw HttpError(401, "Not logged in")
                route.handler(Call(method, params!!, query, ex.requestHeaders, bytes, token, user))
            }
            send(ex, reply)
        } catch (e: HttpError) {
            send(ex, error(e.status, e.message ?: ""))
        } catch (e: Exception) {
            runCatching { send(ex, error(500, "Stub error: $e")) }
        } finally {
            ex.close()
        }
    }

    private fun error(status: Int, message: String) = Reply(status, j(mapOf("message" to message)))

    private fun send(ex: HttpExchange, reply: Reply) {
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        when {
            reply.stream != null -> {
                ex.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
                ex.responseHeaders.set("Cache-Control", "no-cache")
                ex.sendResponseHeaders(reply.status, 0)
                ex.responseBody.use { reply.stream.invoke(it) }
            }
            reply.json == null -> ex.sendResponseHeaders(reply.status, -1)
            else -> {
                val out = reply.json.toString().toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(reply.status, out.size.toLong())
                ex.responseBody.use { it.write(out) }
            }
        }
    }
}

/** Runs the stand-in by hand: `main [port] [seed.json]`; blocks until killed. */
fun main(args: Array<String>) {
    val stub = BackendStub(args.getOrNull(1)).start(args.getOrNull(0)?.toIntOrNull() ?: 0)
    Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
    println("BackendStub listening on ${stub.baseUrl}")
    CountDownLatch(1).await()
}
