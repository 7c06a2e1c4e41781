package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ProjectSummary
import app.resources.rememberResourceProvider
import com.ralmelor.waic.android.R

/**
 * The basic tab of the project settings list: the company and assistant names, edited in
 * [companyState] and [assistantState] (empty means the project's own value) and saved together
 * through onUpdateCurrentProject. While [savingState] is true the save button is off; a message in
 * [errorState] shows under the form. The other states belong to the page's other forms and are
 * only carried here.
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
        val strings = rememberResourceProvider()
        val company = companyState.value.ifEmpty { project.companyName }
        val assistant = assistantState.value.ifEmpty { project.assistantName }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(company, { companyState.value = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_company)) }, singleLine = true)
            OutlinedTextField(assistant, { assistantState.value = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_assistant_name)) }, singleLine = true)
            TextButton(onClick = { callbacks.onUpdateCurrentProject(company, assistant) }, enabled = !savingState.value) {
                Text(strings.getString(R.string.waic_save_project_settings))
            }
            errorState.value?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error) }
        }
    }
}
