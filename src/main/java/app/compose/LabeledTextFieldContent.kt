/*
 * Supplies one of two composable bodies, chosen by kind. Kind 0 wraps text in a
 * ComposableContentLambda and passes it to RadarScreensKt.TitledSection together with tag. Any
 * other kind emits a node around innerTextField, draws text in a muted colour when zb.h_2.C(tag)
 * holds, and then calls innerTextField. Both branches take their composer from p2 and their flags
 * from p3, and both return Unit.
 */
package app.compose

import app.leadform.ComposableContentLambda
import h2.i5
import h2.u5_2
import h2.v5_2

/**
 * All three fields are fixed at construction. kind selects the branch in invoke. tag goes to
 * TitledSection for kind 0 and is tested by zb.h_2.C otherwise. text is rendered in both branches.
 */
class LabeledTextFieldContent(
    @JvmField val tag: String,
    @JvmField val kind: Int,
    @JvmField val text: String
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as l2.f0_2
                val int = p3 as Int
                // When P returns false, the else branch only calls S, so no section is built.
                if (composer.P(int and 1, (int and 0x11) != 16)) {
                    val content = w2.i_2.d(774202316, ComposableContentLambda(text, 3), composer)
                    RadarScreensKt.TitledSection(tag, content, composer, 384)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val innerTextField = p1 as (Any?, Any?) -> Any?
                val composer = p2 as l2.f0_2
                val int = p3 as Int
                // When the bits under mask 6 are clear, one of them is set from
                // composer.h(innerTextField): 4 if it returns true, otherwise 2. For example, int
                // 0 becomes 4 or 2, while int 6 is kept unchanged.
                val int2 = if (int and 6 == 0) {
                    int or (if (composer.h(innerTextField)) 4 else 2)
                } else {
                    int
                }
                // The second argument is false only when int2 and 0x13 equals 18. For example, 18
                // and 22 both give false, while 20 gives true.
                if (composer.P(int2 and 1, (int2 and 0x13) != 18)) {
                    val modifier = k1.x1_2.c(c3.n_2.a, 1.0f)
                    val measurePolicy = k1.o_2.d(c3.b_2.W, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val compositionLocalMap = composer.l()
                    val materializedModifier = c3.a_2.c(modifier, composer)
                    val constructor = c4.g_2.b
                    // The calls from a0 down to p(true) run in a fixed sequence. k(constructor) is
                    // used when composer.S is true and k0 otherwise, and the hint and inner field
                    // are emitted before p(true).
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    // Each B stores one computed value against its own c4.g_2 key. The order is
                    // measure policy, local map, key hash, then modifier, with x running between
                    // the hash and the modifier.
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                    l2.q_2.B(compositionLocalMap, composer, c4.g_2.e)
                    l2.q_2.B(compositeKeyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materializedModifier, composer, c4.g_2.d)
                    // the hint text is only shown while the field is blank
                    if (zb.h_2.C(tag)) {
                        composer.X(-623488899)
                        val textStyle = (composer.j(v5_2.a) as u5_2).k
                        // The hint colour comes from passing 0.48f and the s colour from h2.u0_2.a
                        // to j3.u_2.b.
                        val mutedText = j3.u_2.b(0.48f, (composer.j(h2.u0_2.a) as h2.t0_2).s)
                        val textAlign = y4.k_2(6)
                        i5.b(text, null, mutedText, 0L, null, 0L, textAlign, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 109562)
                        composer.p(false)
                    } else {
                        composer.X(-623047955)
                        composer.p(false)
                    }
                    // Only the bits under 0xe of int2 are forwarded; for example, int2 = 0x16
                    // passes 6.
                    innerTextField.invoke(composer, int2 and 0xe)
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
