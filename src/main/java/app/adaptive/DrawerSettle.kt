/*
 * Two suspend callbacks that animate a swipe row's horizontal offset after a drag.
 */
package app.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Settles a dragged row once the drag ends: open ([opened]) slides it to -[threshold], where its
 * actions show, closed slides it back to 0.
 */
class PostOptimizationFlags(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val opened: Boolean,
    private val threshold: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With threshold 96, opened animates to -96 and closed to 0; the call suspends until the
        // animation ends or is cancelled.
        animatable.animateTo(if (opened) -threshold else 0f)
    }
}

/** Slides a dragged row back to offset 0. */
class FieldKind(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same end point as a closed settle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f)
    }
}
