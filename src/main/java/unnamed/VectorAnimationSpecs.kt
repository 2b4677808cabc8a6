/*
 * Helpers over a duration-based vectorized animation spec: its total play time in nanoseconds, the
 * vector AnimationSpecBridge.getVelocityFromSpec returns for the same arguments, and whether
 * SpecChecks finds it infinite. The duration helpers ignore their vector arguments.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

object VectorAnimationSpecs {

    // Delay plus duration, converted from milliseconds to nanoseconds.
    fun getTotalDurationNanos(
        spec: VectorizedDurationBasedAnimationSpec<*>,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        val delayMillis = spec.delayMillis
        // Example: a delay of 100 ms and a duration of 300 ms give 400000000 ns. The millisecond
        // sum is formed before the Long multiply.
        return (spec.durationMillis + delayMillis) * 1000000L
    }

    /**
     * Returns the same value as getTotalDurationNanos.
     */
    fun getDurationNanosValue(
        spec: VectorizedDurationBasedAnimationSpec<*>,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long = getTotalDurationNanos(spec, initialValue, targetValue, initialVelocity)

    fun getVectorAtTime(
        spec: VectorizedDurationBasedAnimationSpec<*>,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector = AnimationSpecBridge.getVelocityFromSpec(spec, initialValue, targetValue, initialVelocity)

    fun isSpecInfinite(spec: VectorizedDurationBasedAnimationSpec<*>): Boolean =
        SpecChecks.isInfinite(spec)
}
