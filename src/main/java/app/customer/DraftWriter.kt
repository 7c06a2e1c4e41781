/*
 * A single-method callback that holds the file work a draft save runs.
 */
package app.customer

/** The file work of saving a draft, run by SaveDraftCoroutine off the main thread. */
fun interface DraftWriter {
    fun write()
}
