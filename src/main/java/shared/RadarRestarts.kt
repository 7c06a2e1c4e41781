/*
 * Each class here is a lambda object that captures the arguments of one radar screen call. The
 * restart classes run their function again when invoked with a composer. They ignore the flags
 * they receive and instead pass the captured changed value with its lowest bit set, adjusted by
 * ComposeHelpers.updateChangedFlags. LabelContent draws text, and StateReset writes a closing
 * value into a dialog's state.
 */
package shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.showRadarDialog
import app.compose.showRadarList
import app.compose.tintedBox
import app.model.OpportunityRadarRecord
import app.state.BusinessUiState
import app.state2.ComposeHelpers

/*
 * Small pieces of the opportunity radar screen (app/compose/RadarScreensKt.kt): the restart blocks
 * that rerun its functions with the same arguments when their scope is invalidated, a chip's text
 * and the dialogs' close action. [kind] is the case the shrunk build's merged lambda class gave the
 * call site.
 */

/** A chip's text. */
class LabelContent(private val value: String, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The style is read from MaterialTheme in this composition, so the chip text follows the
     * current typography.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed) {
            Text(value, modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** Reruns showRadarDialog. */
class DialogRestart(
    private val title: String,
    private val radar: OpportunityRadarRecord?,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String, String, String, Boolean) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The received flags are not used; changed or 1 always sets bit 0 before the update, so a
     * captured changed of 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: Composer, flags: Int) =
        showRadarDialog(title, radar, onDismiss, onSubmit, composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

/** Reruns showRadarList. */
class RadarListRestart(
    private val state: BusinessUiState,
    private val pinnedRadarIds: Set<String>,
    private val onSelect: (String) -> Unit,
    private val onTogglePinned: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Passes the captured arguments back in their original order, with this composer in place of
     * the one first used.
     */
    override fun invoke(composer: Composer, flags: Int) =
        showRadarList(state, pinnedRadarIds, onSelect, onTogglePinned, onDelete, modifier, composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

/** Reruns tintedBox. */
class ChipRestart(
    private val value: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same bit-0 rule as the other restarts: the captured changed goes through or 1 before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) =
        tintedBox(value, selected, onClick, modifier, composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

/**
 * Clears a dialog's state, which closes it: the create flag (kind 16) goes back to false, the
 * edited radar (17) and the pending report delete (14) back to null.
 */
class StateReset(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 16 writes false; every other kind, including 14 and 17, writes null.
        state.value = if (kind == 16) false else null
    }
}
