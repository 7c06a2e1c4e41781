package app.jobs

/**
 * A unit of work with hooks around it: [onStart] runs before its step, [onFinish] after it,
 * whether the step succeeded or failed (see app.business.RetryJobRunner).
 */
class RetryJob(
    val onStart: (() -> Unit)? = null,
    val onFinish: (() -> Unit)? = null,
)
