/*
 * Builds the content of an account or service action button inside Compose, choosing one of four
 * variants by caseIndex and one of two string resources by isActive. The Composer arrives as the
 * second argument and the change flags as the third. The first argument is never read. Case 0 and
 * the fallback case call n1_2.b with an icon, then c_2.f with a 6 dp wide Modifier, then i5.b with
 * the label. Cases 1 and 2 call only i5.b. Every call returns Unit.
 */
@file:OptIn(InternalComposeApi::class)

package app.leadform

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R
import h2.i5
import h2.n1_2
import k1.c_2
import k1.x1_2

/**
 * Button content lambdas for service and account actions whose label depends on
 * [isActive]; [caseIndex] selects the variant.
 */
class AccountActionButtonContent(
    isActive: Boolean,
    resources: ResourceProvider,
    caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 picks the service-settings labels, 1 the delete labels and 2 the switch or re-login
     * labels. Any other value, including a negative one, falls to the PersonAdd branch.
     */
    @JvmField
    val caseIndex: Int = caseIndex

    /**
     * Fixed at construction, so the instance cannot follow later changes of this flag; a different
     * label needs a different instance.
     */
    @JvmField
    val isActive: Boolean = isActive

    /**
     * Each branch fetches its string through strings.getString with an empty argument array and an
     * R.string id.
     */
    @JvmField
    val resources: ResourceProvider = resources

    /**
     * A non-Composer second argument or a non-Int third argument throws ClassCastException before
     * anything is emitted.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only case 0 copies resources.strings into a local before the skip test; the
                // other branches read it inside the label expression.
                val strings: ResourceProvider = resources.strings
                val composer = composerArg as Composer
                // Worked flags: changed = 16 gives 16 and 0x11 = 16, so the first argument is
                // false; changed = 17 gives 17, which is not 16, so it is true.
                val changed = changedArg as Int
                // Same skip test as the other branches: when the flags allow skipping,
                // composer.skipToGroupEnd() runs and no icon or label is emitted.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val icon = Icons.Filled.Settings
                    val modifier = Modifier
                    // Within the group, the Settings icon call comes before the 6 dp spacer and
                    // the label, and the fallback branch keeps the same order with PersonAdd.
                    n1_2.b(icon, null, x1_2.i(modifier, 16f), 0L, composer, 432, 8)
                    c_2.f(modifier.width(6.dp), composer)
                    i5.b(
                        if (isActive) {
                            strings.getString(arrayOf<Any?>(), R.string.waic_collapse_service_settings)
                        } else {
                            strings.getString(arrayOf<Any?>(), R.string.waic_service_settings)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    // Skipping leaves the group's earlier output in place rather than emitting an
                    // empty group.
                    composer.skipToGroupEnd()
                }
            }

            // Unlike case 0, this branch emits no icon or spacer, only the label call.
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(
                        if (isActive) {
                            // When isActive is true, the label reports that the current account
                            // cannot be deleted instead of offering deletion.
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_current_account_cannot_delete)
                        } else {
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_delete_saved_record)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i5.b(
                        if (isActive) {
                            // When isActive is true the action reads as re-login; otherwise it
                            // offers switching to this account.
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_relogin)
                        } else {
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_switch_to_this_account)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val icon = Icons.Filled.PersonAdd
                    val modifier = Modifier
                    n1_2.b(icon, null, x1_2.i(modifier, 16f), 0L, composer, 432, 8)
                    c_2.f(modifier.width(6.dp), composer)
                    i5.b(
                        if (isActive) {
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_converted_lead_profile)
                        } else {
                            resources.strings.getString(arrayOf<Any?>(), R.string.waic_convert_to_customer)
                        },
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The variant's output comes only from the composer calls; the return value carries
        // nothing.
        return Unit
    }
}
