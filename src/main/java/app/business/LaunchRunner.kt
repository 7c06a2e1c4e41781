/*
 * Runs two suspending tasks: a silent workspace refresh that repeats while the owner is started,
 * and a retry job's step wrapped in its optional start and finish callbacks.
 */
package app.business

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.jobs.RetryJob
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.steps.Step

class LaunchRunner(
    private val owner: LifecycleOwner,
    private val state: State<WaicUiState>,
    private val workspace: WorkspaceViewModel,
) {
    suspend fun runLaunch() {
        // Skips all refreshing while no user is signed in or a biometric unlock is still required.
        if (state.value.user == null || state.value.biometricUnlockRequired) return
        // repeatOnLifecycle suspends until the lifecycle is destroyed, restarting the refresh each
        // time it re-enters STARTED.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            workspace.refresh(WorkspaceRefreshMode.Silent)
        }
    }
}

class RetryJobRunner(
    private val job: RetryJob,
    private val step: Step,
) {
    suspend fun run() {
        try {
            // onStart is inside the try, so onFinish still runs if onStart throws.
            job.onStart?.invoke()
            step.run(job)
        } finally {
            // Runs on success and on failure alike
            job.onFinish?.invoke()
        }
    }
}
