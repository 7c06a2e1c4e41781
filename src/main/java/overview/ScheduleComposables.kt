/*
 * Lets callers that hold a composer draw the schedule header's mode switch and the body for each
 * mode. Every public entry wraps a composable call in ComposeHelpers.compose with the caller's
 * composer and changed value. modeSelector delegates to modeSwitcher with a bare Modifier. The
 * switch's typed callback is adapted to the untyped onModeChange, and its return value is
 * discarded. Both mode bodies render the same note through the private Unscheduled composable, so
 * the two modes show nothing different.
 */
package overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.customer.ScheduleModeSwitch
import app.resources.ResourceProvider
import app.state.ScheduleDisplayMode
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The overview schedule's parts, called with an explicit composer: the switch between the
 * timeline and calendar modes, and the body shown for each mode.
 */
object ScheduleComposables {
    /** The header's mode switch: [modeSwitcher] with no extra modifier. */
    @JvmStatic
    fun modeSelector(mode: ScheduleDisplayMode, onModeChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        modeSwitcher(mode, onModeChange, Modifier, composer, changed)

    /** [ScheduleModeSwitch] for callers that hold the composer. */
    @JvmStatic
    fun modeSwitcher(mode: ScheduleDisplayMode, onModeChange: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { ScheduleModeSwitch(mode, { onModeChange(it) }, modifier) }

    /** The timeline mode's body. It is given no follow-ups, so it shows the "unscheduled" note. */
    @JvmStatic
    fun timelineView(resources: ResourceProvider, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { Unscheduled(resources, modifier) }

    /** The calendar mode's body. It is given no follow-ups, so it shows the "unscheduled" note. */
    @JvmStatic
    fun weekView(resources: ResourceProvider, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { Unscheduled(resources, modifier) }

    /**
     * The caller's modifier comes first in the chain, then full width, then 14 dp of padding on
     * every side inside it.
     */
    @Composable
    private fun Unscheduled(resources: ResourceProvider, modifier: Modifier) {
        Box(modifier.fillMaxWidth().padding(14.dp)) {
            // The string comes from the provider passed in rather than from the composition, so
            // the caller decides which resources are used.
            Text(
                resources.getString(R.string.waic_unscheduled),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
