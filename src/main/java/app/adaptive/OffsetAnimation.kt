/*
 * Settles the shared offset after a drag, moving it to -distance when reverse is set and otherwise
 * to 0. It uses a 160ms tween and suspends until the animation ends.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal suspend fun animateOffset(
    animatable: Animatable<Float, *>,
    reverse: Boolean,
    distance: Float
) {
    val target = if (reverse) -distance else 0f
    animatable.animateTo(target, tween(durationMillis = 160))
}
