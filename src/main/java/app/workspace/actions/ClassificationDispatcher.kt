package app.workspace.actions

import app.model.ContentDraftRecord
import app.model.CustomerProfileRecord
import app.state.BusinessUiState

/**
 * Puts freshly loaded content [drafts] into the business state with [first] selected. A blank
 * draft customer falls back to the first of [customers], or stays empty when there are none. Only
 * kind 15, the content studio load, is made.
 */
class ClassificationDispatcher(
    private val drafts: List<ContentDraftRecord>,
    private val first: ContentDraftRecord?,
    private val customers: List<CustomerProfileRecord>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as BusinessUiState
        val customerId = if (state.contentDraftCustomerId.isBlank()) customers.firstOrNull()?.id.orEmpty() else state.contentDraftCustomerId
        return state.copy(contentDrafts = drafts, selectedContentDraft = first, contentDraftCustomerId = customerId)
    }
}
