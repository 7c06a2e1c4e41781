/*
 * Renders one row of navigation entries for an animated content slot, where the integer target
 * state decides what the row holds. A positive state shows one feature group, while zero or below
 * shows every main tab, and each entry takes an equal share of the width. An entry shows as
 * selected when selectedItem equals a freshly built wrapper for it, and a tap passes that same
 * wrapper to onSelect.
 */
package app.business

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.featureLabel
import app.icons.tabLabel
import app.state.BusinessFeature
import app.state.MainTab
import app.resources.ResourceProvider

class AnimatedFeatureContent(
    val messageCount: Int,
    val resolver: ResourceProvider,
    val title: String,
    val items: List<List<BusinessFeature>>,
    val onSelect: (NavItem) -> Unit,
    val selectedItem: NavItem
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Int) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (targetState > 0) {
                // A positive state shows the feature group at that 1-based position
                for (feature in items.getOrNull(targetState - 1) ?: emptyList()) {
                    val tab = FeatureItem(feature)
                    planTab(
                        feature,
                        featureLabel(feature, resolver),
                        selectedItem == tab,
                        title,
                        { onSelect(tab) },
                        Modifier.weight(1f)
                    )
                }
            } else {
                for (tab in MainTab.entries) {
                    val selection = TabItem(tab)
                    // Only the Messages tab carries messageCount; every other tab receives 0.
                    mainTab(
                        tab,
                        tabLabel(tab, resolver),
                        selectedItem == selection,
                        if (tab == MainTab.Messages) messageCount else 0,
                        { onSelect(selection) },
                        Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
