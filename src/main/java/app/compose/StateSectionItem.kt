/*
 * Lazy-list item content for the bid-analysis form. When invoked with the caller's composer, it
 * casts its one untyped callback to take a String and runs the section that kind picks.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state2.ComposeHelpers

/**
 * The content of one input item of the bid-analysis form: [kind] 0 is the customer picker, 1 the
 * attachment checklist of that customer and any other kind the analysis note. [onChange] gets the
 * picked customer id, the toggled attachment id or the edited note.
 */
class StateSectionItem(
    val kind: Int,
    val resources: ResourceProvider,
    val state: BusinessUiState,
    val onChange: Function1<*, *>,
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The cast is unchecked, so a callback built for another argument type fails only when it
        // is called.
        val callback = onChange as (String) -> Unit
        ComposeHelpers.compose(composer, changed and 1) {
            // Kind 2, like any value other than 0 and 1, shows the note section.
            when (kind) {
                0 -> BidAnalysisCustomerSelectionSection(state, resources, callback)
                1 -> BidAnalysisAttachmentSelectionSection(state, resources, callback)
                else -> BidAnalysisNoteSection(state, resources, callback)
            }
        }
    }
}
