/*
 * Fills a lazy list with every main tab, then a separator, then the given features, each row at
 * full width. Tabs and features are wrapped as NavItem values, compared with selectedItem for
 * highlighting and passed to onSelect on tap.
 */
package app.business

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.icons.featureLabel
import app.icons.tabLabel
import app.state.BusinessFeature
import app.state.MainTab
import app.resources.ResourceProvider

class FeatureListContent(
    val selectedIndex: Int,
    val resolver: ResourceProvider,
    val title: String,
    val items: List<BusinessFeature>,
    val onSelect: (NavItem) -> Unit,
    val selectedItem: NavItem
) : (LazyListScope) -> Unit {

    override fun invoke(item: LazyListScope) {
        val tabs = MainTab.entries.toList()
        // Items are keyed by name, so features must be unique and no feature name may match a tab
        // name, because lazy lists reject duplicate keys.
        item.items(tabs, key = { it.name }) { tab ->
            val selection = TabItem(tab)
            // Only Messages receives selectedIndex as its count; other tabs pass 0.
            mainTab(
                tab,
                tabLabel(tab, resolver),
                selectedItem == selection,
                if (tab == MainTab.Messages) selectedIndex else 0,
                { onSelect(selection) },
                Modifier.fillMaxWidth()
            )
        }
        item.item(content = sectionSeparator)
        item.items(items, key = { it.name }) { feature ->
            val tab = FeatureItem(feature)
            planTab(
                feature,
                featureLabel(feature, resolver),
                selectedItem == tab,
                title,
                { onSelect(tab) },
                Modifier.fillMaxWidth()
            )
        }
    }
}
