/*
 * Lets code that already holds a Composer call FeatureEntryCard, passing the composer and its
 * changed flags through ComposeHelpers.
 */
package app.business

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state.BusinessFeature
import app.state2.ComposeHelpers

/** FeatureEntryCard for callers that hold the composer and pass its flags. */
fun FeatureEntryCard(
    feature: BusinessFeature,
    title: String,
    compact: Boolean,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // The card's arguments reach the composable overload unchanged and in order, while composer
    // and changed go only to ComposeHelpers.compose.
    ComposeHelpers.compose(composer, changed) { FeatureEntryCard(feature, title, compact, subtitle, onClick, modifier) }
}
