/*
 * Thin composables that expose the app.adaptive section card and labeled value under this
 * package's names, plus a relative-time formatter that takes this package's ResourceProvider.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.adaptive.SectionCard
import localization.ResourceProvider

/**
 * A lead's detail panel: the shared section card with [title] over [supportingText], and [body]'s
 * label and value rows stacked under it.
 */
@Composable
fun RecordPanel(title: String, supportingText: String, body: @Composable ColumnScope.() -> Unit) {
    // The column inside the card spaces body's rows 8 dp apart, and body runs with the Column's
    // scope as its receiver.
    SectionCard(title, supportingText) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { body() }
    }
}

/** One label over its value; a blank value draws nothing (app.adaptive.LabeledValue). */
@Composable
fun LabeledValue(label: String, value: String) {
    // This delegates entirely, so the handling of blank values stays in app.adaptive.
    app.adaptive.LabeledValue(label, value)
}

/** The time as a relative label ("5 minutes ago"); blank input gives an empty string. */
fun String.formatRelativeTime(resources: ResourceProvider): String =
    app.common.formatRelativeTime(this, resources.provider)
