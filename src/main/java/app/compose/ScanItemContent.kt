/*
 * Draws a clickable voucher card. A full-width modifier gets a pointer handler keyed by the
 * voucher code. z4.a then renders it with a shape and colors read through the composer, with
 * VoucherCardContent as its content.
 */
package app.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import h2.k4_2
import h2.l4_2
import h2.z4
import model.Voucher
import text.TextProvider
import h2.b
import l2.M
import l2.P
import l2.S
import l2.f
import l2.h0
import l2.j

class ScanItemContent(
    val data: Voucher,
    val onClick: () -> Unit,
    val resources: TextProvider,
    val selected: Boolean,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val onTertiary: () -> Unit,
) : (m1.c_2, l2.f0_2, Int) -> Unit {

    override fun invoke(
        scope: m1.c_2,
        composer: l2.f0_2,
        changed: Int,
    ) {
        // Skips drawing and calls composer.S() when composer.P rejects the changed bits; values
        // with bit 4 set and bit 0 clear pass false as P's second argument.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val modifier = k1.x1_2.c(c3.n_2.a, 1.0f)
            val key = data.code
            val action = onClick
            val actionChanged = composer.f(action)
            // The ClickHandler is cached in the composer slot. It is rebuilt only when onClick
            // changed or the slot still holds l2.k_2.a, so recompositions reuse the same handler.
            var handler = composer.M()
            if (actionChanged || handler === l2.k_2.a) {
                handler = ClickHandler(0, action)
                composer.h0(handler)
            }
            val clickableModifier = w3.f0_2.a(modifier, key, handler as PointerInputEventHandler)
            val shape = (composer.j(l4_2.a) as k4_2).b
            val colorScheme = h2.u0_2.a

            // VoucherCardContent receives the selection state and the three action callbacks,
            // while onClick is used only by the outer click handler.
            z4.a(
                clickableModifier,
                shape,
                h2.t0_2.p(composer.j(colorScheme)),
                0L,
                0.0f,
                0.0f,
                e1.m_2.a(
                    1,
                    h2.t0_2.B(composer.j(colorScheme))
                ),
                w2.i_2.d(
                    2125510826,
                    VoucherCardContent(
                        data,
                        resources,
                        selected,
                        onPrimary,
                        onSecondary,
                        onTertiary
                    ),
                    composer
                ),
                composer,
                12582912,
                56,
            )
        } else {
            composer.S()
        }
    }
}
