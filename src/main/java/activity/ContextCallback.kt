/*
 * A listener that attaches the activity's fragment host controller once a context is available.
 */
package activity

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.ralmelor.waic.android.MainActivity
import fragment.FragmentHost

/** FragmentActivity's context listener: attaches the fragment host once the activity has a context. */
class ContextCallback(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
    /**
     * The given context is not read, and attachHost receives null.
     */
    override fun onContextAvailable(context: Context) {
        (activity.fragmentController.host as FragmentHost).controller.attachHost(null)
    }
}
