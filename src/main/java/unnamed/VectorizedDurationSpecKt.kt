/*
 * Computes the total play time in nanoseconds for duration-based animation specs, and forwards
 * velocity and infinity queries to support objects.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

/**
 * 动画总时长：延迟加上持续时间，单位纳秒。
 */
fun getDurationNanos(
    spec: VectorizedDurationBasedAnimationSpec<*>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
): Long {
    val delayMillis = spec.delayMillis
    // The delay and duration are added in milliseconds before scaling: duration 300 and delay 100
    // give 400 × 1,000,000 = 400,000,000 ns. The value vectors and the velocity play no part.
    return (spec.durationMillis + delayMillis) * 1000000L
}

/**
 * Returns the same value as getDurationNanos, because that function ignores the starting velocity.
 */
fun getDurationNanosWithVelocity(
    spec: VectorizedDurationBasedAnimationSpec<*>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
): Long = getDurationNanos(spec, initialValue, targetValue, initialVelocity)

fun getVelocityVector(
    spec: VectorizedDurationBasedAnimationSpec<*>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
): AnimationVector {
    return VelocityVectorSupport.getVelocityVector(spec, initialValue, targetValue, initialVelocity)
}

fun VectorizedDurationBasedAnimationSpec<*>.isInfinite(): Boolean = InfiniteSpecSupport.isInfinite(this)
