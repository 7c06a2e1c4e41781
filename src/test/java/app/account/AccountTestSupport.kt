package app.account

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (the view model's coroutines resume there) until [condition] holds, for at
 * most ten seconds.
 */
internal fun runMainUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
