/*
 * Draws the close icon of a row's remove button by running the Icon call through
 * ComposeHelpers.compose with the composer and changed flags it receives.
 */
package lambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The content of a row's remove button: a close icon described by the "delete" text of
 * [resources]; [kind] is the call site's tag.
 */
class ReportLambdaC(private val resources: ResourceProvider, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed) {
            // contentDescription gives screen readers the localized delete text, since the icon
            // has no visible label.
            Icon(Icons.Filled.Close, contentDescription = resources.getString(R.string.waic_delete))
        }
    }
}
