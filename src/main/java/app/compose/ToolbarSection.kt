/*
 * A wrapper for callers that hold the composer. It casts the three untyped callbacks to take
 * Strings and runs ContentGeneration inside ComposeHelpers.compose with the caller's composer and
 * flags.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.state.BusinessUiState
import app.state2.ComposeHelpers

/**
 * The toolbar item of the content-generation list, called with the composer: the
 * [ContentGeneration] form, [onGenerate] starting a draft and the three callbacks getting the chosen
 * customer, the topic and the extra prompt.
 */
@Suppress("UNCHECKED_CAST")
fun ToolbarSection(
    uiState: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectCustomer: Function1<*, *>,
    onTopicChange: Function1<*, *>,
    onExtraPromptChange: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = ComposeHelpers.compose(composer, changed) {
    ContentGeneration(
        uiState,
        onGenerate,
        onSelectCustomer as (String) -> Unit,
        onTopicChange as (String) -> Unit,
        onExtraPromptChange as (String) -> Unit,
    )
}
