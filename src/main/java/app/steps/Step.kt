/*
 * A single-method interface, so a suspending lambda can be passed as a retry job's work.
 */
package app.steps

import app.jobs.RetryJob

/** The work a [RetryJob] runs between its hooks. */
fun interface Step {
    suspend fun run(job: RetryJob)
}
