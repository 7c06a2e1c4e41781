/*
 * A click handler that selects one overview panel, chosen by its ordinal.
 */
package dashboard

import app.state.OverviewPanel

/** The click of one overview switcher chip: selects the panel with ordinal [panelOrdinal]. */
class ReportLambdaH(private val onSelect: TabSwitcher, private val panelOrdinal: Int) : () -> Unit {
    /**
     * An ordinal outside OverviewPanel.entries throws IndexOutOfBoundsException when the chip is
     * clicked.
     */
    override fun invoke() = onSelect(OverviewPanel.entries[panelOrdinal])
}
