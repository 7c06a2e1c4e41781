/*
 * Bundles the callbacks a project-settings screen invokes to switch projects, edit the current
 * project, manage KbItem entries and update the prompt.
 */
package app.mine

import app.model.KbItem
import app.model.ProjectSummary

/**
 * Being a data class, two instances are equal only when every lambda is equal.
 */
data class ProjectSettingsCallbacks(
    val onSelectProject: (ProjectSummary) -> Unit,
    val onUpdateCurrentProject: (String, String, String, String, String, String, String, Int) -> Unit,
    val onCreateKbItem: (String, String, String, Boolean, Int) -> Unit,
    val onUpdateKbItem: (KbItem, String, String, String, Boolean, Int) -> Unit,
    val onToggleKbItem: (KbItem) -> Unit,
    val onDeleteKbItem: (KbItem) -> Unit,
    val onUpdatePrompt: (String) -> Unit
)
