/*
 * Calls material3 OutlinedTextField from Java in two forms. The b form takes a TextFieldValue with
 * every argument given. The a form takes a String, with a bit mask choosing which arguments fall
 * back to the field's defaults. Both adapt (Composer, Int) lambdas into composable slots by
 * calling them with the current composer and change flags of 0. Both run inside
 * ComposeHelpers.compose, where composition locals and OutlinedTextFieldDefaults can be read.
 */
package h2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.state2.ComposeHelpers

/** material3 text fields (R8 merged them into one class) for callers that hold the composer. */
object j3_2 {
    /**
     * OutlinedTextField for a TextFieldValue with a [label], the given keyboard options and
     * actions, at most [maxLines] and at least [minLines] lines, [shape] and [colors].
     */
    @JvmStatic
    fun b(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        textStyle: TextStyle,
        label: Function2<Composer, Int, Any?>?,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        maxLines: Int,
        minLines: Int,
        shape: Shape,
        colors: TextFieldColors,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // singleLine follows maxLines: 1 gives a single-line field, and any other count a
            // multi-line one. A null label stays null, so no label is shown.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                textStyle = textStyle,
                label = label?.let { content -> { content.invoke(currentComposer, 0) } },
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                shape = shape,
                colors = colors,
            )
        }
    }

    /**
     * OutlinedTextField for a String, the way the shrunk build calls it: the arguments R8 found
     * always left at their defaults are gone (read-only, visual transformation, keyboard options
     * and actions, single line, interaction source), and [default] marks with the field's own bit
     * numbering (enabled 3, text style 5, label 6, placeholder 7, leading 8 and trailing icon 9,
     * prefix 10, suffix 11, supporting text 12, error 13, max lines 18, min lines 19, shape 21,
     * colors 22) the arguments that take its defaults.
     */
    @JvmStatic
    fun a(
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
        isError: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // The and binds before !=. For example, a default of 1 shl 21 makes only the shape fall
        // back.
        fun has(bit: Int) = default and (1 shl bit) != 0
        // Returns null both when the slot's bit is set and when no lambda was given, so either way
        // the field leaves that slot empty.
        fun slot(bit: Int, content: Function2<Composer, Int, Any?>?): (@androidx.compose.runtime.Composable () -> Unit)? =
            if (has(bit) || content == null) null else ({ content.invoke(currentComposer, 0) })
        // Everything that needs a composition, such as LocalTextStyle.current and the defaults'
        // colors(), is read inside this block.
        ComposeHelpers.compose(composer, 0) {
            // Bit 18 means no line limit (Int.MAX_VALUE). Unlike b, singleLine is left at the
            // field's default here.
            val lines = if (has(18)) Int.MAX_VALUE else maxLines
            // The modifier uses bit 2. A null modifier, text style, shape or colors falls back
            // just as a set bit would. With a default of 0 and colors null, the field still gets
            // OutlinedTextFieldDefaults.colors().
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (has(2)) Modifier else modifier ?: Modifier,
                enabled = if (has(3)) true else enabled,
                textStyle = if (has(5)) androidx.compose.material3.LocalTextStyle.current else textStyle ?: androidx.compose.material3.LocalTextStyle.current,
                label = slot(6, label),
                placeholder = slot(7, placeholder),
                leadingIcon = slot(8, leadingIcon),
                trailingIcon = slot(9, trailingIcon),
                prefix = slot(10, prefix),
                suffix = slot(11, suffix),
                supportingText = slot(12, supportingText),
                isError = if (has(13)) false else isError,
                maxLines = lines,
                minLines = if (has(19)) 1 else minLines,
                shape = if (has(21)) androidx.compose.material3.OutlinedTextFieldDefaults.shape else shape ?: androidx.compose.material3.OutlinedTextFieldDefaults.shape,
                colors = if (has(22)) androidx.compose.material3.OutlinedTextFieldDefaults.colors() else colors ?: androidx.compose.material3.OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
