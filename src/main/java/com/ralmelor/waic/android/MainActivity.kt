/*
 * Hosts the app's Compose UI while forwarding each activity lifecycle callback to a fragment host
 * and to a second LifecycleRegistry. Every callback reaches the fragment manager through the
 * fragment host, clearing its saved and stopped flags before each forward dispatch and setting
 * them on stop. The launching intent, and each later new intent, is parsed into two observable
 * states: notification data and a shortcut action. The base context is wrapped with a locale
 * before anything else runs. The created, resumed and stopped flags track the lifecycle and are
 * printed by dump.
 */
package com.ralmelor.waic.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import activity.ActivityCallback
import androidx.fragment.app.FragmentActivity as AppNavigator
import androidx.loader.app.LoaderManager
import activity.ContextCallback

import components.SettingsComponents

import composeui.ComposeContent

import composition.KeyedComposableLambda

import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback as ActivityContract

import fragment.FragmentContainer
import fragment.FragmentDispatcher
import fragment.FragmentHost
import fragment.HostListener

import java.io.FileDescriptor
import java.io.PrintWriter

import legacy.LegacySplash

import app.locale.LocaleHelper

import notification.NotificationIntentData
import notification.NotificationIntents

import app.business.ShortcutAction

import splash.SplashScreenV31

import app.state2.ComposeHelpers

import ui.MainContent

/**
 * Implements the permission-result callback contract, so onRequestPermissionsResult below is part
 * of that contract.
 */
class MainActivity : AppNavigator(), ActivityContract {
    /**
     * Every lifecycle method below reaches the fragment manager by casting this controller's host
     * back to FragmentHost.
     */
    val fragmentController = SettingsComponents(15, FragmentHost(this))
    /**
     * Kept separate from the activity's own lifecycle and moved by hand: ON_CREATE in
     * dispatchCreate, ON_START in onStart, ON_RESUME only in onPostResume, and downward in
     * onPause, onStop and onDestroy.
     */
    val fragmentLifecycleRegistry = LifecycleRegistry(this)
    /**
     * Set once on the first onStart and never cleared, so the first-start dispatch there runs a
     * single time.
     */
    var created = false
    var resumed = false
    /**
     * Starts true because nothing has started yet; onStart clears it and onStop sets it again.
     */
    var stopped = true

    /**
     * Both states start null and are overwritten on create and on every new intent, including with
     * null results.
     */
    val deepLinkState = ComposeHelpers.mutableStateOf(null as NotificationIntentData?)
    val notificationState = ComposeHelpers.mutableStateOf(null as ShortcutAction?)

    init {
        // The base is FragmentActivity, so the fingerprint prompt (androidx.biometric) has the
        // FragmentActivity it needs; that base already saves its own fragments under
        // "android:support:lifecycle", so this activity's fragment host keeps a key of its own.
        savedStateRegistry.registerSavedStateProvider(
            "android:support:lifecycle:activity",
            ActivityCallback(2, this)
        )
        // The same listener type is registered for context-available and new-intent events,
        // selected by its second argument.
        addOnContextAvailableListener(HostListener(this, 0))
        addOnNewIntentListener(HostListener(this, 1))
        // Run the callback right away when a context is already attached, then keep it for later attaches.
        val contextCallback = ContextCallback(this, 1)
        // peekAvailableContext is non-null only when a context is already attached, and only that
        // case calls the callback here.
        val attached = peekAvailableContext()
        if (attached != null) {
            contextCallback.onContextAvailable(attached)
        }
        addOnContextAvailableListener(contextCallback)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here, before onCreate, means every resource lookup for this activity goes
        // through the locale-wrapped context.
        super.attachBaseContext(LocaleHelper.wrapWithLocale(newBase))
    }

    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String?>?) {
        super.dump(prefix, fd, writer, args)
        // For these flags the state block is skipped after super output: always for "--autofill",
        // and for the others only from the SDK level given. For example, "--translation" on SDK 30
        // falls through and the state is still printed.
        if (args != null && args.isNotEmpty()) {
            when (args[0]) {
                "--translation" -> if (Build.VERSION.SDK_INT >= 31) return
                "--dump-dumpable", "--list-dumpables" -> if (Build.VERSION.SDK_INT >= 33) return
                "--contentcapture" -> if (Build.VERSION.SDK_INT >= 29) return
                "--autofill" -> return
            }
        }
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val innerPrefix = "$prefix  "
        writer.print(innerPrefix)
        writer.print("mCreated=")
        writer.print(created)
        writer.print(" mResumed=")
        writer.print(resumed)
        writer.print(" mStopped=")
        writer.print(stopped)
        // Loaders are dumped only when an application is attached.
        if (application != null) {
            LoaderManager.getInstance(this).dump(innerPrefix, fd, writer, args)
        }
        (fragmentController.host as FragmentHost).fragmentManager.dump(prefix, fd, writer, args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Calling this before super marks the fragment host as not saved before the result is
        // delivered.
        fragmentController.noteStateNotSaved()
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed before dispatchCreate, which is where super.onCreate runs.
        android.os.Build.VERSION.SDK_INT.let { sdk ->
            if (sdk >= 31) {
                SplashScreenV31(this).install()
            } else {
                LegacySplash(11, this).install()
            }
        }
        dispatchCreate(savedInstanceState)
        // Screens whose smallest width is at least 600dp get -1 (unspecified, free rotation);
        // anything narrower, such as 411dp, is locked to 1 (portrait).
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            setRequestedOrientation(-1)
        } else {
            setRequestedOrientation(1)
        }
        // Parses the launching intent so the first composition already sees any notification or
        // shortcut data.
        deepLinkState.value = NotificationIntents.parseNotificationIntent(intent)
        notificationState.value = ShortcutAction.findShortcut(intent)
        ComposeContent.setComposeContent(this, KeyedComposableLambda(1617510276, MainContent(this, 0), true))
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val inflaterFactory = (fragmentController.host as FragmentHost).fragmentManager.layoutInflaterFactory
        // The fragment manager's inflater factory is tried first; a null result falls back to the
        // platform's own view creation.
        val createView = inflaterFactory.onCreateView(parent, name, context, attrs) as FragmentContainer?
        return if (createView == null) {
            super.onCreateView(parent, name, context, attrs)
        } else {
            createView
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (fragmentController.host as FragmentHost).fragmentManager.dispatchDestroy()
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onMenuItemSelected(featureId: Int, menuItem: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, menuItem)) {
            return true
        }
        // 6 is Window.FEATURE_CONTEXT_MENU, so only context-menu selections that super did not
        // consume are offered to fragments; every other feature returns false.
        return if (featureId == 6) {
            (fragmentController.host as FragmentHost).fragmentManager.dispatchContextItemSelected(menuItem)
        } else false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent, and both states are re-parsed
        // from it, replacing the previous values.
        setIntent(intent)
        deepLinkState.value = NotificationIntents.parseNotificationIntent(intent)
        notificationState.value = ShortcutAction.findShortcut(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing runs in reverse of resuming: the flag is cleared first, then fragments are
        // dispatched, and the registry reaches ON_PAUSE last.
        resumed = false
        (fragmentController.host as FragmentHost).fragmentManager.dispatch(5)
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onPostResume() {
        super.onPostResume()
        // The registry reaches ON_RESUME only after the activity has fully resumed, and fragments
        // are dispatched once their flags are cleared.
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val fragmentManager = (fragmentController.host as FragmentHost).fragmentManager
        fragmentManager.stateSaved = false
        fragmentManager.stopped = false
        fragmentManager.nonConfig.isStateSaved = false
        fragmentManager.dispatch(7)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        fragmentController.noteStateNotSaved()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        // The host is marked not saved before super.onResume, and pending fragment actions are run
        // right after the resumed flag is set.
        fragmentController.noteStateNotSaved()
        super.onResume()
        resumed = true
        (fragmentController.host as FragmentHost).fragmentManager.execPendingActions(true)
    }

    override fun onStart() {
        fragmentController.noteStateNotSaved()
        val host = fragmentController.host as FragmentHost
        super.onStart()
        stopped = false
        // The created latch makes this dispatch run on the first start only; later starts go
        // straight to the pending actions and the second dispatch.
        if (!created) {
            created = true
            val fragmentManager = host.fragmentManager
            fragmentManager.stateSaved = false
            fragmentManager.stopped = false
            fragmentManager.nonConfig.isStateSaved = false
            fragmentManager.dispatch(4)
        }
        // Pending fragment actions are run before the registry reaches ON_START and before the
        // final dispatch.
        host.fragmentManager.execPendingActions(true)
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val fragmentManager = host.fragmentManager
        fragmentManager.stateSaved = false
        fragmentManager.stopped = false
        fragmentManager.nonConfig.isStateSaved = false
        fragmentManager.dispatch(5)
    }

    override fun onStateNotSaved() {
        fragmentController.noteStateNotSaved()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        // Repeats until a pass changes nothing, which means no active fragment, at any nesting
        // depth, is still STARTED or above.
        do {
            val fragmentManager = (fragmentController.host as FragmentHost).fragmentManager
        } while (pruneStates(fragmentManager))
        val stoppedManager = (fragmentController.host as FragmentHost).fragmentManager
        // The stopped and saved flags are set only after pruning, then fragments are dispatched,
        // and the registry reaches ON_STOP last.
        stoppedManager.stopped = true
        stoppedManager.nonConfig.isStateSaved = true
        stoppedManager.dispatch(4)
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Called from onCreate after the splash is installed; super.onCreate restores saved state
     * before the registry and fragments are created.
     */
    fun dispatchCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val fragmentManager = (fragmentController.host as FragmentHost).fragmentManager
        fragmentManager.stateSaved = false
        fragmentManager.stopped = false
        fragmentManager.nonConfig.isStateSaved = false
        fragmentManager.dispatch(1)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Same as the four-argument overload but with no parent view; the Elvis operator falls
        // back to the platform when the factory returns null.
        return (
            (fragmentController.host as FragmentHost).fragmentManager.layoutInflaterFactory
                .onCreateView(null, name, context, attrs) as FragmentContainer?
        ) ?: super.onCreateView(name, context, attrs)
    }

    companion object {
        /**
         * Lowers every fragment that is at least started, including those in child managers,
         * and reports whether any fragment was changed.
         */
        @JvmStatic
        fun pruneStates(fragmentManager: FragmentDispatcher): Boolean {
            // An empty fragment store leaves this false, so the loop in onStop ends after one
            // pass.
            var changed = false
            for (fragment in fragmentManager.fragmentStore.activeFragments()) {
                // Null slots in the active list are skipped.
                if (fragment != null) {
                    if (fragment.host?.hostActivity != null) {
                        // Kotlin's infix or evaluates both sides, so child managers are always
                        // pruned even once changed is already true.
                        changed = changed or pruneStates(fragment.childManager())
                    }
                    val lifecycleHolder = fragment.lifecycleHolder
                    // A comparison of zero or more means STARTED or RESUMED, and only those
                    // fragments are lowered and counted as a change.
                    if ((lifecycleHolder.state as Lifecycle.State).compareTo(Lifecycle.State.STARTED) >= 0) {
                        lifecycleHolder.lowerState()
                        changed = true
                    }
                }
            }
            return changed
        }
    }

}
