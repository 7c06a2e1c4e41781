package app.mine

import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/*
 * The texts of the app-lock PIN dialog in MineScreen.
 */

/** The dialog title: set the PIN in the Enter stage, type it again in the Confirm stage. */
fun ResourceProvider.pinTitle(stage: InputStage): String = when (stage) {
    InputStage.Enter -> getString(R.string.waic_set_four_digit_pin)
    InputStage.Confirm -> getString(R.string.waic_enter_pin_again)
}

val ResourceProvider.clear: String
    get() = getString(R.string.waic_clear)

val ResourceProvider.cancel: String
    get() = getString(R.string.waic_cancel)

val ResourceProvider.appLockUnchanged: String
    get() = getString(R.string.waic_app_lock_unchanged)

val ResourceProvider.pinMismatch: String
    get() = getString(R.string.waic_pin_mismatch)
