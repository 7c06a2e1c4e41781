/*
 * Returns a BusinessUiState updated with one content draft and always makes that draft the
 * selected one. The constructor's kind picks how: 0 loads the draft into the editor fields, 1
 * moves it to the head of the draft list, and any other value swaps it in where its id already
 * sits.
 */
package app.account

import app.model.ContentDraftRecord
import app.state.BusinessUiState

class BusinessListMapper(
    private val draft: ContentDraftRecord,
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(o1: Any?): Any? {
        // Throws ClassCastException on any input that is not a BusinessUiState, null included.
        val c = o1 as BusinessUiState
        when (kind) {
            0 -> {
                val h = draft.topic
                val e = draft.draftType
                // A blank draft type, text or customer id keeps the editor's current value, while
                // the topic is always replaced.
                val s = if (e.isBlank()) c.contentDraftType else e
                val f = draft.content
                val s1 = if (f.isBlank()) c.contentDraftText else f
                val g = draft.targetCustomerProfileId
                return c.copy(
                    selectedContentDraft = draft,
                    contentDraftTopic = h,
                    contentDraftType = s,
                    contentDraftText = s1,
                    contentDraftCustomerId = if (g.isBlank()) c.contentDraftCustomerId else g
                )
            }
            1 -> {
                val list = listOf(draft)
                val list1 = ArrayList<ContentDraftRecord>()
                for (o in c.contentDrafts) {
                    if (o.id != draft.id) {
                        list1.add(o)
                    }
                }
                // Every entry sharing the draft's id is dropped before the one copy is prepended,
                // e.g. [A, B, C] with an edited B gives [B, A, C].
                return c.copy(contentDrafts = list + list1, selectedContentDraft = draft, contentDraftTopic = draft.topic)
            }
            else -> {
                val list = ArrayList<ContentDraftRecord>(c.contentDrafts.size)
                val iterator = c.contentDrafts.iterator()
                while (true) {
                    val hasNext = iterator.hasNext()
                    var d = draft
                    if (!hasNext) {
                        return c.copy(contentDrafts = list, selectedContentDraft = draft, contentDraftTopic = draft.topic)
                    }
                    val d1 = iterator.next()
                    // Size and order are kept; if no entry has the draft's id, the list comes back
                    // unchanged and the draft is only selected.
                    if (d1.id != d.id) {
                        d = d1
                    }
                    list.add(d)
                }
            }
        }
    }
}
