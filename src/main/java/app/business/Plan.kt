/*
 * Defines the plan badges with their text and colours, and the composable that writes a badge's
 * label. Each enum entry pairs a light container colour with a darker text colour.
 */
package app.business

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * The small badge shown on a business feature that is in beta or needs a paid plan the current
 * one does not include (see [planBadgeFor]).
 */
enum class Plan(val label: String, val containerColor: Color, val contentColor: Color) {
    /**
     * The colours are ARGB literals with an FF alpha byte, so every badge is fully opaque.
     */
    Beta("Beta", Color(0xFFE0F2FE), Color(0xFF0369A1)),
    Plus("Plus", Color(0xFFFEF3C7), Color(0xFFB45309)),
    Pro("Pro", Color(0xFFEDE9FE), Color(0xFF6D28D9)),
}

/** The text inside [PlanBadge]. */
@Composable
fun PlanBadgeLabel(plan: Plan) {
    // Only the label is drawn here, with tight 5 by 1 dp padding. The text sets no colour of its
    // own, so it takes the surrounding content colour.
    Text(
        text = plan.label,
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.SemiBold,
    )
}
