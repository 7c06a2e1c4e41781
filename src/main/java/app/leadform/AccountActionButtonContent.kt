package app.leadform

import app.dispatch.StringResolver
import c3.n_2
import com.ralmelor.waic.android.R
import h2.i5
import h2.n1_2
import app.icons.ke
import app.icons.vd_2
import k1.c_2
import k1.x1_2
import app.state2.f0_2
import resources.ResourceProvider

/**
 * Button content lambdas for service and account actions whose label depends on
 * [isActive]; [caseIndex] selects the variant.
 */
class AccountActionButtonContent(
    isActive: Boolean,
    resources: ResourceProvider,
    caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val caseIndex: Int = caseIndex

    @JvmField
    val isActive: Boolean = isActive

    @JvmField
    val resources: ResourceProvider = resources

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only this branch reads resources.strings before casting the composer; the other
                // branches read it inside the emitting path.
                val strings: StringResolver = resources.strings
                val composer = composerArg as f0_2
                val changed = changedArg as Int
                // Same skip test as the other branches: when the flags allow skipping,
                // composer.S() runs and no icon or label is emitted.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val icon = ke.a()
                    val modifier = n_2.a
                    n1_2.b(icon, null, x1_2.i(modifier, 16), 0L, composer, 432, 8)
                    c_2.f(x1_2.m(modifier, 6), composer)
                    // The label is chosen when the content runs, so a change to isActive takes
                    // effect only when this lambda instance is replaced with one built from the
                    // new value.
                    i5.b(
                        if (isActive) {
                            strings.getResources(arrayOf<Any?>(), R.string.waic_collapse_service_settings)
                        } else {
                            strings.getResources(arrayOf<Any?>(), R.string.waic_service_settings)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
            }

            1 -> {
                val composer = composerArg as f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // When isActive is true the label says the current account cannot be deleted;
                    // otherwise it offers deleting the saved record.
                    i5.b(
                        if (isActive) {
                            resources.strings.getResources(arrayOf<Any?>(), R.string.waic_current_account_cannot_delete)
                        } else {
                            resources.strings.getResources(arrayOf<Any?>(), R.string.waic_delete_saved_record)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
            }

            2 -> {
                val composer = composerArg as f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // When isActive is true the label offers relogin; otherwise switching to this
                    // account.
                    i5.b(
                        if (isActive) {
                            resources.strings.getResources(arrayOf<Any?>(), R.string.waic_relogin)
                        } else {
                            resources.strings.getResources(arrayOf<Any?>(), R.string.waic_switch_to_this_account)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
            }

            else -> {
                val composer = composerArg as f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val icon = vd_2.a()
                    val modifier = n_2.a
                    n1_2.b(icon, null, x1_2.i(modifier, 16), 0L, composer, 432, 8)
                    c_2.f(x1_2.m(modifier, 6), composer)
                    // Icon, spacer and label are emitted in that order, so the label follows the
                    // icon in the button content.
                    i5.b(
                        if (isActive) {
                            resources.accountLabel()
                        } else {
                            resources.strings.getResources(arrayOf<Any?>(), R.string.waic_convert_to_customer)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.S()
                }
            }
        }
        // Always returns Unit, since the lambda type requires a return value.
        return Unit
    }
}
