package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.resources.rememberResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/**
 * The knowledge base tab of the project settings list: the items, each switched, deleted or opened
 * for editing, and the form that adds an item or saves the opened one (ProjectSelectionAction).
 */
@Composable
fun KnowledgeBaseTab(state: WaicUiState, callbacks: ProjectSettingsCallbacks) {
    val strings = rememberResourceProvider()
    val listState = remember { mutableStateOf(true) }
    val selectedId = remember { mutableStateOf<String?>(null) }
    val title = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    val tags = remember { mutableStateOf("") }
    val enabled = remember { mutableStateOf(true) }
    val priority = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (listState.value) {
            TextButton(onClick = {
                resetKbForm(state, listState, selectedId, title, content, tags, enabled, priority)
                listState.value = false
            }) { Text(strings.getString(R.string.waic_add_new)) }
            state.kbItems.forEach { item ->
                val onEdit = {
                    selectedId.value = item.id
                    title.value = item.title
                    content.value = item.content
                    tags.value = item.tags
                    enabled.value = item.enabled
                    priority.value = item.priority.toString()
                    listState.value = false
                }
                drawKnowledgeItem(item, strings, onEdit, { callbacks.onToggleKbItem(item) }, { callbacks.onDeleteKbItem(item) })
            }
        } else {
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_knowledge_title)) }, singleLine = true)
            OutlinedTextField(content.value, { content.value = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_knowledge_content)) }, minLines = 3)
            OutlinedTextField(tags.value, { tags.value = it }, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_tags)) }, singleLine = true)
            OutlinedTextField(
                priority.value, { priority.value = it }, Modifier.fillMaxWidth(),
                label = { Text(strings.getString(R.string.waic_knowledge_sort)) }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(strings.getString(R.string.waic_enabled), Modifier.weight(1f))
                Switch(checked = enabled.value, onCheckedChange = { enabled.value = it })
            }
            Row {
                TextButton(onClick = { listState.value = true }) { Text(strings.getString(R.string.waic_cancel)) }
                TextButton(onClick = ProjectSelectionAction(state, callbacks, selectedId, title, content, tags, enabled, priority, listState)) {
                    Text(strings.getString(R.string.waic_save_knowledge))
                }
            }
        }
    }
}
