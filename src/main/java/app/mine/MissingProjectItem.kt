package app.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/** The project settings list's only item when no project is selected. */
class MissingProjectItem(private val strings: ResourceProvider, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            strings.getString(R.string.waic_no_project_selected),
            Modifier.fillMaxWidth().padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
