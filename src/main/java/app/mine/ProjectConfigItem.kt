package app.mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ProjectSummary

/**
 * The basic tab of the project settings list: the enterprise settings form of [project]
 * (ProfileSettingsContent, CompanySettingsForm), saved through onUpdateCurrentProject. The page's
 * other states belong to its other forms and are only carried here.
 */
class ProjectConfigItem(
    private val project: ProjectSummary,
    private val companyState: MutableState<String>,
    private val assistantState: MutableState<String>,
    private val listState: MutableState<Boolean>,
    private val tagsState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val sortState: MutableState<Int>,
    private val queryState: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val callbacks: ProjectSettingsCallbacks,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ProjectSettingsForm(project, callbacks)
    }
}

/**
 * The enterprise settings form of [project], its fields starting from the project as saved: the
 * editing flag, display name, industry, official domain, allowed embed domains, assistant name,
 * widget theme code and JSON, and the monthly API limit.
 */
@Composable
fun ProjectSettingsForm(project: ProjectSummary, callbacks: ProjectSettingsCallbacks) {
    val states = remember(project) {
        listOf<Any?>(
            false, project.companyName, project.industry, project.domain, project.allowedDomains, project.assistantName,
            project.widgetThemeCode, project.widgetThemeConfig, project.monthlyLimit.toString(),
        ).map { mutableStateOf(it) }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        ProfileSettingsContent(project, states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], callbacks)(this, currentComposer, 0)
    }
}
