/*
 * Supplies inner content for buttons as RowScope extensions, so the pieces sit side by side in the
 * button's row. Cancel and confirm-conversion show only a resolved label, while save places a 16dp
 * check icon, a 6dp gap and the label in that order.
 */
package app.customer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import app.resources.ResourceProvider

// Content of the outlined and text cancel buttons.
@Composable
internal fun RowScope.CancelButtonContent(resources: ResourceProvider) {
    Text(resources.cancelLabel())
}

// Content of the filled save buttons: a small icon followed by the label.
@Composable
internal fun RowScope.SaveButtonContent(resources: ResourceProvider) {
    // The icon has a null content description, so it is treated as decorative and the label that
    // follows names the action.
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(Modifier.width(6.dp))
    Text(resources.saveLabel())
}

/**
 * Confirm-conversion reads its label directly from the string resources, not through a dedicated
 * label method on the provider as cancel and save do.
 */
@Composable
internal fun RowScope.ConfirmConversionButtonContent(resources: ResourceProvider) {
    Text(resources.strings.getString(R.string.waic_confirm_conversion))
}
