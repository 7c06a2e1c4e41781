package app.dashboard.customer

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/**
 * The list's "load more" item ([LoadMoreHint]) for callers that hold the composer: a tap calls
 * [onLoadMore].
 */
fun ChartBarContent(onLoadMore: () -> Any?, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { LoadMoreHint { onLoadMore() } }
