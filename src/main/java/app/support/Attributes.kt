/*
 * Checks header names and values one character at a time. Each name/value pair is appended as two
 * consecutive entries of the builder's segment list.
 */
package app.support

import camera.surface.PathBuilder

/**
 * Name/value checks and the lenient add of an HTTP header list kept in a [PathBuilder] (okhttp's
 * Headers.Builder rules): names are visible ASCII, values visible ASCII, space or tab.
 */
object Attributes {
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            // This range is printable ASCII without space, so "Content Type" fails at index 7.
            require(c in '\u0021'..'\u007e') {
                String.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            }
        }
    }

    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            // Tab is the only control character allowed, so a value ending in a newline fails.
            require(c == '\t' || c in '\u0020'..'\u007e') {
                String.format("Unexpected char %#04x at %d in %s value", c.code, i, name)
            }
        }
    }

    /** Adds the pair without checks; the value is trimmed. */
    fun store(builder: PathBuilder, name: String, value: String) {
        builder.segments.add(name)
        builder.segments.add(value.trim())
    }
}
