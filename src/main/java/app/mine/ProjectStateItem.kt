package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.rememberResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/**
 * A tab of the project settings list drawn from the whole screen state: kind 0 the knowledge base
 * items and their form, kind 1 the project's system prompt, saved through onUpdatePrompt.
 */
class ProjectStateItem(private val state: WaicUiState, private val callbacks: ProjectSettingsCallbacks, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            KnowledgeBaseTab(state, callbacks)
        } else {
            val strings = rememberResourceProvider()
            val saved = state.prompt?.systemPrompt.orEmpty()
            var prompt by remember(saved) { mutableStateOf(saved) }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(prompt, { prompt = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_prompt_config)) }, minLines = 4)
                TextButton(onClick = { callbacks.onUpdatePrompt(prompt) }) { Text(strings.getString(R.string.waic_save_prompt)) }
            }
        }
    }
}
