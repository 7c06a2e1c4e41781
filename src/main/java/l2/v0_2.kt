package l2

import androidx.compose.runtime.MutableState

/** androidx.compose.runtime.MutableState under its R8 name, holding any value. */
typealias v0_2 = MutableState<Any?>
