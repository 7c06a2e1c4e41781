/*
 * Exposes a single Animatable so that code given only the holder can read or animate its float.
 */
package widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Holds an [animatable] float that is animated back to 0 when released. */
interface AnimatedValueHolder {
    val animatable: Animatable<Float, AnimationVector1D>
}
