package input

/** Compose's TextFieldValue (text, selection, composition) under the name the draft handler gives it. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
