/*
 * Holds the bodies of the dashboard's effects as plain functions. They read the UI state through a
 * State and write to the view model or to MutableState holders the screen owns. The fingerprint
 * functions share three holders: pending marks that a prompt was already requested during this
 * lock, attempts counts failed matches, and promptVisible tracks the system prompt.
 * promptBiometricIfNeeded, startBiometricUnlock and resetBiometricState read and set these in
 * turn. The launch handlers wait for, or check, an unlocked app before acting, then call onHandled
 * so the launch is not run again.
 */
package app.business

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.FingerprintAttemptAction
import app.compose.SiteNotifier
import app.leadform.BiometricAuthCallback
import app.navigation.NavigationTarget
import app.receiver.ActionBroadcastReceiver
import app.resources.ResourceProvider
import app.state.BusinessFeature
import app.state.MessageLevel
import app.state.NavigationDispatcher
import app.state.ScreenOffHandler
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.support.readBiometricState
import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.ui.scan.QrScanActivity
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import notification.NotificationIntentData

/*
 * The effects of the dashboard shell (BusinessDashboardScreen): top-bar actions, the snackbar, the
 * app lock's fingerprint prompt, the app's lifecycle, system notifications, launches from a
 * notification or a launcher shortcut, and leaving the app with back.
 */

/** Makes a new request for [feature]'s top-bar action; the counter keeps two taps on one feature apart. */
fun dispatchTopBarAction(
    feature: BusinessFeature,
    counter: MutableLongState,
    pending: MutableState<BusinessTopBarActionRequest?>,
) {
    // Incrementing before building gives every request a new number, so two taps on the same
    // feature produce two differing requests.
    counter.longValue = counter.longValue + 1L
    pending.value = BusinessTopBarActionRequest(feature, counter.longValue)
}

/** How long a message stays in the snackbar. */
const val SNACKBAR_DURATION_MS = 2600L

/**
 * Shows the state's message in the snackbar and hides it after [SNACKBAR_DURATION_MS], unless a
 * newer message replaced it (the effect then restarts with the new one).
 */
suspend fun showNotice(
    uiState: State<WaicUiState>,
    snackbarMessage: MutableState<String?>,
    snackbarKind: MutableState<MessageLevel>,
    snackbarShownAt: MutableLongState,
) {
    val state = uiState.value
    val text = state.error
    // Version 0 is the starting state: nothing has been said yet.
    if (state.messageVersion == 0L || text.isNullOrBlank()) return
    val shownAt = SystemClock.elapsedRealtime()
    snackbarMessage.value = text
    snackbarKind.value = state.feedbackKind
    snackbarShownAt.longValue = shownAt
    delay(SNACKBAR_DURATION_MS)
    // The show time identifies the message. Example: a message shown at 1 000 ms and a newer one
    // at 2 000 ms; when the first wait ends at 3 600 ms the stored time is 2 000, so the newer
    // message stays on screen.
    if (snackbarShownAt.longValue == shownAt) {
        snackbarMessage.value = null
    }
}

/** Keeps the language of the next start (read by LocaleHelper) and the default locale in step with the state. */
fun applyAppLanguage(context: Context, uiState: State<WaicUiState>) {
    val language = uiState.value.appLanguage
    val preferences = context.getSharedPreferences("waic_locale", Context.MODE_PRIVATE)
    // The preference is written only when the stored code differs, so repeated runs do not rewrite
    // it; apply saves in the background.
    if (preferences.getString("app_language", null) != language.code) {
        preferences.edit().putString("app_language", language.code).apply()
    }
    // The default locale is set on every call, whether or not the stored code changed.
    Locale.setDefault(Locale.forLanguageTag(language.tag))
}

/** Once the app is unlocked, the fingerprint attempts start again from zero. */
fun resetBiometricState(uiState: State<WaicUiState>, attempts: MutableIntState, pending: MutableState<Boolean>) {
    // While the lock is still on nothing is reset, so the count of failed matches survives until
    // the user gets in.
    if (!uiState.value.biometricUnlockRequired) {
        attempts.intValue = 0
        pending.value = false
    }
}

/** Asks for the fingerprint once per lock, when the lock is on and fingerprint unlock is enabled. */
fun promptBiometricIfNeeded(
    requestBiometricUnlock: () -> Unit,
    uiState: State<WaicUiState>,
    pending: MutableState<Boolean>,
) {
    val state = uiState.value
    // Once pending is set (startBiometricUnlock does this first thing), no further request is made
    // until resetBiometricState clears it after unlock. With fingerprint unlock disabled there is
    // never a request.
    if (state.biometricUnlockRequired && state.biometricUnlockEnabled && !pending.value) {
        requestBiometricUnlock()
    }
}

/**
 * Shows the system fingerprint prompt for the app lock. The fifth failed match closes it and
 * leaves only the PIN; a device without a usable sensor gets a warning instead.
 */
fun startBiometricUnlock(
    context: Context,
    canRetryBiometric: Boolean,
    viewModel: WorkspaceViewModel,
    strings: ResourceProvider,
    promptVisible: MutableState<Boolean>,
    attempts: MutableIntState,
    pending: MutableState<Boolean>,
    uiState: State<WaicUiState>,
) {
    // Set before any early return, so a refused or unavailable prompt also uses up this lock's one
    // automatic request.
    pending.value = true
    // With canRetryBiometric false only a warning is shown and no prompt opens.
    if (!canRetryBiometric) {
        viewModel.showMessage(strings.getString(R.string.waic_fingerprint_unavailable_after_failures), MessageLevel.Warning)
        return
    }
    // No second prompt opens while one is showing, and none opens once the lock is already gone.
    if (promptVisible.value || !uiState.value.biometricUnlockRequired) return
    val biometric = readBiometricState(context)
    // BiometricPrompt needs a FragmentActivity. Any other context, like an unusable sensor, ends
    // in the device warning, which carries the biometric status name in its text.
    val activity = context.findActivity() as? FragmentActivity
    if (activity == null || !biometric.isAvailable) {
        viewModel.showMessage(
            strings.getString(arrayOf(biometric.status.name), R.string.waic_biometric_unavailable_device),
            MessageLevel.Warning,
        )
        return
    }
    // The callback is built before the prompt exists, so it reaches the prompt through this
    // holder, which is filled right after construction.
    val promptHolder = Ref.ObjectRef<BiometricPrompt>()
    val callback = BiometricAuthCallback(
        onSuccess = {
            promptVisible.value = false
            viewModel.unlockWithBiometric()
        },
        // Counts a failed match; true (the fifth) makes the callback close the prompt.
        canAuthenticate = FingerprintAttemptAction(viewModel, strings, attempts, promptVisible, pending) as () -> Boolean,
        promptHolder = promptHolder,
        onCancel = { promptVisible.value = false },
        onSecondaryError = null,
        onError = { message ->
            promptVisible.value = false
            viewModel.showMessage(message, MessageLevel.Warning)
        },
        fallbackMessage = strings.getString(R.string.waic_biometric_status_unavailable),
    )
    // Results are delivered on the main executor, so the callbacks' state writes happen on the
    // main thread.
    val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
    promptHolder.element = prompt
    // The negative button offers the PIN. A negative button is required whenever device
    // credentials are not among the allowed authenticators, as with BIOMETRIC_WEAK alone here.
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(strings.getString(R.string.waic_fingerprint_app_lock))
        .setSubtitle(strings.getString(R.string.waic_use_fingerprint_unlock))
        .setNegativeButtonText(strings.getString(R.string.waic_enter_pin_code))
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        .build()
    // Marked visible before authenticate, so the lifecycle observer already ignores the stop and
    // start the prompt causes.
    promptVisible.value = true
    prompt.authenticate(info)
}

/**
 * Tells the view model when the app goes to the background and comes back. Stops and starts
 * caused by the fingerprint prompt itself are not counted.
 */
fun DisposableEffectScope.observeBiometricLifecycle(
    lifecycleOwner: LifecycleOwner,
    context: Context,
    viewModel: WorkspaceViewModel,
    promptVisible: MutableState<Boolean>,
): DisposableEffectResult {
    // Adding an observer replays the events up to the owner's current state, so an owner that is
    // already started reports ON_START to the view model at once.
    val observer = LifecycleEventObserver { _, event ->
        if (!promptVisible.value) {
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.onAppForeground()
                Lifecycle.Event.ON_STOP -> viewModel.onAppBackground()
                else -> {}
            }
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    // Removing the observer on dispose keeps an old one from calling the view model after the
    // effect leaves or restarts.
    return onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}

/** Opens a destination of the navigation bar: a tab, or a business feature with its data loaded. */
fun WorkspaceViewModel.openDestination(item: NavItem) {
    NavigationDispatcher(this, 4).invoke(item)
}

/** Listens for the screen turning off while the dashboard is shown, so the app can lock itself. */
fun DisposableEffectScope.observeSystemEvents(context: Context, viewModel: WorkspaceViewModel): DisposableEffectResult {
    // ACTION_SCREEN_OFF is delivered only to receivers registered at run time.
    // RECEIVER_NOT_EXPORTED still admits system broadcasts but not those of other apps.
    val receiver = ActionBroadcastReceiver(ScreenOffHandler { viewModel.onScreenOff() })
    ContextCompat.registerReceiver(
        context,
        receiver,
        IntentFilter(Intent.ACTION_SCREEN_OFF),
        ContextCompat.RECEIVER_NOT_EXPORTED,
    )
    // Each registration is paired with exactly one unregister on the same context when the effect
    // is disposed.
    return onDispose { context.unregisterReceiver(receiver) }
}

/** Makes the notification channel and asks for the notification permission where it is needed. */
suspend fun requestNotificationPermission(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    uiState: State<WaicUiState>,
) {
    SiteNotifier().createChannel(context, uiState, launcher)
}

/** While the app is started and unlocked with a session, refreshes the workspace on each return. */
suspend fun watchSessionLifecycle(lifecycleOwner: LifecycleOwner, uiState: State<WaicUiState>, viewModel: WorkspaceViewModel) {
    LaunchRunner(lifecycleOwner, uiState, viewModel).runLaunch()
}

/** Posts the new inbox items of the last poll as system notifications. */
suspend fun notifyMessageEvent(context: Context, viewModel: WorkspaceViewModel, uiState: State<WaicUiState>) {
    SiteNotifier().notifyNewMessages(context, uiState, viewModel)
}

/**
 * Opens what a tapped system notification points at (its lead, or the AI chat for an AI item)
 * once a user is signed in, the app is unlocked and the projects are loaded (the AI chat
 * connects with the project's public embed key); then reports it handled.
 */
suspend fun handleNotificationLaunch(
    launch: NotificationIntentData?,
    viewModel: WorkspaceViewModel,
    onHandled: () -> Unit,
    uiState: State<WaicUiState>,
) {
    if (launch == null) return
    // Checks the current state first, then suspends until a state meets the condition. If it never
    // does, the wait lasts until the effect is cancelled and onHandled is not called.
    snapshotFlow { uiState.value }.first {
        it.user != null && !it.biometricUnlockRequired && it.projects.isNotEmpty()
    }
    viewModel.openNotificationTarget(NavigationTarget(launch.notificationId, launch.projectId, launch.leadId, launch.type))
    onHandled()
}

/** Runs a launcher shortcut once the app is unlocked: ScanQr opens the QR scanner. */
fun handleShortcutLaunch(
    shortcut: ShortcutAction?,
    scanLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: WorkspaceViewModel,
    onHandled: () -> Unit,
    uiState: State<WaicUiState>,
) {
    // A locked app returns before onHandled, so the shortcut stays pending instead of being
    // dropped.
    if (shortcut == null || uiState.value.biometricUnlockRequired) return
    when (shortcut) {
        // The when is exhaustive over ShortcutAction, so a new action needs a branch here.
        ShortcutAction.ScanQr -> scanLauncher.launch(Intent(context, QrScanActivity::class.java))
    }
    onHandled()
}

/** How close two back presses must be to leave the app when exit confirmation is on. */
const val EXIT_CONFIRM_WINDOW_MS = 2000L

/**
 * A back press on the dashboard: closes the innermost open page first; with nothing open it
 * leaves the app, on the second press within [EXIT_CONFIRM_WINDOW_MS] when exit confirmation is on.
 */
fun handleExitBack(
    viewModel: WorkspaceViewModel,
    onExit: () -> Unit,
    lastBackPressAt: MutableLongState,
    uiState: State<WaicUiState>,
) {
    // handleBack returning true means it closed an inner page, and that uses up this press.
    if (viewModel.handleBack()) {
        // Closing something inner means a later exit needs two fresh presses.
        lastBackPressAt.longValue = 0L
        return
    }
    if (!uiState.value.generalExitConfirmationEnabled) {
        onExit()
        return
    }
    // Example with confirmation on: a press at 10 000 ms shows the hint and stores 10 000. A press
    // at 11 500 ms is 1 500 ms later, within 2 000, and exits; a press at 12 500 ms would start a
    // new window instead. A stored 0 makes any first press show the hint.
    val now = System.currentTimeMillis()
    if (now - lastBackPressAt.longValue <= EXIT_CONFIRM_WINDOW_MS) {
        onExit()
        return
    }
    lastBackPressAt.longValue = now
    viewModel.showMessage(viewModel.strings().getString(R.string.waic_press_back_again_to_exit), MessageLevel.Info)
}

/** The activity behind a Compose context, unwrapping context wrappers; null when there is none. */
tailrec fun Context.findActivity(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
