package app.leadform

import androidx.biometric.BiometricPrompt
import kotlin.jvm.internal.Ref

class BiometricAuthCallback(
    val onSuccess: () -> Unit,
    val canAuthenticate: () -> Boolean,
    val promptHolder: Ref.ObjectRef<BiometricPrompt>,
    val onCancel: () -> Unit,
    val onSecondaryError: ((String) -> Unit)?,
    val onError: (String) -> Unit,
    val fallbackMessage: String
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // A blank system message is replaced by fallbackMessage, so callbacks never receive an
        // empty string.
        val message = errString.toString().ifBlank { fallbackMessage }
        when (errorCode) {
            // Canceled, user-canceled and negative-button codes.
            5, 10, 13 -> onCancel()
            // Lockout and permanent lockout codes.
            7, 9 ->
                (onSecondaryError ?: onError)(message)

            else -> onError(message)
        }
    }

    override fun onAuthenticationFailed() {
        // Nothing happens when authentication is not currently allowed, so a failed match alone
        // does not close the prompt.
        if (canAuthenticate()) {
            val prompt = promptHolder.element
                ?: throw UninitializedPropertyAccessException("lateinit property prompt has not been initialized")
            // Cancels the running prompt on behalf of the client (the library logs and does
            // nothing when its fragment is gone).
            prompt.cancelAuthentication()
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The result object is not inspected; any success triggers the same callback.
        onSuccess()
    }
}
