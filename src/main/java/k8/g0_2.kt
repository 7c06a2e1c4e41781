/*
 * Gives Java callers one static entry point for a vertical lazy list, handing everything to
 * app.support.ComposeDefaults.verticalList.
 */
package k8

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.ComposeDefaults

/** foundation's LazyColumn as the shrunk build calls it (R8 name), delegating to ComposeDefaults.verticalList. */
object g0_2 {
    /**
     * Every argument goes through unchanged and in the same order, nulls included, so this
     * parameter list must stay in step with verticalList's. What the flags, defaults and nulls
     * mean is decided there.
     */
    @JvmStatic
    fun a(
        flags: Int,
        defaults: Int,
        alignment: Alignment.Horizontal?,
        modifier: Modifier?,
        overscroll: OverscrollEffect?,
        fling: FlingBehavior?,
        arrangement: Arrangement.Vertical?,
        padding: PaddingValues?,
        composer: Composer,
        state: LazyListState?,
        content: (LazyListScope) -> Unit,
        enabled: Boolean,
    ) = ComposeDefaults.verticalList(flags, defaults, alignment, modifier, overscroll, fling, arrangement, padding, composer, state, content, enabled)
}
