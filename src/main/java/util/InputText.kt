@file:JvmName("InputTextKt")

package util

/** Typed form text as it is sent: without surrounding whitespace; a blank field is sent empty. */
fun String.cleanInput(): String = trim()

/** Typed form text without surrounding whitespace, or null when nothing is left. */
fun String.trimToNull(): String? = trim().takeIf { it.isNotEmpty() }
