package material

import androidx.compose.material3.Typography
import text.TextStyleSpec

/** The material3 typography styles the Java copies read. */
class ThemeStyles(typography: Typography) {
    /** Typography.titleMedium. */
    @JvmField
    val titleStyle: TextStyleSpec = TextStyleSpec(typography.titleMedium)

    /** Typography.bodySmall. */
    @JvmField
    val subtitleStyle: TextStyleSpec = TextStyleSpec(typography.bodySmall)

    /** Typography.bodyMedium. */
    @JvmField
    val bodyStyle: TextStyleSpec = TextStyleSpec(typography.bodyMedium)

    /** Typography.bodyMedium, as a plain TextStyle. */
    @JvmField
    val textStyle: androidx.compose.ui.text.TextStyle = typography.bodyMedium
}
