/*
 * Renders the cleanup settings section. The outer item wraps a titled section and hands that
 * section's column receiver to the inner content. The content lays out two clickable rows
 * separated by a divider: the first shows the cache size taken from the UI state, and the second
 * offers clearing. Both click handlers pass unchanged from the item to their rows.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralmelor.waic.android.R
import locale.ResourceProvider
import app.state.WaicUiState

class CleanupSectionItem(private val strings: ResourceProvider, private val state: WaicUiState, private val onCacheFilesClick: () -> Unit, private val onClearCacheClick: () -> Unit) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		SettingsSection(strings.resources.getString(arrayOf(), R.string.waic_cleanup)) {
			// A new content object is built on each composition and invoked with the section's
			// column receiver, so the rows land inside the section body.
			CacheSectionContent(strings, state, onCacheFilesClick, onClearCacheClick)(this)
		}
	}
}

class CacheSectionContent(private val strings: ResourceProvider, private val state: WaicUiState, private val onCacheFilesClick: () -> Unit, private val onClearCacheClick: () -> Unit) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		// The trailing value is read from state.storageCacheBytes and formatted on every
		// recomposition, so the shown size follows whatever the state currently holds.
		LabeledField(j8.oe.a(), strings.resources.getString(arrayOf(), R.string.waic_cache_files), strings.resources.getString(arrayOf(), R.string.waic_cache_files_subtitle), formatFileSize(state.storageCacheBytes), onCacheFilesClick)
		SectionDivider()
		LabeledField(j8.cd_2.a(), strings.resources.getString(arrayOf(), R.string.waic_clear_cache), strings.resources.getString(arrayOf(), R.string.waic_clear_cache_subtitle), strings.resources.getString(arrayOf(), R.string.waic_clear_now), onClearCacheClick)
	}
}
