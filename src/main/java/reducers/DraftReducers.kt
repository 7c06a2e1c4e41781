/*
 * Rebuilds the state immutably and changes only the business state's drafts.
 */
package reducers

import app.model.ContentDraftRecord
import app.state.WaicUiState

/**
 * [state] with every content draft passed through [transform], the selected draft included, so a
 * draft replaced in the list is also the one shown.
 */
fun copyWithDrafts(state: WaicUiState, transform: (ContentDraftRecord) -> ContentDraftRecord): WaicUiState {
    val business = state.businessState
    // A null selected draft stays null; otherwise transform runs on it separately, so a selected
    // draft that is also in the list goes through transform twice.
    return state.copy(
        businessState = business.copy(
            contentDrafts = business.contentDrafts.map(transform),
            selectedContentDraft = business.selectedContentDraft?.let(transform),
        ),
    )
}
