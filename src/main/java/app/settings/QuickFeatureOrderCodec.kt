/*
 * Turns the stored comma-separated feature order back into names; it only reads and checks no name
 * against the features.
 */
package app.settings

/**
 * The stored order of the quick business features: feature names separated by commas.
 */
object QuickFeatureOrderCodec {
    /**
     * Example: " a, ,b," becomes ["a", "b"]; blanks and surrounding spaces are dropped, and a
     * missing value gives an empty list.
     */
    fun decode(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        // Duplicates stay: "a,a" gives ["a", "a"].
        return raw.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}
