/*
 * Supplies one toolbar item of a lazy list. When the composer says the item must run, it composes
 * ToolbarSection with the stored state, the click handler and the three action callbacks;
 * otherwise it skips the item's group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.state.BusinessUiState

/**
 * 列表中工具栏条目的内容；两个分支执行相同的绘制。
 */
class ToolbarItemContent(
    val uiState: BusinessUiState,
    val onClick: () -> Unit,
    val onFirstAction: Function1<*, *>,
    val onSecondAction: Function1<*, *>,
    val onThirdAction: Function1<*, *>,
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When shouldExecute returns false, skipToGroupEnd moves the composer past this
                // item's recorded content so the earlier output is reused. kind only selects
                // between the two branches.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ToolbarSection(uiState, onClick, onFirstAction, onSecondAction, onThirdAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ToolbarSection(uiState, onClick, onFirstAction, onSecondAction, onThirdAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
