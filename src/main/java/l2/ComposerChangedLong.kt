package l2

import androidx.compose.runtime.Composer

/** changed(value) for a Long (a packed colour, offset or size), under its R8 name. */
fun Composer.e(value: Long): Boolean = changed(value)
