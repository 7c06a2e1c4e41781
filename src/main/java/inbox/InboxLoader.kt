/*
 * Both loading calls suspend, so callers must run them from a coroutine.
 */
package inbox

/** Loads the inbox of [model]: [loadMessages] fetches its items, [reload] fetches them again into the state. */
interface InboxLoader {
    val model: InboxModel

    suspend fun loadMessages(): List<*>

    suspend fun reload()
}
