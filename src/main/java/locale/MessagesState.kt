/*
 * Both handles are nullable, so a consumer must check for null before waiting on the semaphore or
 * reading the channel.
 */
package locale

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Semaphore

/**
 * What the frame-paced update loop works on: [updates] signals that something changed, and
 * [pending], while set, is released on the next frame boundary.
 */
interface MessagesState {
    val pending: Semaphore?
    val updates: ReceiveChannel<Any?>?
}
