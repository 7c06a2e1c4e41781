/*
 * A saved-state provider that, at save time, prunes fragment states, stops the fragment lifecycle
 * and saves nothing of its own.
 */
package activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.ralmelor.waic.android.MainActivity
import fragment.FragmentHost

/**
 * FragmentActivity's "android:support:lifecycle" state provider: before the state is saved, the
 * started fragments are lowered and the fragments' lifecycle gets ON_STOP.
 */
class ActivityCallback(private val kind: Int, private val activity: MainActivity) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // The empty loop body repeats pruneStates until it returns false.
        while (MainActivity.pruneStates((activity.fragmentController.host as FragmentHost).fragmentManager)) {
        }
        activity.fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // An empty Bundle, since this provider keeps no data of its own.
        return Bundle()
    }
}
