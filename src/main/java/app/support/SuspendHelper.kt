/*
 * Wraps a suspending backend call so that its errors come back as Result failures; call and
 * execute do the same work, and execute is the name Java callers see. An HTTP error's body is
 * decoded with the holder's JSON setup to recover the server's message.
 */
package app.support

import app.model.ApiErrorResponse
import app.network.HttpClientHolder
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Runs one backend call and hands back its outcome as a [Result] instead of throwing. A non-2xx
 * answer keeps the server's own text (the message of its JSON error body) as the failure message,
 * with the HttpException as cause so its status code can still be looked up; without such a text
 * the HttpException itself is the failure. Cancellation is not caught.
 */
object SuspendHelper {
    suspend fun <T> call(runner: HttpClientHolder, block: suspend () -> T): Result<T> = execute(runner, block)

    @JvmStatic
    @JvmName("execute")
    suspend fun <T> execute(holder: HttpClientHolder, block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val message = serverMessage(holder, e)
            Result.failure(if (message.isNullOrBlank()) e else IOException(message, e))
        } catch (e: Exception) {
            // Any other exception, network IOException included, is returned unchanged as the
            // failure.
            Result.failure(e)
        }

    private fun serverMessage(holder: HttpClientHolder, error: HttpException): String? =
        runCatching {
            // A missing response or error body becomes an empty string, which fails to decode, and
            // runCatching turns any such failure into null.
            val body = error.response()?.errorBody()?.string().orEmpty()
            holder.json.decodeFromString(ApiErrorResponse.serializer(), body).message
        }.getOrNull()
}
