/*
 * Composable body that emits one layout node tagged "Container" and renders content inside it.
 * When the composer check passes, it builds a modifier from a reference to the state's value, the
 * theme and an alignment derived from style, then sets the node's policy, locals and modifier
 * before invoking content; otherwise nothing is emitted.
 */
package app.chat.compose

class ContentComposable(
    val state: l2.v0_2,
    val style: h2.g5_2,
    val theme: k1.m1_2,
    val content: w2.d_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l2.f0_2
        val changed = (changedArg as Number).toInt()
        // Passes the low bit of changed and whether its two low bits differ from 2, e.g. changed =
        // 2 gives 0 and false, changed = 3 gives 1 and true.
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val modifier = a4.x_2.k(c3.n_2.a, "Container")
            // A reference to the state's value is handed on rather than the value itself.
            val valueReference = ContainerValueReference(state, l2.v0_2::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val alignment = containerAlignment(style)
            val tokenValue = h2.j3_2.a
            val containerModifier = g3.h_2.f(
                modifier,
                a6.x0_2(
                    valueReference,
                    theme,
                    alignment,
                    11,
                ),
            )
            val measurePolicy = k1.o_2.d(c3.b_2.R, true)
            val compositeKeyHash = l2.q_2.q(composer)
            val localMap = composer.l()
            val materialized = c3.a_2.c(containerModifier, composer)
            val constructor = c4.g_2.b
            // Emit the layout node, reusing it when not inserting.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            l2.q_2.B(measurePolicy, composer, c4.g_2.f)
            l2.q_2.B(localMap, composer, c4.g_2.e)
            val setCompositeKeyHash = c4.g_2.g
            // The hash is written on insertion, or on reuse when it differs from the value
            // composer.M() returns.
            if (composer.S || composer.M() != compositeKeyHash) {
                a0.u_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            l2.q_2.B(materialized, composer, c4.g_2.d)
            // Content is invoked with 0 as its changed flags, after the node's policy, locals and
            // modifier are set.
            content.invoke(composer, 0)
            composer.p(true)
        } else {
            composer.S()
        }
        return Unit
    }
}
