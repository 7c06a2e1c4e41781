/*
 * Lays out the wide-window Messages tab as a fixed-width inbox column, a divider and a flexible
 * right pane chosen from the message page of the route's state.
 */
package app.business

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.AdaptiveLayoutSpec
import app.inbox.chatThread
import app.inbox.messageNotOpened
import app.state.Folder
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.support.toMessageState

/**
 * The Messages tab on a wide layout: the inbox on the left and, beside it, the open AI chat thread
 * with its input row, or a hint while no thread is open. Every action goes to [viewModel].
 */
@Composable
fun AdaptiveMessagesContent(routeState: WaicUiState, viewModel: WorkspaceViewModel, layoutSpec: AdaptiveLayoutSpec) {
    val messageState = routeState.toMessageState()
    Row(Modifier.fillMaxSize().padding(horizontal = layoutSpec.horizontalPadding.dp)) {
        // The inbox column is fixed at 360 dp; the weight(1f) pane on the right takes all the
        // remaining width.
        Row(Modifier.width(360.dp).fillMaxHeight()) {
            // The same lambda class draws the inbox here with selector 0 and fills the chat's slot
            // with selector 1. It is handed the current composer and a changed mask of 0 directly.
            InboxContentLambda(routeState, viewModel, 0).invoke(currentComposer, 0)
        }
        VerticalDivider()
        // Only the Chat folder opens a thread; any other folder leaves the right pane on the
        // not-opened hint.
        if (messageState.messagePage == Folder.Chat) {
            chatThread(
                messageState,
                { InboxContentLambda(routeState, viewModel, 1).invoke(currentComposer, 0) },
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
        } else {
            messageNotOpened(Modifier.weight(1f).fillMaxHeight())
        }
    }
}
