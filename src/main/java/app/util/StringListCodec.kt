package app.util

/**
 * A list of single-line strings (service URLs, login names, phone numbers) kept in one stored
 * string, one entry per line, newest first.
 */
object StringListCodec {
    private const val SEPARATOR = "\n"

    /** A missing or blank value gives an empty list; blank lines are dropped. */
    fun split(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return raw.split(SEPARATOR).filter { it.isNotBlank() }
    }

    fun join(values: List<String>): String = values.joinToString(SEPARATOR)

    /** Puts value first; an earlier copy of it is dropped, so each entry appears once. */
    fun add(value: String, values: List<String>): List<String> = listOf(value) + values.filter { it != value }
}
