/*
 * Row content for a button label. When invoked with the caller's composer, it picks one of two
 * strings by kind and draws it as plain Text.
 */
package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The text of a button (its row content): [kind] 17 is the WeChat authorization button ("open
 * WeChat to scan"), any other kind the button that opens a radar's reports.
 */
class StringLabelContent(val strings: ResourceProvider, val kind: Int) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only kind 17 selects the WeChat label; every other value, 0 included, gives the reports
        // label.
        val label = when (kind) {
            17 -> strings.getString(R.string.waic_open_wechat_scan)
            else -> strings.getString(R.string.waic_reports)
        }
        ComposeHelpers.compose(composer, changed and 1) { Text(label) }
    }
}
