/*
 * Reads the main looper thread's id once, at object initialization, and falls back to -1 if that
 * read throws.
 */
package threads

import android.os.Looper

/** Id of the main (Looper) thread, or -1 where there is no main looper. */
object MainThread {
    @JvmField
    val id: Long = try {
        Looper.getMainLooper().thread.id
    } catch (e: Exception) {
        -1L
    }
}
