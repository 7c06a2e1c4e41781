/*
 * Draws a full-width clickable box holding one expand icon, labelled with the localized
 * waic_expand_quick_options text. A tap runs an ExpandAction built around the shared state, with
 * an action code that depends on kind.
 */
package app.customer

import com.ralmelor.waic.android.R
import app.icons.kc_2
import k1.x1_2
import l2.M
import l2.P
import l2.S
import l2.T
import l2.a0
import l2.h0
import l2.j
import l2.k
import l2.k0
import l2.l
import l2.p

class CompactDropdownContent(val state: l2.v0_2, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l2.f0_2
        val flags = p3 as Int
        // The body runs only when P accepts bit 0 of flags and whether bits 0 and 4 differ from
        // bit 4 alone. For flags 16 the second argument is false; for 17 it is true. Otherwise
        // only S runs.
        if (composer.P(flags and 1, (flags and 17) != 16)) {
            val modifierCompanion = c3.n_2.a
            val fillModifier = x1_2.c(modifierCompanion, 1.0f)
            var onClick = composer.M()
            // A new ExpandAction is made and handed to h0 only when M returns l2.k_2.a; otherwise
            // the stored value is cast and used. Kind 0 maps to code 2 and any other kind to 1.
            if (onClick == l2.k_2.a) {
                onClick = if (kind == 0) {
                    ExpandAction(state, 2)
                } else {
                    ExpandAction(state, 1)
                }
                composer.h0(onClick)
            }
            val modifier = e1.m_2.l(fillModifier, false, null, onClick as () -> Unit, 15)
            val measurePolicy = k1.o_2.d(c3.b_2.V, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = c3.a_2.c(modifier, composer)
            val nodeFactory = c4.g_2.b
            // emits the layout node that hosts the expand icon
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            l2.q_2.B(measurePolicy, composer, c4.g_2.f)
            l2.q_2.B(localMap, composer, c4.g_2.e)
            l2.q_2.B(compositeKeyHash, composer, c4.g_2.g)
            l2.q_2.x(composer, c4.g_2.h)
            l2.q_2.B(materialized, composer, c4.g_2.d)
            h2.n1_2.b(
                kc_2.a(),
                ea.LocalStringResources.current(composer).strings
                    .g(arrayOfNulls<Any>(0), R.string.waic_expand_quick_options),
                x1_2.i(modifierCompanion, 18),
                j3.u_2.b(0.72f, h2.t0_2.s(composer.j(h2.u0_2.a))),
                composer,
                384,
                0,
            )
            // This closes what a0 opened, so the icon call has to stay between the two.
            composer.p(true)
        } else {
            composer.S()
        }
    }
}
