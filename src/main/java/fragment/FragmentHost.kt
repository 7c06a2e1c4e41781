/*
 * Builds MainActivity's fragment hosting. A FragmentHostCallback over the activity feeds a
 * FragmentController. FragmentDispatcher wraps that controller's manager and moves fragments
 * through numbered lifecycle states, using the last state it was given to tell moving up from
 * moving down. FragmentRecord wraps each held fragment for inspection; its child managers get no
 * controller, so lifecycle moves on them do nothing. HostListener clears the saved-state mark when
 * the activity gets a context or a new intent.
 */
package fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentHostCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.ralmelor.waic.android.MainActivity
import java.io.FileDescriptor
import java.io.PrintWriter

/** The view a fragment container inflates. */
typealias FragmentContainer = View

/**
 * The fragment host of MainActivity (FragmentActivity's HostCallbacks, merged into the activity by
 * the shrinker): androidx.fragment's FragmentHostCallback over the activity, with the fragment
 * manager that the activity drives through its lifecycle.
 */
class FragmentHost(val hostActivity: MainActivity) {
    /**
     * Work the host posts runs on the main thread's handler.
     */
    val callbacks = object : FragmentHostCallback<MainActivity>(hostActivity, Handler(Looper.getMainLooper()), 0) {
        override fun onGetHost(): MainActivity = hostActivity

        // Returns a clone bound to the activity, so any changes the fragment machinery makes to it
        // stay off the activity's own inflater.
        override fun onGetLayoutInflater() = hostActivity.layoutInflater.cloneInContext(hostActivity)
    }
    /**
     * Must come after callbacks, because property initializers run in declaration order and
     * callbacks has to exist here.
     */
    val controller: FragmentController = FragmentController.createController(callbacks)
    /**
     * The manager and the controller come from the same host, so the dispatcher's moves reach the
     * manager it exposes.
     */
    val fragmentManager = FragmentDispatcher(controller.supportFragmentManager, controller)
}

/**
 * A fragment manager as the activity sees it: the lifecycle state it is moved to by [dispatch]
 * (FragmentManager's state numbers: 1 created, 4 activity created, 5 started, 7 resumed), and
 * the marks the activity keeps (state saved, stopped). Moves go through FragmentController.
 */
class FragmentDispatcher(val manager: FragmentManager, private val controller: FragmentController?) {
    var stateSaved = false
    /**
     * These marks are set and read by the caller; dispatch never consults them.
     */
    var stopped = false
    val nonConfig = NonConfig()
    /**
     * Holds the last state passed to dispatch, starting at 0. It decides whether 4 and 5 mean
     * moving up or moving down.
     */
    private var state = 0
    val fragmentStore = this

    class NonConfig {
        var isStateSaved = false
    }

    fun dispatch(next: Int) {
        // Without a controller nothing is dispatched, and state is not updated either.
        val c = controller ?: return
        // Trace: 0→1 creates, 1→4 runs activity created, 4→5 starts, and 5→7 resumes. From 7, a 5
        // pauses; from 5, a 4 stops.
        when {
            next == 1 -> c.dispatchCreate()
            next == 4 && state < 4 -> c.dispatchActivityCreated()
            next == 4 -> c.dispatchStop()
            next == 5 && state < 5 -> c.dispatchStart()
            next == 5 -> c.dispatchPause()
            next == 7 -> c.dispatchResume()
        }
        // The state is recorded even for numbers that no branch handles, such as 2 or 3.
        state = next
    }

    fun dispatchDestroy() {
        controller?.dispatchDestroy()
    }

    /**
     * Returns false when there is no controller.
     */
    fun dispatchContextItemSelected(item: MenuItem): Boolean = controller?.dispatchContextItemSelected(item) ?: false

    fun execPendingActions(force: Boolean): Boolean = controller?.execPendingActions() ?: false

    fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String?>?) {
        // Null entries in args become empty strings before the manager sees them.
        manager.dump(prefix, fd, writer, args?.map { it.orEmpty() }?.toTypedArray())
    }

    val layoutInflaterFactory = InflaterFactory(controller)

    /** The fragment manager's view factory: views for fragment tags and fragment containers. */
    class InflaterFactory(private val controller: FragmentController?) {
        // Returns null when there is no controller, or when the controller makes no view for this
        // tag.
        fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
            controller?.onCreateView(parent, name, context, attrs)
    }

    /** The fragments the manager holds. */
    fun activeFragments(): List<FragmentRecord?> = manager.fragments.map { FragmentRecord(it) }
}

/** One fragment as MainActivity.pruneStates walks it. */
class FragmentRecord(val fragment: Fragment) {
    /**
     * Gives this record when the fragment is attached to a host and null otherwise, so callers
     * test attachment with a null check.
     */
    val host: FragmentRecord? get() = if (fragment.host != null) this else null
    val hostActivity: FragmentActivity? get() = fragment.activity
    val lifecycleHolder = this
    val state: Lifecycle.State get() = fragment.lifecycle.currentState

    /**
     * The child dispatcher is built without a controller, so its dispatch calls do nothing; its
     * manager still serves dump and activeFragments.
     */
    fun childManager() = FragmentDispatcher(fragment.childFragmentManager, null)

    /** Lowers a started fragment to created, as the activity does when it stops. */
    fun lowerState() {
        (fragment.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }
}

/**
 * FragmentActivity's init listeners: [kind] 0 notes on a new context, 1 on a new intent, that
 * the fragment state is no longer saved.
 */
class HostListener(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener, Consumer<android.content.Intent> {
    override fun onContextAvailable(context: Context) {
        // Marks the fragment state as not saved once the activity has a context.
        activity.fragmentController.noteStateNotSaved()
    }

    override fun accept(value: android.content.Intent) {
        // A new intent clears the same mark that a new context does.
        activity.fragmentController.noteStateNotSaved()
    }
}
