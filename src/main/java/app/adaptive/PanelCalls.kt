/*
 * Panel heading and description composables, plus overloads that take a composer and changed flags
 * and run them through ComposeHelpers.
 */
package app.adaptive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/*
 * The enterprise panel's title and description lines, and the panel itself, in the shape the
 * compiled Mine tab lambdas call them: with an explicit composer and its changed flags.
 */

/** The panel's heading. */
@Composable
fun panelTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium)
}

/** A closing block of the panel: a small [title] over its [body] text. */
@Composable
fun panelDescription(title: String, body: String) {
    // Fills the width, adds 8dp above and puts 2dp between title and body.
    Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        Text(body, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * On the JVM the composable panelTitle(title) also takes a Composer and an Int, so this overload
 * needs its own JVM name to avoid a clash.
 */
@JvmName("panelTitleWithComposer")
fun panelTitle(title: String, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { panelTitle(title) }

/**
 * Renamed for the same reason as panelTitleWithComposer.
 */
@JvmName("panelDescriptionWithComposer")
fun panelDescription(title: String, body: String, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { panelDescription(title, body) }

/**
 * The composable EnterprisePanel sits in another file's JVM class, so this overload needs no JVM
 * name of its own.
 */
fun EnterprisePanel(content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, 0) { EnterprisePanel(content) }
