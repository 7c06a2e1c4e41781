package app.compose

import androidx.compose.runtime.MutableState

/**
 * The click of a button that starts a load: runs [onClick] unless [isLoading] holds true, so a
 * second tap while loading does nothing; [kind] is the call site's tag.
 */
class ActionButtonsLambda(
    private val onClick: () -> Any?,
    private val isLoading: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (isLoading.value != true) {
            onClick()
        }
    }
}
