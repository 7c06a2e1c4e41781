@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.adaptive

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Adapts a four-argument call to one of two composable targets chosen by kind: 0 a route's content,
 * any other kind a lazy item's; arguments are cast without checks, so a mismatched type throws
 * ClassCastException. The library kind R8 had merged into this class (a font typeface lookup)
 * stands in MergedComposableAdapter.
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
                content.invoke(targetRoute.key, composer, 0)
                return Unit
            }
            else -> {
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
        }
    }
}
