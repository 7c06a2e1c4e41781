package app.mine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.featureLabel
import app.resources.rememberResourceProvider
import app.state.BusinessFeature
import app.state.WaicUiState
import com.ralmelor.waic.android.R

/*
 * Parts of the Mine tab's account pages that the recomposition thunks (ChainAction, ChipComposer,
 * ComposeInvoker2) draw; their Java-facing shapes are in AccountComposables.kt.
 */

/**
 * One quick business feature in the order list: its name with [trailing] at the end. A divider
 * goes between rows, so none comes before the [first] one.
 */
@Composable
fun featureOrderRow(feature: BusinessFeature, first: Boolean, last: Boolean, trailing: @Composable () -> Unit) {
    if (!first) SettingsDivider()
    MineRow(featureLabel(feature, rememberResourceProvider())) { trailing() }
}

/**
 * A small rounded label in the chip colours: those of [spec] when it is given, otherwise the three
 * colours passed.
 */
@Composable
fun LabelText(label: String, containerColor: Color, contentColor: Color, borderColor: Color, spec: ChipVisualSpec? = null) {
    val colors = spec ?: ChipVisualSpec(containerColor.value.toLong(), contentColor.value.toLong(), borderColor.value.toLong())
    Surface(
        shape = RoundedCornerShape(50),
        color = Color(colors.containerColor.toULong()),
        contentColor = Color(colors.contentColor.toULong()),
        border = BorderStroke(1.dp, Color(colors.borderColor.toULong())),
    ) {
        Text(label, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * The accounts saved on this device (open or remove one, by login name) and the row that adds
 * another account.
 */
@Composable
fun savedAccountsSection(state: WaicUiState, onAddAccount: () -> Unit, onOpenSavedAccount: (String) -> Unit, onRemoveSavedAccount: (String) -> Unit) {
    val strings = rememberResourceProvider()
    val current = state.user?.loginName.orEmpty()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item { SavedAccountsContent(strings, state.session.loginNameHistory, current, onOpenSavedAccount, onRemoveSavedAccount).item(this) }
        item {
            settingsSection(strings.getString(R.string.waic_account_switch)) {
                MineRow(strings.getString(R.string.waic_add_account), strings.getString(R.string.waic_add_account_switch_hint), onAddAccount)
            }
        }
    }
}

/**
 * The form of a knowledge base item: title, content, tags and sort order as text fields, the
 * enabled switch, and cancel and save. Every change goes to its callback; the form keeps no state.
 */
@Composable
fun drawKnowledgeEditor(
    strings: app.resources.ResourceProvider,
    title: String,
    content: String,
    tags: String,
    enabled: Boolean,
    sort: String,
    onTitleChange: (String) -> Unit,
    onContentChange: (String) -> Unit,
    onTagsChange: (String) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onSortChange: (String) -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
) {
    androidx.compose.material3.OutlinedTextField(title, onTitleChange, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_knowledge_title)) }, singleLine = true)
    androidx.compose.material3.OutlinedTextField(content, onContentChange, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_knowledge_content)) }, minLines = 3)
    androidx.compose.material3.OutlinedTextField(tags, onTagsChange, Modifier.fillMaxWidth(), label = { Text(strings.getString(R.string.waic_tags)) }, singleLine = true)
    androidx.compose.material3.OutlinedTextField(
        sort, onSortChange, Modifier.fillMaxWidth(),
        label = { Text(strings.getString(R.string.waic_knowledge_sort)) }, singleLine = true,
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
    )
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text(strings.getString(R.string.waic_enabled), Modifier.weight(1f))
        androidx.compose.material3.Switch(checked = enabled, onCheckedChange = onEnabledChange)
    }
    androidx.compose.foundation.layout.Row {
        androidx.compose.material3.TextButton(onClick = onCancel) { Text(strings.getString(R.string.waic_cancel)) }
        androidx.compose.material3.TextButton(onClick = onSave) { Text(strings.getString(R.string.waic_save_knowledge)) }
    }
}
