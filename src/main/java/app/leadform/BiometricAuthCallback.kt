package app.leadform

import android.util.Log
import app.support.f7_2
import kotlin.jvm.internal.Ref

class BiometricAuthCallback(
    val onSuccess: () -> Unit,
    val canAuthenticate: () -> Boolean,
    val promptHolder: Ref.ObjectRef<q.t_2>,
    val onCancel: () -> Unit,
    val onSecondaryError: ((String) -> Unit)?,
    val onError: (String) -> Unit,
    val fallbackMessage: String
) : f7_2() {
    override fun a(errorCode: Int, errString: CharSequence) {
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

    override fun b() {
        // Nothing happens when authentication is not currently allowed, so a failed match alone
        // does not close the prompt.
        if (canAuthenticate()) {
            val prompt = promptHolder.element
                ?: throw UninitializedPropertyAccessException("lateinit property prompt has not been initialized")
            val fragmentManager = prompt.a
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
                return
            }
            val fragment = fragmentManager.A("androidx.biometric.BiometricFragment") as q.p_2?
            if (fragment == null) {
                Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.")
                return
            }
            // Cancels the running prompt on behalf of the client.
            fragment.H(3)
        }
    }

    override fun c(result: q.s_2) {
        // The result object is not inspected; any success triggers the same callback.
        onSuccess()
    }
}
