/*
 * Renders one pending-integration row as a value card from five untyped arguments. The argument
 * flags are merged into the int flag set, and those flags decide whether the body runs and whether
 * the click handler is rebuilt. The label depends on whether the item's insightId is pinned. The
 * row is marked selected when its insightId matches selectedItem's.
 */
package app.compose

import app.resources.ResourceProvider
import c3.q_2
import com.ralmelor.waic.android.R
import app.state2.f0_2
import app.state2.k_2
import l2.M
import l2.P
import l2.S
import l2.f
import l2.g
import l2.h
import l2.h0

class PendingIntegrationRowContent(
    val integration: IntegrationItem,
    val pinnedIds: Set<String>,
    val resources: ResourceProvider,
    val selectedItem: IntegrationItem?,
    val onAction: (IntegrationItem) -> Unit,
) : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        rowModifier: Any?,
        isCompact: Any?,
        close: Any?,
        composer: Any?,
        composerUtil: Any?,
    ): Any? {
        // A wrong argument type throws ClassCastException at these casts.
        var composerUtil = composerUtil as Int
        rowModifier as q_2
        val isCompact = isCompact as Boolean
        val close = close as () -> Unit
        composer as f0_2
        // Record which arguments changed since the last composition
        if ((composerUtil and 6) == 0) {
            composerUtil = composerUtil or if (composer.f(rowModifier)) 4 else 2
        }
        // Each argument owns a two-bit mask (6, 48, 384) that is filled only while both of its
        // bits are still clear; for example, 48 covers 16 and 32 for isCompact.
        if ((composerUtil and 48) == 0) {
            composerUtil = composerUtil or if (composer.g(isCompact)) 32 else 16
        }
        if ((composerUtil and 384) == 0) {
            composerUtil = composerUtil or if (composer.h(close)) 256 else 128
        }

        val composerUtil2 = composerUtil

        // The masked value equals 1170 only when bit 1 is clear and bits 2, 16, 128 and 1024 are
        // all set.
        if (composer.P(composerUtil2 and 1, composerUtil2 and 1171 != 1170)) {
            val title = integration.title
            val insightId = integration.insightId
            val pendingSubtitle = integration.subtitle

            val resId = if (pinnedIds.contains(insightId)) {
                R.string.waic_pinned_pending_integration
            } else {
                R.string.waic_pending_integration
            }

            val pendingLabel = resources.strings.getString(arrayOf<Any>(), resId)
            // A null selectedItem makes this compare insightId against null.
            val isSelected = insightId == selectedItem?.insightId

            // Reuse the remembered click handler unless one of its inputs changed
            val invalid = ((composerUtil2 and 112) == 32) or ((composerUtil2 and 896) == 256) or
                composer.f(onAction) or composer.f(integration)
            var onClick = composer.M()
            if (invalid || onClick === k_2.a) {
                // In compact mode the close callback runs before onAction.
                onClick = {
                    if (isCompact) {
                        close()
                    }
                    onAction(integration)
                }
                composer.h0(onClick)
            }

            // 57344 covers bits 13 to 15, so the shift by 12 moves rowModifier's flags there; for
            // example, 4 becomes 16384.
            showValueCard(
                title,
                pendingSubtitle,
                pendingLabel,
                isSelected,
                rowModifier,
                onClick as () -> Unit,
                composer,
                57344 and (composerUtil2 shl 12),
                0,
            )
        } else {
            composer.S()
        }

        return Unit
    }
}
