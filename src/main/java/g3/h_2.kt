package g3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

/** androidx.compose.ui.draw.DrawModifierKt under its R8 name. */
object h_2 {
    /** Modifier.drawWithCache(onBuildDrawCache). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: Modifier, onBuildDrawCache: rb.c_2<*, *>): Modifier =
        modifier.drawWithCache(onBuildDrawCache as (CacheDrawScope) -> DrawResult)
}
