/*
 * Exposes a single AnimationState so that code given only the holder can read and update its float
 * value and velocity.
 */
package widgets

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Holds a float [animationState] that is sprung back to 0 when released. */
interface AnimationStateHolder {
    val animationState: AnimationState<Float, AnimationVector1D>
}
