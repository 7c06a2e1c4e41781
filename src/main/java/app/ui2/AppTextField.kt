/*
 * Adapts a fully positional call to material3's OutlinedTextField: nulls and zeros from the caller
 * become the field's own defaults, and the field is composed through ComposeHelpers.compose with
 * the given composer.
 */
package app.ui2

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.state2.ComposeHelpers

/**
 * The app's outlined text field in the shape the compiled settings lambdas call it: every slot
 * spelled out, null for an empty slot, 0 for the default line counts, then the composer and its
 * flags. A [singleLine] field keeps one line.
 */
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation?,
    isError: Boolean?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = ComposeHelpers.compose(composer, 0) {
    // Worked mappings: singleLine true forces maxLines to 1 whatever was passed; otherwise
    // maxLines 0 becomes Int.MAX_VALUE and 5 stays 5, while minLines 0 becomes 1. A null textStyle
    // reads LocalTextStyle.current, a null isError counts as false and a null visualTransformation
    // shows the text as typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        isError = isError ?: false,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
    )
}
