package app.adaptive

import android.graphics.Typeface
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Adapts a four-argument call to one of three targets chosen by kind; arguments are cast without
 * checks, so a mismatched type throws ClassCastException.
 */
class ComposableAdapter(
    private val kind: Int,
    private val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val content = target as ComposableLambda
                arg0 as AnimatedContentScope
                val targetRoute = arg1 as RouteContent
                val composer = arg2 as Composer
                arg3 as Int
                // Passes 0 as the changed flags, so the content always recomposes with its
                // destination.
                content.invoke(targetRoute.destination, composer, 0)
                return Unit
            }
            1 -> {
                val content = target as ComposableLambda
                val scope = arg0 as m1.c_2
                arg1 as Int
                val composer = arg2 as Composer
                var changed = arg3 as Int
                // Record whether the scope argument changed since the last composition
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // 130 means only the unchanged bit and the skip bit are set, so the work may be
                // skipped.
                if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    content.invoke(scope, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val owner = target as v4.c_2
                val result = (owner.V as r4.e_2).b(
                    arg0 as r4.q_2,
                    arg1 as r4.k_2,
                    (arg2 as r4.i_2).a,
                    (arg3 as r4.j).a
                )
                // Any result that is not r4.s_2 is wrapped and cached in owner.a0 before its
                // Typeface is read.
                val typeface = if (result !is r4.s_2) {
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
