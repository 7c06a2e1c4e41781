package app.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.model.ProjectSummary
import app.resources.rememberResourceProvider
import com.ralmelor.waic.android.R

/**
 * A project item of the project settings list: kind 1 is the page's head (the project's header
 * and its quotas), kind 0 the integration tab (the keys an embedding site uses).
 */
class ProjectSummaryItem(private val project: ProjectSummary, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 1) {
            SettingsRowContent(project, 0)(scope, currentComposer, 0)
            SettingsRowContent(project, 1)(scope, currentComposer, 0)
        } else {
            val strings = rememberResourceProvider()
            settingsSection(strings.getString(R.string.waic_integration)) {
                MineRow(strings.getString(R.string.waic_project_status), project.status)
                MineRow(strings.getString(R.string.waic_public_embed_key), project.publicEmbedKey)
            }
        }
    }
}
