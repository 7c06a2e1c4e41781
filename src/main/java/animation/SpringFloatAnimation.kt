/*
 * Runs fling and target animations against a ViewState. fling forwards to flingWithCallback with
 * ScrollUtils.pool; that method runs an AnimationBlock under durationScale through runAnimation
 * and reports the leftover velocity. animateToTarget picks the spring spec or the decay spec
 * depending on whether decaying from the start velocity covers the target distance. Equality and
 * hashing use only the config and the two specs.
 */
package animation

import animcore.AnimatedFloat
import animcore.AnimationSpec
import animcore.AnimationSpecs
import animcore.AnimationVector
import animcore.SpringSpec
import app.motion.AnimationBlock
import app.motion.DurationScale
import app.motion.FlingViewState
import app.motion.MotionAnimation
import app.motion.MotionDefaults
import app.motion.ScrollUtils
import app.motion.ViewState
import kotlinx.coroutines.withContext
import selection.AnimationChoice
import vectors.VectorizedDecay
import kotlin.math.abs

class SpringFloatAnimation(
    val config: SpringConfig,
    val springSpec: SpringSpec,
    val decaySpec: AnimationSpec
) : MotionAnimation {

    /**
     * Read once per instance and installed as the coroutine context of each animation block; it is
     * not part of equals.
     */
    val durationScale: DurationScale = MotionDefaults.durationScale

    override suspend fun fling(state: FlingViewState, input: Float): Float {
        return flingWithCallback(state, input, ScrollUtils.pool)
    }

    suspend fun flingWithCallback(state: ViewState, startVelocity: Float, callback: (Float) -> Unit): Float {
        val outcome = runAnimation(state, startVelocity, callback)
        // Leftover velocity is reported only when the outcome value is nonzero; a zero value
        // yields 0.
        return if (outcome.value != 0f) outcome.animation.velocity else 0f
    }

    suspend fun runAnimation(
        state: ViewState,
        startVelocity: Float,
        callback: (Float) -> Unit
    ): AnimationOutcome {
        val outcome = withContext(durationScale) {
            AnimationBlock(this@SpringFloatAnimation, startVelocity, callback, state).execute()
        }
        // After the block returns normally, the callback receives a final step of 0.
        callback(0f)
        return outcome
    }

    override fun equals(other: Any?): Boolean {
        return other is SpringFloatAnimation &&
                other.decaySpec == decaySpec &&
                other.springSpec == springSpec &&
                other.config == config
    }

    override fun hashCode(): Int {
        var result = decaySpec.hashCode()
        result = 31 * result + springSpec.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    companion object {

        @JvmStatic
        suspend fun animateToTarget(
            anim: SpringFloatAnimation,
            state: ViewState,
            target: Float,
            startVelocity: Float,
            callback: FloatRefSubtractor
        ): AnimatedFloat {
            // With zero velocity or a zero target no motion is needed, so a state at the target
            // that carries the start velocity is returned without animating.
            if (startVelocity == 0.0f || target == 0.0f) {
                return AnimationSpecs.createState(target, startVelocity)
            }

            // Distance reached when decaying from rest with the start velocity.
            val velocityVector = VectorizedDecay(4, anim.springSpec.spec)
                .targetValue(AnimationVector(0.0f), AnimationVector(startVelocity)) as AnimationVector
            val regionWidth = velocityVector.value

            val springSpec = anim.springSpec
            // Only magnitudes are compared. For example, a decay distance of 300 against a target
            // of 200 selects the spring spec (kind 3), while a distance of 150 selects the decay
            // spec (kind 4).
            val choice = if (abs(regionWidth) >= abs(target)) {
                AnimationChoice(3, springSpec)
            } else {
                AnimationChoice(4, anim.decaySpec)
            }

            val result = when (choice.kind) {
                3 -> {
                    val curve = AnimationSpecs.createState(0.0f, startVelocity)
                    PermissionStatusUi.animateWithSpring(
                        state, target, curve, choice.spec as SpringSpec, callback
                    )
                }
                else -> {
                    val curve = AnimationSpecs.createState(0.0f, startVelocity)
                    // Takes the target's magnitude with the velocity's sign, so a target of -80
                    // with a velocity of 1200 gives 80. The velocity is nonzero here because zero
                    // returned early.
                    val speed = abs(target) * Math.signum(startVelocity)
                    PermissionStatusUi.animateWithSpec(
                        state, speed, target, curve, choice.spec as AnimationSpec, callback
                    )
                }
            }
            return result.animation
        }
    }
}
