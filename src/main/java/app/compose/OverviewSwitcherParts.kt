package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.business.OverviewPanelIconButton
import app.business.OverviewSwitcherPill
import app.state.OverviewPanel
import app.state2.ComposeHelpers

/** The overview switcher (OverviewSwitcherPill) run with the caller's [composer]. */
fun overviewHeader(selectedPanel: OverviewPanel, onSelect: (OverviewPanel) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { OverviewSwitcherPill(selectedPanel, onSelect, onDismiss) }

/** One panel button of the overview switcher (OverviewPanelIconButton) run with the caller's [composer]. */
fun tabChip(panel: OverviewPanel, selected: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { OverviewPanelIconButton(panel, selected, { onClick() }, modifier) }
