package i1

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * The foundation's MutableInteractionSource implementation under its R8 name: a source of
 * interactions that components emit to and observe.
 */
class j : MutableInteractionSource by MutableInteractionSource()
