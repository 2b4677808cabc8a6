/*
 * Computes the velocity an animation spec has at the end of its run, as static methods callable
 * from Java; the wrapper only delegates, so both return the same vector.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

object AnimationSpecBridge {

    /**
     * Calculate AnimationVector's velocity
     */
    @JvmStatic
    fun getVelocityFromSpec(
            spec: VectorizedAnimationSpec<AnimationVector>,
            initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
    ): AnimationVector {
        // The spec's own duration for these values is used as the play time, so the velocity is
        // read at the final frame.
        return spec.getVelocityFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
    }

    @JvmStatic
    fun getVelocityFromSpecWrapper(spec: VectorizedAnimationSpec<AnimationVector>,
                                   initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return getVelocityFromSpec(spec, initialValue, targetValue, initialVelocity)
    }

}
