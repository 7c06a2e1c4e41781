/*
 * Builds a collapsible section: a full-width header that is always shown, with a body animated in
 * and out beneath it. The caller holds the expanded flag, and tapping the header only calls
 * onToggle, so nothing opens or closes unless the caller flips that flag.
 */
@file:JvmName("ContentFrame")

package app.icons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section whose [header] stays in view and toggles it with [onToggle]; [content] shows below the
 * header while [expanded].
 */
@Composable
fun Wrap(
    expanded: Boolean,
    onToggle: () -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The default header is empty, which gives a tap target of full width but zero height.
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle)) { header() }
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
