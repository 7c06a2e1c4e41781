/*
 * A four-argument callback that hands its arguments to b on the owner's V and returns a Typeface
 * taken from the result.
 */
package app.adaptive

import android.graphics.Typeface

/**
 * The library kind R8 merged into [ComposableAdapter], moved here unchanged: the font resolver's
 * typeface lookup of `AndroidParagraphIntrinsics`, which reads its private typeface cache, so this
 * file is kept out of the build (excluded sources). Nothing in the app creates it.
 */
class MergedComposableAdapter(
    private val kind: Int,
    private val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Every kind value reaches the same single branch.
        when (kind) {
            else -> {
                val owner = target as v4.c_2
                // The last two arguments are unwrapped through their a fields before the call.
                val result = (owner.V as r4.e_2).b(
                    arg0 as r4.q_2,
                    arg1 as r4.k_2,
                    (arg2 as r4.i_2).a,
                    (arg3 as r4.j).a
                )
                // Any result that is not r4.s_2 is wrapped and cached in owner.a0 before its
                // Typeface is read.
                val typeface = if (result !is r4.s_2) {
                    // Each such result replaces owner.a0 with a new holder built around the result
                    // and the previous a0.
                    val holder = q.e_2(result, owner.a0)
                    owner.a0 = holder
                    holder.U as Typeface
                } else {
                    result.R as Typeface
                }
                return typeface
            }
        }
    }
}
