/*
 * Runs rememberAdaptiveLayoutSpec inside a call driven by an explicit composer and returns its
 * result to code that cannot call composables directly.
 */
package app.icons

import androidx.compose.runtime.Composer
import app.adaptive.AdaptiveLayoutSpec
import app.state2.ComposeHelpers

/** [rememberAdaptiveLayoutSpec] for code that holds the composer itself. */
fun rememberWindowSpec(composer: Composer): AdaptiveLayoutSpec {
    var spec: AdaptiveLayoutSpec? = null
    ComposeHelpers.compose(composer, 0) { spec = rememberAdaptiveLayoutSpec() }
    // This relies on ComposeHelpers.compose running the lambda before it returns. If the lambda
    // has not run, spec is still null and !! throws NullPointerException.
    return spec!!
}
