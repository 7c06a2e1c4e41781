package app.icons

import app.workspace.actions.n_2

/**
 * The handlers are collected inside render.a, and they run only after that call has returned.
 */
suspend fun runAllHandlers(parts: List<suspend () -> Unit>, render: n_2) {
    val body = mutableListOf<suspend () -> Unit>()
    render.a { body += parts }
    // Every handler runs; the first failure is rethrown with later ones attached as suppressed.
    var cause: Throwable? = null
    for (run in body) {
        try {
            run()
        } catch (t: Throwable) {
            // Keeps the first failure and attaches each later one to it; three failures give one
            // throw with two suppressed.
            cause = cause?.also { it.addSuppressed(t) } ?: t
        }
    }
    cause?.let { throw it }
}
