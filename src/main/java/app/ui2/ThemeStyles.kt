/*
 * Holds thirty text styles: display, headline, title, body and label roles in large, medium and
 * small sizes, each in a plain and an emphasized form. Equality, hashing and the string form all
 * walk the same thirty properties in declaration order, so a style added to the constructor must
 * also be added to equals, hashCode and toString to keep them consistent. smallText is a second
 * name for labelSmall, set once at construction.
 */
package app.ui2

import androidx.compose.ui.text.TextStyle

/**
 * Every style is a required constructor argument with no default, and all properties are read-only
 * vals, so an instance is built complete in one call and cannot be repointed later.
 */
class ThemeStyles(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val displayLargeEmphasized: TextStyle,
    val displayMediumEmphasized: TextStyle,
    val displaySmallEmphasized: TextStyle,
    val headlineLargeEmphasized: TextStyle,
    val headlineMediumEmphasized: TextStyle,
    val headlineSmallEmphasized: TextStyle,
    val titleLargeEmphasized: TextStyle,
    val titleMediumEmphasized: TextStyle,
    val titleSmallEmphasized: TextStyle,
    val bodyLargeEmphasized: TextStyle,
    val bodyMediumEmphasized: TextStyle,
    val bodySmallEmphasized: TextStyle,
    val labelLargeEmphasized: TextStyle,
    val labelMediumEmphasized: TextStyle,
    val labelSmallEmphasized: TextStyle
) {
    /**
     * Identity short-cuts the walk; otherwise each pair is compared with TextStyle equality in
     * declaration order, and the first mismatch returns false. smallText is not compared, since it
     * always holds the same style as labelSmall.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ThemeStyles -> false
        displayLarge != other.displayLarge -> false
        displayMedium != other.displayMedium -> false
        displaySmall != other.displaySmall -> false
        headlineLarge != other.headlineLarge -> false
        headlineMedium != other.headlineMedium -> false
        headlineSmall != other.headlineSmall -> false
        titleLarge != other.titleLarge -> false
        titleMedium != other.titleMedium -> false
        titleSmall != other.titleSmall -> false
        bodyLarge != other.bodyLarge -> false
        bodyMedium != other.bodyMedium -> false
        bodySmall != other.bodySmall -> false
        labelLarge != other.labelLarge -> false
        labelMedium != other.labelMedium -> false
        labelSmall != other.labelSmall -> false
        displayLargeEmphasized != other.displayLargeEmphasized -> false
        displayMediumEmphasized != other.displayMediumEmphasized -> false
        displaySmallEmphasized != other.displaySmallEmphasized -> false
        headlineLargeEmphasized != other.headlineLargeEmphasized -> false
        headlineMediumEmphasized != other.headlineMediumEmphasized -> false
        headlineSmallEmphasized != other.headlineSmallEmphasized -> false
        titleLargeEmphasized != other.titleLargeEmphasized -> false
        titleMediumEmphasized != other.titleMediumEmphasized -> false
        titleSmallEmphasized != other.titleSmallEmphasized -> false
        bodyLargeEmphasized != other.bodyLargeEmphasized -> false
        bodyMediumEmphasized != other.bodyMediumEmphasized -> false
        bodySmallEmphasized != other.bodySmallEmphasized -> false
        labelLargeEmphasized != other.labelLargeEmphasized -> false
        labelMediumEmphasized != other.labelMediumEmphasized -> false
        // Reaching the else branch means all thirty pairs matched.
        labelSmallEmphasized != other.labelSmallEmphasized -> false
        else -> true
    }

    /**
     * Folds the thirty hashes left to right with multiplier 31: for two styles with hashes 2 and 5
     * the fold gives 31 * 2 + 5 = 67. Int arithmetic wraps on overflow, which only scrambles the
     * value further. Objects that are equal match on these same thirty properties, so they get
     * equal hashes.
     */
    override fun hashCode(): Int {
        // The first property seeds the sum without being multiplied.
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        return result
    }

    /**
     * Prints the thirty properties in declaration order under the name Typography, not
     * ThemeStyles; smallText is left out of the text.
     */
    override fun toString(): String = "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall, headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall, titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall, bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall, displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized, displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized, headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized, titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized, titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized, bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized, labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized, labelSmallEmphasized=$labelSmallEmphasized)"

    /** The style of small chip texts (TextAction): labelSmall. */
    @JvmField
    val smallText: TextStyle = labelSmall
}
