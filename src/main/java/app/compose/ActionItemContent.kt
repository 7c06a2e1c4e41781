/*
 * Supplies the body of one lazy-list item: when the composer says the item must run, it composes
 * ActionSection with the stored state and callbacks; otherwise it skips the item's group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.state.BusinessUiState

/**
 * 列表中操作区条目的内容；两个分支执行相同的绘制。
 */
class ActionItemContent(
    val uiState: BusinessUiState,
    val onClick: () -> Unit,
    val onAction: Function1<*, *>,
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // If shouldExecute returns false, skipToGroupEnd must be called instead, so the
                // composer moves past this item's recorded content and keeps the earlier result.
                // The item scope is never read.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ActionSection(uiState, onClick, onAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ActionSection(uiState, onClick, onAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
