package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.rememberResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/**
 * The knowledge base tab of the project settings list: the items, each switched, deleted or opened
 * for editing, and the form (drawKnowledgeEditor) that adds an item or saves the opened one
 * (ProjectSelectionAction).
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
            drawKnowledgeEditor(
                strings, title.value, content.value, tags.value, enabled.value, priority.value,
                rb.Function1 { title.value = it as String }, rb.Function1 { content.value = it as String },
                rb.Function1 { tags.value = it as String }, rb.Function1 { enabled.value = it as Boolean },
                rb.Function1 { priority.value = it as String },
                rb.Callback(ProjectSelectionAction(state, callbacks, selectedId, title, content, tags, enabled, priority, listState)::invoke),
                rb.Callback { listState.value = true }, currentComposer, 0,
            )
        }
    }
}
