/*
 * Two composable bodies share one class, chosen by classId. The callback constructor sets classId
 * 0 and the l2.v0_2 constructor sets 1. Body 0 reads a color from the composer and remembers a
 * d2.i_2 built from the color, callback and flag. It then applies that object to the modifier
 * through g3.h_2.e. Body 1 remembers a StateSetterAction over the state and renders ToggleCard
 * with flag and that action.
 */
package app.ui.coroutines

import app.customer.StateSetterAction
import app.customer.ToggleCard
import d2.a
import l2.M
import l2.P
import l2.S
import l2.X
import l2.e
import l2.f
import l2.g
import l2.h0
import l2.j
import l2.p

// Two composable lambdas sharing one class; [classId] selects which body runs.
public class ItemLambda : rb.f_2 {
    @JvmField
    public val classId: Int

    @JvmField
    public val flag: Boolean

    @JvmField
    public val captured: Any?

    public constructor(state: l2.v0_2, flag: Boolean) {
        this.classId = 1
        this.flag = flag
        this.captured = state
    }

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val callback = captured as rb.a_2
                val modifier = p1 as c3.q_2
                val composer = p2 as l2.f0_2
                // Balanced by composer.p(false) before the return, and body 0 has no other exit
                // between them.
                composer.X(-196777734)
                val color = (composer.j(d2.m1_2.a) as d2.l1_2).a
                // The remembered object is rebuilt when color, callback or flag changed, or when M
                // returned l2.k_2.a; otherwise the stored one is reused.
                val changed = composer.e(color) or composer.f(callback)
                val currentFlag = flag
                val invalid = changed or composer.g(currentFlag)
                var remembered = composer.M()
                if (invalid || remembered === l2.k_2.a) {
                    remembered = d2.i_2(color, callback, currentFlag)
                    composer.h0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val value = g3.h_2.e(modifier, remembered as rb.c_2<Any?, Any?>)
                composer.p(false)
                return value
            }
            else -> {
                val state = captured as l2.v0_2
                val itemScope = p1 as m1.c_2
                val composer = p2 as l2.f0_2
                // For example, changedFlags 0x10 masks to 16, so the second argument to P is
                // false, while 0x11 masks to 17 and gives true.
                val changedFlags = p3 as Int
                // Skip the body when nothing changed and the composer allows skipping.
                if (composer.P(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val stateChanged = composer.f(state)
                    var remembered = composer.M()
                    // Rebuilt only when the state changed or M returned l2.k_2.a, so otherwise
                    // ToggleCard receives the same action object on each recomposition.
                    if (stateChanged || remembered === l2.k_2.a) {
                        remembered = StateSetterAction(state, 8)
                        composer.h0(remembered)
                    }
                    val onToggle = remembered as rb.a_2
                    ToggleCard(flag, onToggle, composer, 0)
                } else {
                    composer.S()
                }
                return db.f0_2.a
            }
        }
    }

    public constructor(callback: rb.a_2, flag: Boolean) {
        this.classId = 0
        this.captured = callback
        this.flag = flag
    }
}
