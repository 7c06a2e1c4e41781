/*
 * Renders a card summarizing one project. It has a header row with a name, an industry/domain line
 * and a status chip, then a quota progress bar and two rows of labeled values for usage limits,
 * plan and knowledge-base size. Blank project fields fall back to other fields or to placeholder
 * strings from the ResourceProvider. The consultation quota comes from the caller rather than from
 * the project.
 */
package app.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import app.model.ProjectSummary
import resources.ResourceProvider
import app.adaptive.EnterprisePanel

@Composable
internal fun EnterpriseProjectPanel(
    resources: ResourceProvider,
    usedQuota: Int,
    quotaLimit: Int,
    project: ProjectSummary
) {
    val strings = resources.strings
    EnterprisePanel {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                // Falls back in order from company name to domain to the unnamed-project string,
                // so a blank company name with domain "acme.io" shows "acme.io".
                val displayName = project.companyName.ifBlank { project.domain.ifBlank { strings.text(R.string.waic_unnamed_project) } }
                Text(
                    text = displayName,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // Blank entries are dropped before joining, so industry "Retail" with a blank
                // domain yields "Retail" with no dangling separator. If both are blank, the joined
                // string is empty and the pending text is shown instead.
                val projectInfo = listOf(project.industry, project.domain).filter { it.isNotBlank() }
                    .joinToString(" / ")
                    .ifBlank { strings.text(R.string.waic_project_info_pending) }
                Text(
                    projectInfo,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Light green chip for active projects
            val statusColor = if (project.status.equals("active", ignoreCase = true)) Color(0xFFE8F5E9) else MaterialTheme.colorScheme.surfaceVariant
            // The color above uses a case-insensitive match, so "Active" and "ACTIVE" both get the
            // green chip, while any other status uses surfaceVariant.
            Surface(
                shape = MaterialTheme.shapes.small,
                color = statusColor
            ) {
                // A blank status shows the provider's default status text rather than an empty
                // chip.
                Text(project.status.ifBlank { resources.defaultStatus() })
            }
        }
        Spacer(Modifier.height(8.dp))
        // Uses the caller's usedQuota and quotaLimit, not project fields, and the same pair
        // appears as text in the first labeled value below.
        QuotaProgress(strings.text(R.string.waic_consultation_quota), usedQuota, quotaLimit)
        // Each value takes weight 1f, so the three split the row width equally.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            LabeledValue(strings.text(R.string.waic_consultation_quota), formatUsage(usedQuota, quotaLimit), Modifier.weight(1f))
            LabeledValue(
                strings.text(R.string.waic_analysis_quota),
                formatUsage(project.analysisUsedCount, project.analysisMonthlyLimit),
                Modifier.weight(1f)
            )
            LabeledValue("ASR", formatUsage(project.speechUsedCount, project.speechMonthlyLimit), Modifier.weight(1f))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The plan falls back from plan name to plan code to the default status text.
            LabeledValue(strings.text(R.string.waic_plan), project.planName.ifBlank { project.planCode.ifBlank { resources.defaultStatus() } }, Modifier.weight(1f))
            val kbItemLimit = project.kbItemLimit
            // A limit above zero shows the item-count string formatted with it, for example 50.
            // Zero or a negative limit shows the unlimited text.
            LabeledValue(
                strings.text(R.string.waic_knowledge_base),
                if (kbItemLimit > 0) strings.text(R.string.waic_limit_item_count, kbItemLimit) else strings.text(R.string.waic_unlimited),
                Modifier.weight(1f)
            )
        }
    }
}
