package d2

import androidx.compose.foundation.text.selection.TextSelectionColors

/** androidx.compose.foundation.text.selection.TextSelectionColors under its R8 name. */
typealias l1_2 = TextSelectionColors

/** The handle colour (handleColor), packed as the compiled sources pass colours. */
val TextSelectionColors.a: Long
    get() = handleColor.value.toLong()
