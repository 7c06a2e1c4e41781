package app.workspace

import app.core.ActionBinder
import app.state.Folder
import app.state.MainTab
import app.state.WorkspaceViewModel
import kotlinx.coroutines.flow.update

/** Opens the AI chat: the Messages tab on its chat page, connected with the project's public embed key. */
class OpenChatAction(private val viewModel: WorkspaceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.update {
            it.copy(selectedTab = MainTab.Messages, messageState = it.messageState.copy(messagePage = Folder.Chat))
        }
        ActionBinder(viewModel).connectWithEmbedKey()
    }
}
