package l2

import androidx.compose.runtime.Composer

/** changed(value) for an Int, under its R8 name. */
fun Composer.d(value: Int): Boolean = changed(value)
