package app.mine

import app.model.ProjectSummary

/**
 * Callbacks the project settings screen raises; the screen holds no project state itself and only
 * reports user actions.
 */
internal data class MineProjectSettingsCallbacks(
    val onSelectProject: (ProjectSummary) -> Unit,
    val onUpdateCurrentProject: (String, String) -> Unit,
    val onCreateKbItem: () -> Unit,
    val onUpdateKbItem: (KbItem, KbItemInput) -> Unit,
    val onToggleKbItem: (KbItem) -> Unit,
    val onDeleteKbItem: (KbItem) -> Unit,
    val onUpdatePrompt: (String) -> Unit
)
