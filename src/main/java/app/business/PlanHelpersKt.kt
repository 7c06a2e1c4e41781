/*
 * Decides which plan badge a feature shows, draws that badge, looks up icons by enum ordinal and
 * defines shared corner shapes. planBadgeFor picks a Plan, and PlanBadge draws it as a pill-shaped
 * surface in that plan's colors.
 */
@file:JvmName("PlanHelpersKt")

package app.business

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.icons.eighthFeatureIcon
import app.icons.fifthFeatureIcon
import app.icons.fifthTabIcon
import app.icons.firstFeatureIcon
import app.icons.firstTabIcon
import app.icons.fourthFeatureIcon
import app.icons.fourthTabIcon
import app.icons.ninthFeatureIcon
import app.icons.secondFeatureIcon
import app.icons.secondTabIcon
import app.icons.seventhFeatureIcon
import app.icons.sixthFeatureIcon
import app.icons.tenthFeatureIcon
import app.icons.thirdFeatureIcon
import app.state.BusinessFeature
import app.state.MainTab
import app.state.PlanTier
import java.util.Locale

@Composable
fun PlanBadge(plan: Plan, modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = maxSize,
        color = plan.containerColor,
        contentColor = plan.contentColor
    ) {
        PlanBadgeLabel(plan)
    }
}

/**
 * Icons are mapped by ordinal, so reordering BusinessFeature changes which icon each feature gets,
 * and any ordinal above 9 throws NoWhenBranchMatchedException.
 */
fun featureIcon(feature: BusinessFeature): ImageVector = when (feature.ordinal) {
    0 -> firstFeatureIcon
    1 -> secondFeatureIcon
    2 -> thirdFeatureIcon
    3 -> fourthFeatureIcon
    4 -> fifthFeatureIcon
    5 -> sixthFeatureIcon
    6 -> seventhFeatureIcon
    7 -> eighthFeatureIcon
    8 -> ninthFeatureIcon
    9 -> tenthFeatureIcon
    else -> throw NoWhenBranchMatchedException()
}

fun tabIcon(tab: MainTab): ImageVector = when (tab.ordinal) {
    0 -> firstTabIcon
    1 -> secondTabIcon
    // The third tab reuses the seventh feature's icon.
    2 -> seventhFeatureIcon
    3 -> fourthTabIcon
    4 -> fifthTabIcon
    else -> throw NoWhenBranchMatchedException()
}

// Picks the badge for a feature: beta features always get one, paid tiers only for the listed plan names
fun planBadgeFor(feature: BusinessFeature, currentPlan: String): Plan? {
    val tier = feature.tier
    // Beta is checked first, so a beta feature shows the Beta badge whatever its tier.
    if (feature.isBeta) {
        return Plan.Beta
    }
    if (tier == PlanTier.Plus) {
        // Locale.ROOT keeps lowercasing independent of the device locale. For example, " PRO "
        // becomes "pro", which still gives a Plus feature its badge.
        val normalized = currentPlan.trim().lowercase(Locale.ROOT)
        if (normalized.isBlank() || listOf("basic", "vip", "free", "pro").contains(normalized)) {
            return Plan.Plus
        }
    }
    if (tier == PlanTier.Pro) {
        val normalized = currentPlan.trim().lowercase(Locale.ROOT)
        // The Pro list omits "pro", so for plan "pro" a Pro feature gets no badge, while a blank
        // plan badges both tiers.
        if (normalized.isBlank() || listOf("basic", "vip", "free").contains(normalized)) {
            return Plan.Pro
        }
    }
    return null
}

val spacingSmall: RoundedCornerShape = RoundedCornerShape(2.dp)

/**
 * A 999 dp radius per corner is clamped to fully rounded ends, giving a pill shape.
 */
val maxSize: RoundedCornerShape = RoundedCornerShape(999.dp)

val spacingMedium: RoundedCornerShape = RoundedCornerShape(3.dp)
