/*
 * Serves as one no-argument click callback whose behaviour depends on `kind`, with `target` and
 * `argument` holding different objects in each case. Kind 0 hands all states to `syncFormStates`,
 * kind 1 loads a `KbItem` into the form states, kind 2 sends the form values to `onSave`, and kind
 * 3 restores them from a `PromptProfile`. Any other kind runs PIN setup: it checks biometric
 * availability, validates and salts the PIN, hashes it, updates the shared lock state, saves the
 * hash in the background and posts a message. The six `MutableState2` fields are shared slots
 * whose meaning changes with the kind.
 */
package app.mine

import app.model.KbItem
import app.model.PromptProfile
import app.state.MessageLevel
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.state2.MutableState2
import app.support.PinValidator
import app.text.describeBiometricStatus
import com.ralmelor.waic.android.R
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.launch

/**
 * Shared click action for the PIN and form dialogs; [kind] selects which action runs
 * and what [target] and [argument] hold.
 */
class PinSetupAction : () -> Unit {
    /**
     * Chooses the branch in `invoke`. The first constructor always sets 4, and any value outside 0
     * to 3 also reaches the PIN branch.
     */
    val kind: Int
    /**
     * Cast to a different type in each branch, so a `kind` that doesn't match the stored object
     * throws `ClassCastException` only when the action is invoked.
     */
    val target: Any
    val argument: Any
    /**
     * Kind 1 and the PIN branch write false here, while kinds 2 and 3 read or write a profile name
     * string in it.
     */
    val isConfirmingAction: MutableState2
    val accountName: MutableState2
    val accountBio: MutableState2
    val accountLocation: MutableState2
    val accountHeadline: MutableState2
    val accountAvatar: MutableState2

    constructor(
        viewModel: WorkspaceViewModel,
        pin: String,
        isConfirmingAction: MutableState2,
        accountName: MutableState2,
        accountBio: MutableState2,
        accountLocation: MutableState2,
        accountHeadline: MutableState2,
        accountAvatar: MutableState2
    ) {
        // Kind 4 matches no numbered case, so `invoke` takes the `else` (PIN setup) branch.
        kind = 4
        target = viewModel
        argument = pin
        this.isConfirmingAction = isConfirmingAction
        this.accountName = accountName
        this.accountBio = accountBio
        this.accountLocation = accountLocation
        this.accountHeadline = accountHeadline
        this.accountAvatar = accountAvatar
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as WaicUiState
                val extraState = argument as MutableState2
                // `extraState` goes in as the eighth argument, after the six shared states.
                syncFormStates(
                    state, isConfirmingAction, accountName, accountBio, accountLocation,
                    accountHeadline, accountAvatar, extraState
                )
            }
            1 -> {
                // Fills the form states from the selected item
                val item = target as KbItem
                // Holds the priority as text, so a priority of 3 is stored as "3".
                val priorityState = argument as MutableState2
                isConfirmingAction.value = false
                accountName.value = item.title
                accountBio.value = item.content
                accountLocation.value = item.category
                accountHeadline.value = item.source
                accountAvatar.value = item.enabled
                priorityState.value = item.priority.toString()
            }
            2 -> {
                // Saves the edited form values and closes the editor
                val actions = target as ProfileFormActions
                val editingState = argument as MutableState2
                val onSave = actions.onSave
                // The strings are read as nullable, but `accountAvatar` is cast to non-null
                // `Boolean`, so a null there throws before `onSave` runs.
                val value = isConfirmingAction.value as String?
                val value1 = accountName.value as String?
                val value2 = accountBio.value as String?
                val value3 = accountLocation.value as String?
                val value4 = accountHeadline.value as String?
                val value5 = accountAvatar.value as Boolean
                onSave(value, value1, value2, value3, value4, value5)
                // Runs only after `onSave` returns, so an exception from the callback leaves the
                // editor open.
                editingState.value = false
            }
            3 -> {
                // Restores the form states from the profile and closes the editor
                val profile = target as PromptProfile
                val editingState = argument as MutableState2
                isConfirmingAction.value = profile.name
                accountName.value = profile.systemPrompt
                accountBio.value = profile.answerRules
                accountLocation.value = profile.fallbackText
                accountHeadline.value = profile.reportPrompt
                accountAvatar.value = profile.isDefault
                editingState.value = false
            }
            else -> {
                val viewModel = target as WorkspaceViewModel
                val pin = argument as String
                // Reset before any check, so it is cleared even when the device or the PIN is
                // rejected.
                isConfirmingAction.value = false
                val dispatcher = viewModel.memberActions
                val store = dispatcher.runtimeOverrides
                val provider = store.viewModelStore
                val bridge = store.contactBridge
                val modelGroup = store.authController
                val context = provider.platformResolver
                // Availability comes from `risk`, and `bindingResult` is written to
                // `biometricStatus` on both paths.
                val config = PinValidator.biometricState(store.llmProvider)
                val isAvailable = config.risk
                val bindResult = config.bindingResult

                if (!isAvailable) {
                    // Retries until no other writer has changed `bridge` between the read and the
                    // compare-and-set, so concurrent updates to other fields are kept.
                    while (true) {
                        val snapshot = bridge.value
                        val safeState = snapshot.copy(
                            biometricEnabled = false,
                            biometricStatus = bindResult,
                            showPinSetup = false,
                            isUnlocked = false
                        )
                        if (bridge.compareAndSet(snapshot, safeState)) break
                    }
                    // The message is built from the status text that `describeBiometricStatus`
                    // derives from `bindResult`.
                    modelGroup.failWithError(
                        context.fetchString(
                            arrayOf(describeBiometricStatus(bindResult, provider)),
                            R.string.waic_biometric_unavailable_device
                        )
                    )
                } else {
                    val originalPin = pin
                    // An invalid PIN only posts a warning and leaves the lock state unchanged, but
                    // the form states are still cleared further down.
                    if (!PinValidator.isValid(originalPin)) {
                        modelGroup.postMessage(
                            context.fetchString(arrayOf(), R.string.waic_set_four_digit_pin_warning),
                            MessageLevel.Warning
                        )
                    } else {
                        // Sixteen random bytes Base64-encode to 24 characters, including two
                        // padding characters.
                        val randBytes = ByteArray(16)
                        SecureRandom().nextBytes(randBytes)
                        val saltString = Base64.getEncoder().encodeToString(randBytes)

                        if (!PinValidator.isValid(originalPin)) {
                            throw IllegalArgumentException("PIN must be exactly 4 digits.")
                        }

                        // Stored as "salt:hash"
                        val hashStr = PinValidator.hash(originalPin, saltString)
                        // The Base64 alphabet has no colon, so the first colon splits the salt
                        // from the hash.
                        val finalHash = "$saltString:$hashStr"

                        // The state is marked unlocked and `pinSet` before the hash is persisted.
                        while (true) {
                            val snapshot = bridge.value
                            val safeState = snapshot.copy(
                                pinSet = true,
                                biometricEnabled = true,
                                biometricStatus = bindResult,
                                showPinSetup = false,
                                isUnlocked = true
                            )
                            if (bridge.compareAndSet(snapshot, safeState)) break
                        }

                        val coroutineScope = store.httpClient
                        // `savePinHash` runs asynchronously in the `httpClient` scope, so the
                        // success message is posted without waiting for the save to finish.
                        coroutineScope.launch { dispatcher.savePinHash(finalHash) }
                        modelGroup.postMessage(
                            context.fetchString(arrayOf(), R.string.waic_biometric_lock_enabled),
                            MessageLevel.Success
                        )
                    }
                }

                // Runs on every outcome of this branch. It clears five of the states;
                // `isConfirmingAction` was already set to false above.
                clearFormStates(accountName, accountBio, accountLocation, accountHeadline, accountAvatar)
            }
        }
    }

    /**
     * Used for kinds 0 to 3, where `argument` is always a `MutableState2`.
     */
    constructor(
        target: Any,
        isConfirmingAction: MutableState2,
        accountName: MutableState2,
        accountBio: MutableState2,
        accountLocation: MutableState2,
        accountHeadline: MutableState2,
        accountAvatar: MutableState2,
        argument: MutableState2,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.isConfirmingAction = isConfirmingAction
        this.accountName = accountName
        this.accountBio = accountBio
        this.accountLocation = accountLocation
        this.accountHeadline = accountHeadline
        this.accountAvatar = accountAvatar
        this.argument = argument
    }
}
