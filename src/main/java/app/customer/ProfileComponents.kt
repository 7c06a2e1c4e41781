/*
 * The JVM-static methods take an explicit composer and go through ComposeHelpers.compose. They
 * forward to ProfileTextField or ProfileChoiceField and replace flagged arguments with their
 * defaults. ProfileChoiceField keeps a remembered expanded flag that links its text field to its
 * dropdown. It maps the stored code to an option label for display and reports codes back when an
 * option is picked. ProfileOptions supplies the company size choices. The helpers at the end reuse
 * the two fields for the follow-up section.
 */
package app.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/**
 * The fields of the customer profile form: a text input, a choice from a list that also takes
 * free text (combo) and a choice from a list only (select). The composer-taking forms are for the
 * form sections that hold the composer; [defaults] marks, by parameter position (bit 4 the fifth
 * parameter, and so on), the arguments left at their defaults.
 */
object ProfileComponents {
    /**
     * [email] asks for the email keyboard, [multiline] lets the text wrap over at least [minHeight]
     * dp, [required] marks the label with an asterisk and [readOnly] shows the value without editing.
     */
    @JvmStatic
    fun textInput(
        label: String,
        value: String,
        onValueChange: Function1<Any?, Any?>,
        placeholder: String,
        email: Boolean,
        multiline: Boolean,
        minHeight: Float,
        required: Boolean,
        readOnly: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // For example, defaults = 48 (bits 16 and 32) forces email and multiline to false, while
        // minHeight, required and readOnly keep the passed values. minHeight arrives as a plain
        // Float and is turned into dp here.
        ComposeHelpers.compose(composer, changed) {
            // The wrapper adapts the untyped callback to (String) -> Unit and drops whatever it
            // returns.
            ProfileTextField(
                label = label,
                value = value,
                onValueChange = { onValueChange(it) },
                placeholder = placeholder,
                email = if (defaults and 16 != 0) false else email,
                multiline = if (defaults and 32 != 0) false else multiline,
                minHeight = if (defaults and 64 != 0) 0.dp else minHeight.dp,
                required = if (defaults and 128 != 0) false else required,
                readOnly = if (defaults and 256 != 0) false else readOnly,
            )
        }
    }

    /** A field that takes free text or one of [options]; the flags come first, the composer before the callback. */
    @JvmStatic
    fun comboField(
        changed: Int,
        changed1: Int,
        label: String,
        value: String,
        placeholder: String,
        options: List<*>,
        composer: Composer,
        onValueChange: Function1<Any?, Any?>,
        last: Boolean,
    ) {
        ComposeHelpers.compose(composer, changed) {
            // Each option goes through optionOf, so a list of plain strings shows each string as
            // both code and label.
            ProfileChoiceField(label, value, placeholder, options.map(::optionOf), { onValueChange(it) }, freeText = true)
        }
    }

    /** A field that takes only one of [options]. */
    @JvmStatic
    fun selectField(
        changed: Int,
        changed1: Int,
        label: String,
        value: String,
        placeholder: String,
        options: List<*>,
        composer: Composer,
        onValueChange: Function1<Any?, Any?>,
        last: Boolean,
    ) {
        ComposeHelpers.compose(composer, changed) {
            // freeText = false makes the text field read-only and ignores typing, so picking from
            // the dropdown is the only way to change the value.
            ProfileChoiceField(label, value, placeholder, options.map(::optionOf), { onValueChange(it) }, freeText = false)
        }
    }

    /** An option given as a [CustomerEnumOption] or as its plain code. */
    private fun optionOf(option: Any?): CustomerEnumOption =
        option as? CustomerEnumOption ?: CustomerEnumOption(option.toString(), option.toString(), "")
}

/**
 * minHeight only sets a floor through heightIn, so 0.dp keeps the natural height. required only
 * changes the label text by appending " *". A field that is not multiline is single-line.
 */
@Composable
fun ProfileTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    email: Boolean = false,
    multiline: Boolean = false,
    minHeight: Dp = 0.dp,
    required: Boolean = false,
    readOnly: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
        readOnly = readOnly,
        label = { Text(if (required) "$label *" else label) },
        placeholder = { Text(placeholder) },
        singleLine = !multiline,
        keyboardOptions = if (email) KeyboardOptions(keyboardType = KeyboardType.Email) else KeyboardOptions.Default,
    )
}

/**
 * A field showing the label of the chosen option (or the value itself); tapping opens the list. With
 * [freeText] the value can also be typed.
 */
@Composable
fun ProfileChoiceField(
    label: String,
    value: String,
    placeholder: String,
    options: List<CustomerEnumOption>,
    onValueChange: (String) -> Unit,
    freeText: Boolean,
) {
    // expanded lives in remember, so it survives recomposition but starts false again whenever the
    // field re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    // For example, an option with code "M" and label "Male" and a value of "M" shows "Male". A
    // value that matches no code, such as typed text, is shown unchanged.
    val shown = options.firstOrNull { it.code == value }?.label ?: value
    Box {
        // With freeText, the typed text is passed on as the new value. Once that text matches no
        // code, it is also what is shown.
        OutlinedTextField(
            value = shown,
            onValueChange = { if (freeText) onValueChange(it) },
            modifier = Modifier.fillMaxWidth().clickable { expanded = true },
            readOnly = !freeText,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            singleLine = true,
            trailingIcon = {
                if (options.isNotEmpty()) {
                    // The arrow appears only when there are options. With none, a tap on the field
                    // still opens the menu, but the menu holds no items.
                    Text("▾", Modifier.clickable { expanded = true })
                }
            },
        )
        // A pick closes the menu first and then reports the option's code, never its label.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        expanded = false
                        onValueChange(option.code)
                    },
                )
            }
        }
    }
}

/** The company sizes offered in the profile form, as codes shown as they are. */
object ProfileOptions {
    /**
     * The codes double as labels, so displayValue returns a size code unchanged.
     */
    private val sizeCodes = listOf("1-10", "11-50", "51-200", "201-500", "501-1000", "1000+")

    /**
     * A new option list is built from sizeCodes on every call.
     */
    @JvmStatic
    fun companySizes(composer: Composer): List<CustomerEnumOption> = sizeCodes.map { CustomerEnumOption(it, it, "") }

    /** The label of the option with [code], or [code] itself when no option has it. */
    @JvmStatic
    fun displayValue(code: String, options: List<CustomerEnumOption>): String =
        options.firstOrNull { it.code == code }?.label ?: code
}

/** The follow-up status (or next action) choice of the follow-up section. */
@Composable
fun showTimeSelector(label: String, selected: String, placeholder: String, options: List<String>, onSelected: (String) -> Unit) {
    // Each string becomes an option whose code and label are the same. freeText also lets a value
    // that is not in the list be typed.
    ProfileChoiceField(label, selected, placeholder, options.map { CustomerEnumOption(it, it, "") }, onSelected, freeText = true)
}

/** A read-only field showing the chosen time; tapping it calls [onClick] to pick one. */
@Composable
fun SelectedTimeOption(label: String, selected: String, onClick: () -> Unit) {
    // The field is both read-only and disabled, so the value changes only through onClick and
    // whatever the caller does in response.
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        OutlinedTextField(
            value = selected,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            enabled = false,
            label = { Text(label) },
            singleLine = true,
        )
    }
}

/** A text input of the follow-up section; [multiline] with [singleLine] false wraps over [minHeight]. */
@Composable
fun showDivider(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    multiline: Boolean = false,
    singleLine: Boolean = true,
    minHeight: Dp = 0.dp,
) {
    // Wrapping is on when multiline is true or singleLine is false. Both (false, false) and (true,
    // true) give a wrapping field; only (false, true) stays single-line.
    ProfileTextField(label, value, onValueChange, placeholder, multiline = multiline || !singleLine, minHeight = minHeight)
}
