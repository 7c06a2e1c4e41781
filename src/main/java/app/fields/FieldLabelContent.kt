/*
 * Supplies the label text for two settings fields as a composable lambda object. The string is
 * resolved before composing starts.
 */
package app.fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The label slot of a settings text field, as a composable lambda of (composer, changed): kind 25
 * labels the source page field, kind 26 the visitor id field.
 */
class FieldLabelContent(private val strings: ResourceProvider, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 25, not only 26, gets the visitor id label.
        val label = when (kind) {
            25 -> strings.getString(R.string.waic_source_page)
            else -> strings.getString(R.string.waic_visitor_id)
        }
        ComposeHelpers.compose(composer, changed) { Text(label) }
    }
}
