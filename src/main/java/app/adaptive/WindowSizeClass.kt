/*
 * Maps a window width in dp to one of three width classes using fixed breakpoints.
 */
package app.adaptive

/**
 * The width class of the app window: Compact below 600 dp (phones), Medium below 840 dp, Expanded
 * from 840 dp (tablets, unfolded foldables), the Material window size class breakpoints.
 */
enum class WindowSizeClass {
    Compact,
    Medium,
    Expanded;

    companion object {
        @JvmStatic
        fun fromWidthDp(widthDp: Int): WindowSizeClass = when {
            // The checks run from narrowest up, so 599 dp is Compact, 600 to 839 dp is Medium and
            // 840 dp is Expanded.
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}
