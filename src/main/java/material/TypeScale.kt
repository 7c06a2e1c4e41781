package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The material3 typography styles the written-out lambda bodies read. */
class TypeScale(typography: Typography) {
    /** Typography.bodySmall. */
    @JvmField
    val subtitleStyle: TextStyle = typography.bodySmall

    /** Typography.bodyMedium. */
    @JvmField
    val itemStyle: TextStyle = typography.bodyMedium
}
