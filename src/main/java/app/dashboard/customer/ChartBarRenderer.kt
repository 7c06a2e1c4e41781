/*
 * Supplies one callback object for three roles, picked by kind: 0 renders ChartBarContent from
 * content, 1 builds a modifier, and any other value measures and places a single child. Each
 * branch casts the untyped arguments to the types its role expects, so a caller passing them in
 * other positions gets a ClassCastException. The content function is shared by all three roles:
 * kind 0 passes it on, kind 1 hands it to the modifier builder, and measure invokes it for a width
 * value.
 */
package app.dashboard.customer

import a4.Q
import a4.R
import a4.S
import a4.a0
import a4.c
import a5.R
import a5.a
import a5.b
import l2.M
import l2.P
import l2.S
import l2.X
import l2.h0
import l2.j
import l2.p

/**
 * Three-argument callback whose behaviour is selected by [kind]: a list item, a modifier
 * factory and a measuring block, each driven by [content].
 */
class ChartBarRenderer(@JvmField val kind: Int, @JvmField val content: rb.a_2) : rb.f_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as l2.f0_2
                val dirty = p3 as Int
                // ChartBarContent runs only when P returns true; P receives the low bit of dirty
                // and whether bits 0x11 differ from exactly 0x10, so dirty 0x10 passes false as
                // the second argument.
                if (composer.P(dirty and 0x1, (dirty and 0x11) != 0x10)) {
                    ChartBarContent(content, composer, 0)
                } else {
                    composer.S()
                }
                return db.f0_2.a
            }
            1 -> return createModifier(
                p2 as l2.f0_2
            )
            else -> return measure(
                p1 as a4.u0_2,
                p2 as a4.r0_2,
                p3 as a5.a_2
            )
        }
    }

    private fun createModifier(
        composer: l2.f0_2,
    ): c3.q_2 {
        // Each X call here is closed by a matching p(false): the inner pairs close inside each
        // branch and the outer pair closes at the end, so both paths leave the groups balanced.
        composer.X(-756081143)
        val localValue = composer.j(e1.q0_2.a) as e1.t0_2?
        val stateHolder: i1.j?
        if (localValue != null) {
            composer.X(-1604682242)
            composer.p(false)
            stateHolder = null
        } else {
            composer.X(-1604549624)
            var remembered = composer.M()
            // The holder is created only on the first pass, when M returns the l2.k_2.a marker,
            // and is stored with h0 so later passes reuse the same instance.
            if (remembered === l2.k_2.a) {
                remembered = i1.j()
                composer.h0(remembered)
            }
            stateHolder = remembered as i1.j
            composer.p(false)
        }
        // Exactly one of stateHolder and localValue is non-null at this point.
        val modifier = e1.m_2.j(c3.n_2.a, stateHolder, localValue, true, null, content)
        composer.p(false)
        return modifier
    }

    private fun measure(
        scope: a4.u0_2,
        measurable: a4.r0_2,
        constraints: a5.a_2,
    ): Any? {
        val dpValue = (content.invoke() as a5.f_2).R
        val constraintsValue = constraints.a
        val width = a5.b_2.f(
            if (!a5.f_2.b(dpValue, Float.NaN)) {
                scope.Q(dpValue)
            } else {
                0
            },
            constraintsValue
        )
        val placeable = measurable.c(
            a5.a_2.a(
                constraints.a,
                0,
                0,
                width,
                0,
                11
            )
        )
        val placeableWidth = placeable.R
        val placeableHeight = placeable.S
        return scope.a0(
            placeableWidth,
            placeableHeight,
            eb.u_2.R,
            c2.g_2(
                placeable,
                1
            )
        )
    }
}
