/*
 * Reads the selected tab from tabState on each composition and draws one Tab for each
 * ProjectSettingsTab entry. Clicks write back into the same state, so the row and any other reader
 * of tabState recompose. Labels come from a remembered resource provider.
 */
package components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mine.ProjectSettingsTab
import app.resources.rememberResourceProvider
import com.ralmelor.waic.android.R

/**
 * The project settings page's tab row. The chosen tab is written into [tabState]; choosing another
 * tab also empties [draftState], so text typed on one tab is not carried to the next.
 */
class TabSelectorItem(
    private val tabState: MutableState<ProjectSettingsTab>,
    private val kind: Int,
    private val draftState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val strings = rememberResourceProvider()
        val selected = tabState.value
        // selectedTabIndex is the enum ordinal, which matches the tab's position because the row
        // iterates the entries in declaration order.
        TabRow(selectedTabIndex = selected.ordinal) {
            // Clicking the tab that is already selected keeps the draft text, since the draft is
            // cleared only when the clicked tab differs from tabState's current value.
            ProjectSettingsTab.entries.forEach { tab ->
                Tab(
                    selected = tab == selected,
                    onClick = {
                        if (tab != tabState.value) draftState.value = ""
                        tabState.value = tab
                    },
                    text = {
                        Text(
                            strings.getString(
                                when (tab) {
                                    // The when is used as a value, so it must cover every tab.
                                    // Adding a ProjectSettingsTab entry will not compile until the
                                    // entry gets a label here.
                                    ProjectSettingsTab.Basic -> R.string.waic_basic_section
                                    ProjectSettingsTab.KnowledgeBase -> R.string.waic_knowledge_base
                                    ProjectSettingsTab.Prompt -> R.string.waic_prompt_config
                                    ProjectSettingsTab.Integration -> R.string.waic_integration
                                },
                            ),
                        )
                    },
                )
            }
        }
    }
}
