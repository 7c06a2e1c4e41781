/*
 * Shows a LazyColumn and runs it through ComposeHelpers.compose with changed flags of 0. Each
 * parameter comes from one bit of the default mask together with its argument. A set bit, or a
 * null argument, gives the default value. reverseLayout is the exception, because it cannot be
 * null.
 */
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/**
 * foundation's LazyColumn with its defaults mask, in the argument order R8 left it: bit n of
 * [default] leaves LazyColumn's parameter n (modifier, state, contentPadding, reverseLayout,
 * verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled) at its default.
 */
object ComposeDefaults {
    @JvmStatic
    fun lazyList(
        changed: Int,
        default: Int,
        state: LazyListState?,
        modifier: Modifier?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        verticalArrangement: Arrangement.Vertical?,
        contentPadding: PaddingValues?,
        composer: Composer,
        userScrollEnabled: Boolean?,
        content: (Any?) -> Any?,
        reverseLayout: Boolean,
    ) {
        // Tests one mask bit. For example, default 0b101 makes has(0) and has(2) true and every
        // other bit false.
        fun has(bit: Int) = default and (1 shl bit) != 0
        ComposeHelpers.compose(composer, 0) {
            // A set bit 3 forces reverse to false, whatever reverseLayout says.
            val reverse = !has(3) && reverseLayout
            // A missing state is replaced by one from rememberLazyListState here. Scrolling is
            // disabled only when bit 7 is clear and the argument is false; for example, null gives
            // true.
            LazyColumn(
                modifier = if (has(0)) Modifier else modifier ?: Modifier,
                state = if (has(1) || state == null) rememberLazyListState() else state,
                contentPadding = if (has(2)) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverse,
                verticalArrangement = if (has(4) || verticalArrangement == null) {
                    // The default arrangement follows the direction, so a reversed list stacks
                    // from the bottom.
                    if (reverse) Arrangement.Bottom else Arrangement.Top
                } else {
                    verticalArrangement
                },
                horizontalAlignment = if (has(5)) Alignment.Start else horizontalAlignment ?: Alignment.Start,
                flingBehavior = if (has(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = has(7) || userScrollEnabled != false,
            ) {
                // content gets the list scope as Any? and must cast it back, as ReportLambdaD
                // does.
                content(this as LazyListScope)
            }
        }
    }
}
