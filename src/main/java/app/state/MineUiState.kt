package app.state

import app.model.ProjectSummary
import app.model.UserSummary

/**
 * Immutable state for the personal page; both fields default to null until loaded.
 */
data class MineUiState(
    val user: UserSummary? = null,
    val selectedProject: ProjectSummary? = null,
) {
    companion object {
        /** The personal page's part of the whole screen state. */
        fun from(state: WaicUiState): MineUiState = MineUiState(state.user, state.selectedProject)
    }
}
