/*
 * Fills a LazyListScope with the summary list's items in a fixed order. Each item is built from
 * the same resources and uiState and wrapped with composableLambdaInstance.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.detail.DetailItemContent
import app.locale.ResourceProvider
import app.state.BusinessUiState

/**
 * 概览列表的内容：三个分区、一个选择分区，以及在 [showDetail] 为真且有详情时追加的详情条目。
 */
class SummaryListContent(
    val showDetail: Boolean,
    val uiState: BusinessUiState,
    val resources: ResourceProvider,
    val onFirstSection: Function1<*, *>,
    val onSecondSection: Function1<*, *>,
    val onThirdSection: Function1<*, *>,
    val selectedIds: Set<*>,
    val onItemAction: Function1<*, *>,
    val onGroupAction: Function1<*, *>,
    val onSelectionAction: Function1<*, *>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val resources = resources
        val uiState = uiState
        // The three state sections differ only in the leading index and the callback passed with
        // it.
        val firstSection = StateSectionItem(0, resources, uiState, onFirstSection)
        scope.item(content = composableLambdaInstance(290482177, true, firstSection))
        val secondSection = StateSectionItem(1, resources, uiState, onSecondSection)
        scope.item(content = composableLambdaInstance(-208344598, true, secondSection))
        val thirdSection = StateSectionItem(2, resources, uiState, onThirdSection)
        scope.item(content = composableLambdaInstance(-775256631, true, thirdSection))
        // The selection section receives selectedIds together with the item, group and selection
        // callbacks.
        val selectionSection = SelectionSectionItem(
            0,
            resources,
            uiState,
            selectedIds,
            onItemAction,
            onGroupAction,
            onSelectionAction
        )
        scope.item(content = composableLambdaInstance(-1342168664, true, selectionSection))
        // With showDetail false or analysisDetail null, the list ends with four items; otherwise a
        // fifth item is added after the selection section.
        if (showDetail) {
            val detail = uiState.analysisDetail
            if (detail != null) {
                val detailItem = DetailItemContent(1, detail)
                scope.item(content = composableLambdaInstance(2114459105, true, detailItem))
            }
        }
    }
}
