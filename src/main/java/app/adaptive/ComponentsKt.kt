/*
 * Shared Compose building blocks for cards and text: module-level padding, gradient and spacing
 * values, bordered Material3 surfaces, and text helpers that differ only in typography style and
 * color role. Section is the base bordered surface, and LabeledSection and SectionCard place their
 * own labels in a Column inside it, followed by the caller's content. Heading draws the same
 * border at a fixed height. The composables read their colors and type styles from MaterialTheme
 * at composition, so they follow whatever theme surrounds them. Blank text is handled in two
 * places: LabeledValue draws nothing, and Timestamp shows a localized fallback.
 */
@file:JvmName("ComponentsKt")

package app.adaptive

import app.strings.rememberStringResources
import com.ralmelor.waic.android.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * PaddingValues takes start, top, end, bottom, so this is 16dp on the sides and 10dp above and
 * below.
 */
val contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp)

/**
 * Two fixed ARGB colors, top to bottom; they do not come from the theme, so the gradient stays the
 * same under any color scheme.
 */
val gradientBrush = Brush.verticalGradient(listOf(Color(4293587960L), Color(4294441724L)))

val spacing: Dp = 8.dp

@Composable
public fun Heading(text: String) {
    // Uses the same shape and border as Section but has a fixed 116dp height and gives the text no
    // padding, so a long heading is cut off by the box rather than growing it.
    Surface(
        modifier = Modifier.fillMaxWidth(1.0f).height(116.dp),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        content = {
            Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    )
}

@Composable
public fun Section(content: @Composable () -> Unit) {
    // Fills the width and takes its height from the content; the caller's content is drawn with no
    // padding.
    Surface(
        modifier = Modifier.fillMaxWidth(1.0f),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        content = content
    )
}

@Composable
public fun Caption(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
public fun LabeledValue(label: String, value: String) {
    // A value that is empty or only whitespace hides the label too, so callers can pass optional
    // fields without checking them. For example, " " renders nothing at all.
    if (value.isBlank()) {
        return
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // Long values stop after five lines and end with an ellipsis.
            Text(
                value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
public fun LabeledSection(
    label: String,
    value: String,
    content: @Composable () -> Unit
) {
    // When the value is blank, LabeledValue emits nothing and only the caller's content appears in
    // the section.
    Section {
        Column {
            LabeledValue(label, value)
            content()
        }
    }
}

@Composable
public fun Footnote(text: String) {
    // This one-argument overload uses a larger title style; the two-argument Footnote below is
    // picked whenever a label is passed.
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall
    )
}

/** A small [label] with its [value] under it, the fine print of a card. */
@Composable
public fun Footnote(label: String, value: String) {
    // The 4dp top padding separates the pair from whatever sits above it in the card.
    Column(Modifier.padding(top = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
public fun Timestamp(text: String) {
    val strings = rememberStringResources()
    val color = MaterialTheme.colorScheme.outline
    Box(modifier = Modifier.border(1.dp, color, MaterialTheme.shapes.small).padding(8.dp, 4.dp)) {
        // Blank text falls back to the waic_unknown string, formatted with no arguments, so the
        // bordered badge never appears empty. With maxLines 1 and no overflow set, longer text is
        // clipped.
        Text(
            text.ifBlank { strings.resolver.format(arrayOf<Any>(), R.string.waic_unknown) },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
public fun Divider(visible: Boolean) {
    // Draws a 7dp filled dot, not a line. It is drawn in both cases, and visible only switches the
    // color between primary and outline.
    val color = if (visible) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(color))
}

/**
 * A card with [title] over [subtitle], a divider, then the caller's [content].
 */
@Composable
public fun SectionCard(title: String, subtitle: String, content: @Composable () -> Unit) {
    Section {
        // Spacing is 2dp between title and subtitle, then 10dp on each side of the rule before the
        // content.
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(2.dp))
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(10.dp))
            content()
        }
    }
}

/**
 * A chat bubble: [content] on a rounded surface-variant background.
 */
@Composable
public fun Bubble(modifier: Modifier, content: @Composable () -> Unit) {
    // The caller's modifier is passed straight through, so the caller sets the bubble's size,
    // width limit and alignment.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        content = content
    )
}

/** A title line: titleMedium, semibold. */
@Composable
public fun TitleText(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}

/** The line under a title: bodyMedium in the secondary text color. */
@Composable
public fun SubtitleText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

/** A caption: labelSmall in the secondary text color. */
@Composable
public fun CaptionText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
}

/** A note under a form or list: bodySmall in the secondary text color. */
@Composable
public fun NoteText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}
