/*
 * Turns one POST into a cold flow, so each collection opens a new server-sent-events connection.
 * Each typed event is decoded with the holder's Json and sent into the callbackFlow channel. The
 * listener closes the channel normally on done, on error or when the server closes, and with an
 * exception on failure. awaitClose then cancels the event source, which also happens when the
 * collector stops early.
 */
package app.chat

import app.model.ChatRequest
import app.model.ChatResponse
import app.network.HttpClientHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.io.IOException

/**
 * The AI assistant's reply to [request] as it streams: POST {baseUrl}/api/public/chat/stream with
 * `Accept: text/event-stream` (okhttp-sse). One `ready` event, then `delta` events, then `done`;
 * a failure sends one `error` event. The flow ends after `done` or `error`, and fails when the
 * connection does.
 */
fun chatEvents(http: HttpClientHolder, baseUrl: String, request: ChatRequest): Flow<ChatEvent> = callbackFlow {
    val json = http.json
    val body = json.encodeToString(ChatRequest.serializer(), request).toRequestBody("application/json".toMediaType())
    // trimEnd drops trailing slashes, so a base URL ending in '/' does not give a doubled slash.
    val call = Request.Builder()
        .url(baseUrl.trimEnd('/') + "/api/public/chat/stream")
        .post(body)
        .header("Accept", "text/event-stream")
        .build()
    val listener = object : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            // Event types other than these four are skipped by returning before anything is sent.
            val event: ChatEvent = when (type) {
                "ready" -> json.decodeFromString(ChatReadyPayload.serializer(), data)
                    .let { Ready(it.sessionId, it.needLead, it.matchedKbIds) }
                "delta" -> ChatDelta(json.decodeFromString(ChatDeltaPayload.serializer(), data).content)
                "done" -> ChatDone(json.decodeFromString(ChatResponse.serializer(), data))
                "error" -> ChatError(json.decodeFromString(ChatErrorPayload.serializer(), data).message)
                else -> return
            }
            // trySendBlocking blocks the callback thread until the channel accepts the event, so
            // events keep their order and none is dropped. Once the channel is closed, it fails
            // without throwing.
            trySendBlocking(event)
            if (event is ChatDone || event is ChatError) channel.close()
        }

        override fun onClosed(eventSource: EventSource) {
            channel.close()
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            // Closing with a cause makes the collector throw it. With no Throwable, an IOException
            // carries the HTTP code, which is null when there was no response.
            channel.close(t ?: IOException("chat stream failed: HTTP ${response?.code}"))
        }
    }
    val source = EventSources.createFactory(http.httpClient).newEventSource(call, listener)
    awaitClose { source.cancel() }
}
