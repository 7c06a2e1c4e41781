/*
 * Collects small helpers for the customer screens. Some build text: a location card's title and
 * status line, and a coordinate line. Some are stateless composables: chips, switches, read-only
 * fields, a location card and cancel/save buttons. Two write integers into a RandomAccessFile byte
 * by byte, low byte first. customerLocationName takes the composer explicitly to reach the string
 * resources. LocationSummary reads them as a composition local and calls formatLocation when the
 * address is blank. Every user action is reported only through the passed callbacks.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.LocalStringResources
import com.ralmelor.waic.android.R

/** One choice of the location mode (approximate or exact) as a chip; [selected] marks the current one. */
@Composable
fun LocationModeOption(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}

/**
 * The title of a customer location card: the location's [name], or, without one, the label of its
 * [mode] ("approximate" or "exact") in the composition's language; blank when neither is known, so
 * the card shows its generic title. The [remark] is shown by the card itself.
 */
fun customerLocationName(name: String, remark: String, mode: String?, composer: Composer): String {
    // A name with content wins and is returned trimmed, so "  Depot " gives "Depot"; the mode is
    // consulted only when the name is blank.
    if (name.isNotBlank()) return name.trim()
    val strings = LocalStringResources.current(composer)
    // Any mode other than the two known strings, null included, gives an empty title.
    return when (mode) {
        "approximate" -> strings.getString(R.string.waic_approximate_location)
        "exact" -> strings.getString(R.string.waic_exact_location)
        else -> ""
    }
}

/**
 * The status line of an approximate location: its [place] and [remark] joined, or [pending] while
 * neither is known yet.
 */
fun approximateMapHint(place: String, remark: String, pending: String): String {
    // Whitespace-only parts are dropped, so place "Park" with remark " " gives "Park", while "A"
    // with "B" gives "A · B".
    val parts = listOf(place, remark).map { it.trim() }.filter { it.isNotEmpty() }
    return if (parts.isEmpty()) pending else parts.joinToString(" · ")
}

/** A switch showing [checked]; flipping it calls [onToggle]. */
@Composable
fun ToggleCard(checked: Boolean, onToggle: () -> Unit) {
    Switch(checked = checked, onCheckedChange = { onToggle() })
}

/**
 * A read-only field: [label] small above [value]. A tap calls [onClick] while [enabled].
 */
@Composable
fun labeledField(label: String, value: String, enabled: Boolean, onClick: () -> Unit = {}) {
    // The whole column is the tap target, and the clickable ignores taps while enabled is false.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Writes [value] as 4 bytes, least significant first (WAV headers are little-endian). */
fun writeIntLittleEndian(output: java.io.RandomAccessFile, value: Int) {
    // Each shift moves the next byte into the low eight bits, and the mask keeps only that byte.
    // So 0x01020304 is written as 04 03 02 01, and -1 is written as FF FF FF FF.
    output.write(value and 0xFF)
    output.write((value shr 8) and 0xFF)
    output.write((value shr 16) and 0xFF)
    output.write((value shr 24) and 0xFF)
}

/** Writes the low 16 bits of [value] as 2 bytes, least significant first. */
fun writeShortLittleEndian(output: java.io.RandomAccessFile, value: Int) {
    // Bits above the low 16 are never written, so 0x10005 is written as 05 00.
    output.write(value and 0xFF)
    output.write((value shr 8) and 0xFF)
}

/**
 * The place of a location given only by its coordinates: [latitude] and [longitude] joined, then
 * [pending] (the map of the place is not known yet); just [pending] when both are blank.
 */
fun formatLocation(latitude: String, longitude: String, pending: String): String {
    val coordinates = listOf(latitude, longitude).map { it.trim() }.filter { it.isNotEmpty() }
    // Latitude goes before longitude: "31.2", "121.5" and pending "P" give "31.2, 121.5 · P". A
    // lone coordinate is kept without the comma.
    return if (coordinates.isEmpty()) pending else coordinates.joinToString(", ") + " · " + pending
}

/**
 * A card naming a location: its [title] (the provider's fallback name when blank) above its
 * [address], or, without an address, the text [formatLocation] makes of [latitude] and [longitude].
 */
@Composable
fun LocationSummary(title: String, address: String, latitude: String, longitude: String, modifier: Modifier) {
    val strings = LocalStringResources.current
    androidx.compose.material3.Card(modifier) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            // A blank title falls back to the provider's fallbackName, so the card never shows an
            // empty first line.
            Text(
                if (title.isBlank()) strings.fallbackName() else title,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The address wins whenever it has content; otherwise the coordinates plus the
            // approximate-map-pending text are shown.
            Text(
                if (address.isBlank()) formatLocation(latitude, longitude, strings.getString(R.string.waic_approximate_map_pending)) else address,
                color = androidx.compose.ui.graphics.Color(4284773515L),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The two buttons closing an edit form: [onCancel] on the left, [onSave] on the right. */
fun DualSectionLayout(onCancel: () -> Unit, onSave: () -> Unit, composer: Composer, changed: Int) {
    app.state2.ComposeHelpers.compose(composer, changed) {
        val strings = LocalStringResources.current
        // Both buttons are packed against the end of the row with 8 dp between them; cancel is
        // emitted first, so it sits to the left of save.
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
        ) {
            androidx.compose.material3.TextButton(onClick = onCancel) { Text(strings.getString(R.string.waic_cancel)) }
            androidx.compose.material3.Button(onClick = onSave) { Text(strings.getString(R.string.waic_save)) }
        }
    }
}
