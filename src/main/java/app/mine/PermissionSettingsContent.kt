/*
 * Draws the permission status and system permission sections as a composable lambda selected by
 * kind. Kinds 0 and 1 each resolve a section title and hand SettingsSection a remembered copy of
 * this class built with kind 2 or 3, which then draws the rows. Kind 2 lists the camera and
 * microphone permission states, plus notification permission on API 33 and later, each as a row
 * with no click handler. Every other kind reports the result of ensureNotificationChannel in one
 * clickable row, followed by an inbox header.
 */
package app.mine

import actions.ContextAction
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.icons.CameraIcons
import app.icons.ConfigProvider
import app.icons.MicIcons
import app.icons.NotificationIcons
import app.icons.PermissionChecker
import app.inbox.ensureNotificationChannel
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R
import localization.LocalStringResources
import localization.ResourceProvider
import w2.i_2 as RememberedLambda

/**
 * Holds the strings for section titles and row text, and the Context used both for permission
 * checks and for the notification row's click handler. kind picks the branch in invoke.
 */
class PermissionSettingsContent(
    val strings: ResourceProvider,
    val context: Context,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Every branch gates its drawing on composer.P with bit 0 of changed and a test of bits 0x11
     * against 16. For example, changed 1 passes 1 and true. On false, only S runs.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val composer = composer as l2.f0_2
        changed as Int
        when (kind) {
            0 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The rows come from a new instance with kind 2 under a fixed key, so kind 0
                    // never draws rows itself.
                    sectionTitle(
                        strings.resolver.resolve(emptyArray(), R.string.waic_permission_status),
                        w2.i_2.d(-592880032, PermissionSettingsContent(strings, context, 2), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Kind 1 nests kind 3 under a different key, which gives the system permission
                    // section its clickable notification row and inbox header.
                    sectionTitle(
                        strings.resolver.resolve(emptyArray(), R.string.waic_system_permission),
                        w2.i_2.d(-1183479197, PermissionSettingsContent(strings, context, 3), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The status text is PermissionStatusUi.label applied to PermissionChecker's
                    // result for the camera permission. The null leaves the row without a click
                    // handler.
                    sectionRow(
                        CameraIcons.icon,
                        strings.resolver.resolve(emptyArray(), R.string.waic_camera),
                        strings.resolver.resolve(emptyArray(), R.string.waic_camera_permission_subtitle),
                        PermissionStatusUi.label(
                            PermissionChecker.check(context, "android.permission.CAMERA"),
                            composer,
                        ),
                        null,
                        composer,
                        0,
                        16,
                    )
                    divider(0, composer)
                    sectionRow(
                        MicIcons.icon(),
                        strings.resolver.resolve(emptyArray(), R.string.waic_microphone),
                        strings.resolver.resolve(emptyArray(), R.string.waic_microphone_permission_subtitle),
                        PermissionStatusUi.label(
                            PermissionChecker.check(context, "android.permission.RECORD_AUDIO"),
                            composer,
                        ),
                        null,
                        composer,
                        0,
                        16,
                    )
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices get no divider and no notification row. For example, API 31 shows
                    // just the camera and microphone rows.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Each side of the version check opens with X under its own key and closes
                        // with p(false), so both paths make the same pair of calls.
                        composer.X(-1582568053)
                        divider(0, composer)
                        val notificationIcon = NotificationIcons.icon()
                        val notificationTitle = strings.resolver.resolve(emptyArray(), R.string.waic_notifications_and_general)
                        val notificationDetail = strings.resolver.resolve(emptyArray(), R.string.waic_notification_permission_subtitle)
                        val notificationPermission = PermissionChecker.check(
                            context,
                            "android.permission.POST_NOTIFICATIONS",
                        )
                        val notificationStatus = PermissionStatusUi.label(
                            notificationPermission,
                            composer,
                        )
                        sectionRow(
                            notificationIcon,
                            notificationTitle,
                            notificationDetail,
                            notificationStatus,
                            null,
                            composer,
                            0,
                            16,
                        )
                        composer.p(false)
                    } else {
                        // The older-API path still makes the X and p(false) pair, under a
                        // different key, without drawing anything.
                        composer.X(-1582023166)
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }

            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val icon = ConfigProvider.icon()
                    val title = strings.resolver.resolve(emptyArray(), R.string.waic_system_notification_permission)
                    val subtitle = strings.resolver.resolve(emptyArray(), R.string.waic_system_notification_permission_subtitle)
                    // ensureNotificationChannel is called each time this branch draws, and the
                    // ordinal of its result picks the label below.
                    val notificationStatus = ensureNotificationChannel(context)
                    // Status label, chosen by the position of the notification state
                    val statusText: String
                    when (notificationStatus.ordinal) {
                        0 -> {
                            composer.X(-977534562)
                            // These labels are read through LocalStringResources.current(composer)
                            // rather than through the strings field that the other rows use.
                            statusText = LocalStringResources.current(composer).resolver.resolve(emptyArray(), R.string.waic_notification_available)
                            composer.p(false)
                        }

                        1 -> {
                            composer.X(-977531847)
                            statusText = LocalStringResources.current(composer).resolver.resolve(emptyArray(), R.string.waic_permission_denied)
                            composer.p(false)
                        }

                        2 -> {
                            composer.X(-977529551)
                            // Ordinal 2 takes its text from notificationsDisabledText instead of a
                            // resource id.
                            statusText = LocalStringResources.current(composer).notificationsDisabledText()
                            composer.p(false)
                        }

                        3 -> {
                            composer.X(-977527293)
                            statusText = LocalStringResources.current(composer).resolver.resolve(emptyArray(), R.string.waic_notification_channel_blocked)
                            composer.p(false)
                        }

                        4 -> {
                            composer.X(-977524741)
                            statusText = LocalStringResources.current(composer).resolver.resolve(emptyArray(), R.string.waic_notification_failed)
                            composer.p(false)
                        }

                        else -> {
                            // Any ordinal above 4 still closes with p(false) before
                            // NoWhenBranchMatchedException is thrown. A new state without its own
                            // branch here therefore throws while drawing.
                            composer.X(-977536391)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The click handler is rebuilt when composer.h(context) returns true or the
                    // slot holds l2.k_2.a, then stored with h0.
                    val contextChanged = composer.h(context)
                    var onClick = composer.M()
                    if (contextChanged || onClick === l2.k_2.a) {
                        onClick = ContextAction(14, context)
                        composer.h0(onClick)
                    }
                    // The kind 2 rows pass null and 16. This row instead passes the remembered
                    // ContextAction as its click handler and 0 as its last argument.
                    sectionRow(icon, title, subtitle, statusText, onClick as Function0<Unit>, composer, 0, 0)
                    divider(0, composer)
                    // After a divider, the section closes with an inbox header that has a title
                    // and a description but no row of its own.
                    sectionHeader(
                        strings.resolver.resolve(emptyArray(), R.string.waic_inbox),
                        strings.resolver.resolve(emptyArray(), R.string.waic_inbox_notification_description),
                        composer,
                        0,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }

    /** A titled settings section whose rows are drawn by [content] in the section's column. */
    private fun sectionTitle(title: String, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { SettingsSection(title, content) }

    /** w2.i_2.d typed as the column content the sections' rows take (see DeveloperSettingsContent). */
    private object w2 {
        object i_2 {
            fun d(key: Int, block: Any, composer: Composer): @Composable ColumnScope.() -> Unit = RememberedLambda.d(key, block, composer)
        }
    }
}
