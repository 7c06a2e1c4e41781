/*
 * Adapts material3 OutlinedTextField to callers that pass the composer, the changed flags and slot
 * content as plain Function2 objects. labeledField resolves its default mask argument by argument.
 * compactField has no mask and substitutes defaults only for null colors and for minLines below
 * one. Both wrap each supplied Function2 in a composable lambda that calls it with the current
 * composer and zero flags, and both compose the field inside ComposeHelpers.compose.
 */
package widgets

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.state2.ComposeHelpers

/** material3 outlined text fields the way the shrunk build calls them, for Java callers. */
object TextFieldComposables {
    /**
     * OutlinedTextField for a String. The arguments R8 found always left at their defaults are gone
     * (read-only, error, visual transformation, keyboard options and actions, interaction source),
     * and [default] marks with the field's own bit numbering (modifier 2, enabled 3, text style 5,
     * label 6, placeholder 7, leading 8 and trailing icon 9, prefix 10, suffix 11, supporting text
     * 12, single line 17, max lines 18, min lines 19, shape 21, colors 22) the arguments that take
     * its defaults.
     */
    @JvmStatic
    fun labeledField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        textStyle: TextStyle?,
        label: Function2<Composer, Int, Any?>?,
        placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?,
        trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?,
        suffix: Function2<Composer, Int, Any?>?,
        supportingText: Function2<Composer, Int, Any?>?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // Bits count from 0, so has(2) tests 4 and has(22) tests 4194304. Example: default 36 (4 +
        // 32) selects the default modifier and text style.
        fun has(bit: Int) = default and (1 shl bit) != 0
        // A set bit and a null argument both leave the slot null, meaning nothing is shown there.
        fun slot(bit: Int, content: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
            if (has(bit) || content == null) null else ({ content.invoke(currentComposer, 0) })
        ComposeHelpers.compose(composer, 0) {
            // Resolved first because maxLines depends on it. A single-line field always gets 1 max
            // line, whatever maxLines or bit 18 say; otherwise bit 18 gives Int.MAX_VALUE, which
            // means unbounded.
            val single = if (has(17)) false else singleLine
            // Modifier, text style, shape and colors fall back to their defaults on null as well
            // as on a set bit. Bit 19 gives 1 min line; otherwise minLines is passed as is, unlike
            // in compactField.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (has(2)) Modifier else modifier ?: Modifier,
                enabled = if (has(3)) true else enabled,
                textStyle = if (has(5)) LocalTextStyle.current else textStyle ?: LocalTextStyle.current,
                label = slot(6, label),
                placeholder = slot(7, placeholder),
                leadingIcon = slot(8, leadingIcon),
                trailingIcon = slot(9, trailingIcon),
                prefix = slot(10, prefix),
                suffix = slot(11, suffix),
                supportingText = slot(12, supportingText),
                singleLine = single,
                maxLines = if (single) 1 else if (has(18)) Int.MAX_VALUE else maxLines,
                minLines = if (has(19)) 1 else minLines,
                shape = if (has(21)) OutlinedTextFieldDefaults.shape else shape ?: OutlinedTextFieldDefaults.shape,
                colors = if (has(22)) OutlinedTextFieldDefaults.colors() else colors ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }

    /**
     * OutlinedTextField for a TextFieldValue with no default mask: null slots and colors are left
     * out, and a [minLines] below 1 means the default of one line.
     */
    @JvmStatic
    fun compactField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        label: Function2<Composer, Int, Any?>?,
        placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?,
        trailingIcon: Function2<Composer, Int, Any?>?,
        supportingText: Function2<Composer, Int, Any?>?,
        maxLines: Int,
        minLines: Int,
        shape: Shape,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
    ) {
        // Null content gives a null slot; there is no mask here.
        fun slot(content: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
            content?.let { { it.invoke(currentComposer, 0) } }
        ComposeHelpers.compose(composer, 0) {
            // A minLines of 0 or below becomes 1, so minLines 0 with maxLines 3 allows 1 to 3
            // lines. Null colors give the outlined defaults.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                supportingText = slot(supportingText),
                maxLines = maxLines,
                minLines = minLines.coerceAtLeast(1),
                shape = shape,
                colors = colors ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
