/*
 * Holds the score, contact, visit-record and field pieces of the customer detail and edit screens.
 * It also holds adapters for field composables called with explicit composer, changed and defaults
 * arguments. The gauges clamp scores to 0..100 before drawing. The option fields turn each option
 * into a code and a label through optionPair. LocationEditField resolves its defaults bits before
 * laying anything out. isChanged compares edited location text with the values the form opened
 * with.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.CustomerProfileRecord
import app.model.LeadRecord
import app.resources.LocalStringResources
import app.state.RecordsUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R
import vector.IconPainter

/**
 * Whether the location's name or address was edited away from what it was when the form opened
 * ([initialName], [initialAddress]): the stored coordinates then no longer belong to it.
 */
fun isChanged(initialName: String?, initialAddress: String?, name: MutableState<*>, address: MutableState<*>): Boolean =
    (name.value as String?).orEmpty().trim() != initialName.orEmpty().trim() ||
        (address.value as String?).orEmpty().trim() != initialAddress.orEmpty().trim()

/** One score (0..100) as a labelled bar; the [selected] one is drawn in the primary colour. */
@Composable
fun ScoreGauge(label: String, score: Int, selected: Boolean = false) {
    // Out-of-range scores are clamped, so 130 shows as 100 with a full bar and -5 as 0 with an
    // empty bar. The bar gets value / 100f, so 72 gives 0.72.
    val value = score.coerceIn(0, 100)
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            // Only the number turns bold when selected; the label keeps its normal weight.
            Text(value.toString(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.labelMedium)
        }
        LinearProgressIndicator(
            progress = { value / 100f },
            modifier = Modifier.fillMaxWidth(),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary,
        )
    }
}

/** The lead's five score dimensions, one [ScoreGauge] each. */
@Composable
fun showScoreProgress(lead: LeadRecord) {
    val strings = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The five gauges always appear in this fixed order, and none is marked selected.
        ScoreGauge(strings.getString(R.string.waic_score_intent), lead.intentScore)
        ScoreGauge(strings.getString(R.string.waic_score_value), lead.valueScore)
        ScoreGauge(strings.getString(R.string.waic_score_timing), lead.timingScore)
        ScoreGauge(strings.getString(R.string.waic_score_fit), lead.fitScore)
        ScoreGauge(strings.getString(R.string.waic_score_engagement), lead.engagementScore)
    }
}

/** The lead's phone number and WeChat id under a "Contact info" title. */
@Composable
fun ContactInfoSection(lead: LeadRecord) {
    val strings = LocalStringResources.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(strings.getString(R.string.waic_contact_info), style = MaterialTheme.typography.titleSmall)
        // Both fields pass enabled false, so they only display the lead's values and never react
        // to taps.
        labeledField(strings.getString(R.string.waic_phone_number), lead.phone, false)
        labeledField(strings.getString(R.string.waic_wechat), lead.wechat, false)
    }
}

/** The customer's profile score as a ring of [size] dp with the number in the middle. */
@Composable
fun ProfileScore(profile: CustomerProfileRecord, modifier: Modifier = Modifier, size: Float = 48f) {
    // The score is clamped as in ScoreGauge, and the ring fills the whole box; with the default
    // size the box is 48 dp square.
    val value = profile.profileScore.coerceIn(0, 100)
    Box(modifier.size(size.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { value / 100f }, modifier = Modifier.fillMaxSize())
        Text(value.toString(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
    }
}

/** The location's label as an outlined button; a tap calls [onClick]. */
@Composable
fun LabelButton(label: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(label) }
}

/**
 * An icon with its [label] (and [count] after it when known), tinted with the packed colour [tint];
 * the [selected] one is bold. A tap calls [onClick].
 */
@Composable
fun IconLabel(icon: IconPainter, count: Int?, label: String, tint: Long, onClick: () -> Unit, selected: Boolean = false) {
    Row(
        Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Long is reinterpreted as the ULong that Color wraps, so the tint must already be in
        // Color's packed form, not a plain ARGB integer.
        Icon(icon.vector, contentDescription = null, tint = Color(tint.toULong()))
        // A known count is appended in parentheses, so label "Visits" with count 3 reads "Visits
        // (3)"; a null count shows the label alone.
        Text(
            if (count != null) "$label ($count)" else label,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * The visit record being written: its text ([RecordsUiState.visitInput], edits go to [onAction]),
 * a bar while the recording is transcribed, and a button that closes it ([onDismiss]).
 */
@Composable
fun RecordsSection(state: RecordsUiState, onAction: (String) -> Unit, onDismiss: () -> Unit) {
    val strings = LocalStringResources.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(strings.getString(R.string.waic_visit_records), style = MaterialTheme.typography.titleSmall)
        // The field is disabled while transcribing, and the transcribing text and bar below appear
        // only in that state.
        OutlinedTextField(
            value = state.visitInput,
            onValueChange = onAction,
            enabled = !state.transcribing,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.transcribing) {
            Text(strings.getString(R.string.waic_transcribing), style = MaterialTheme.typography.labelSmall)
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // The dismiss button is aligned to the end of the column and labelled with the cancel
        // string.
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text(strings.getString(R.string.waic_cancel)) }
    }
}

/** The code an option is stored under and the text it is shown with. */
private fun optionPair(option: Any?): Pair<String, String> = when (option) {
    is CustomerEnumOption -> option.code to option.label
    else -> option.toString() to option.toString()
}

/**
 * [SelectField] as the written-out restart block calls it: the changed flags and defaults first,
 * the composer among the arguments; the options are shown by their labels.
 */
fun SelectField(
    changed: Int, defaults: Int, label: String, value: String, placeholder: String, options: List<*>,
    composer: Composer, onSelect: (String) -> Unit, enabled: Boolean,
) = ComposeHelpers.compose(composer, changed) {
    // Each option is reduced to its label through optionPair, so a non-enum option shows its
    // toString and a null option shows "null".
    SelectField(label, value, placeholder, options.map { optionPair(it).second }, onSelect, enabled)
}

/**
 * A free text field for [value] whose edits go to [onSelect], with the [options] as suggestion
 * chips below it; a chip fills in its label. Called like [SelectField].
 */
fun SuggestionField(
    changed: Int, defaults: Int, label: String, value: String, placeholder: String, options: List<*>,
    composer: Composer, onSelect: (String) -> Unit, enabled: Boolean,
) = ComposeHelpers.compose(composer, changed) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        OutlinedTextField(
            value = value,
            onValueChange = onSelect,
            enabled = enabled,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            modifier = Modifier.fillMaxWidth(),
        )
        // The chips sit in a horizontally scrolling row, so any number of options fits on one
        // line.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A chip passes its label, not its code, to onSelect, and that label replaces the
            // whole field text.
            options.map(::optionPair).forEach { (_, text) ->
                SuggestionChip(onClick = { onSelect(text) }, label = { Text(text) }, enabled = enabled)
            }
        }
    }
}

/**
 * A location field: [title] above the [value] ([hint] while blank); a tap calls [onClick] while
 * [enabled] and not [readOnly]. A [detailTitle] adds a second line ([detailValue], else
 * [detailHint]), and [content] is drawn below. Bits 5 to 9 of [defaults] leave readOnly, the detail
 * texts and content at their defaults (false, none).
 */
fun LocationEditField(
    title: String, value: String, hint: String, onClick: () -> Unit, enabled: Boolean, readOnly: Boolean,
    detailTitle: String?, detailValue: String?, detailHint: String?, content: Function2<Any?, Any?, Any?>?,
    composer: Composer, changed: Int, defaults: Int,
) = ComposeHelpers.compose(composer, changed) {
    // Each set bit in defaults discards the passed argument. 0x20 forces readOnly to false, 0x40
    // drops the detail title, 0x80 and 0x100 drop the detail value and hint, and 0x200 drops the
    // content.
    val isReadOnly = if (defaults and 0x20 != 0) false else readOnly
    val detail = if (defaults and 0x40 != 0) null else detailTitle
    // A non-blank detail value wins, then the hint, then an empty string. For example, defaults
    // with 0x80 set and hint "Pick" shows "Pick" even when a value was passed.
    val detailText = (if (defaults and 0x80 != 0) null else detailValue).takeUnless { it.isNullOrBlank() }
        ?: (if (defaults and 0x100 != 0) null else detailHint).orEmpty()
    val extra = if (defaults and 0x200 != 0) null else content
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The main line shows the hint while the value is blank, and taps pass through only when
        // enabled and not read-only.
        labeledField(title, value.ifBlank { hint }, enabled && !isReadOnly, onClick)
        // The detail line appears only when there is a detail title, and it is never clickable.
        if (detail != null) labeledField(detail, detailText, false)
        // The content is drawn after the fields and is called with the current composer and
        // changed flags of 0.
        extra?.invoke(currentComposer, 0)
    }
}
