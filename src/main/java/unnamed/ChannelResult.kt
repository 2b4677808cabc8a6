/*
 * Wraps a channel operation outcome in one value. Anything that is not a Failed instance counts as
 * a success. Closed is a Failed that may carry a cause. The accessors tell the three cases apart
 * by type checks on the wrapped value.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline

@JvmInline
value class ChannelResult<out T> @PublishedApi internal constructor(
  @PublishedApi internal val value: @UnsafeVariance Any?
) {
  fun exceptionOrNull(): Throwable? = (value as? Closed)?.cause

  /**
   * Returns null for Failed and Closed, and also for a success whose value is null.
   */
  fun getOrNull(): T? = if (value !is Failed) value as T else null

  fun getOrThrow(): T {
    if (value !is Failed) return value as T
    // A Closed with a cause rethrows that cause; a plain Failed or a causeless Closed gets
    // IllegalStateException.
    if (value is Closed && value.cause != null) throw value.cause
    throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $value")
  }

  override fun toString(): String =
      when (value) {
          is Closed -> value.toString()
          else -> "Value($value)"
      }

  open class Failed internal constructor() {
    override fun toString() = "Failed"
  }

  class Closed internal constructor(
    @JvmField val cause: Throwable?
  ) : Failed() {
    override fun equals(other: Any?) = other is Closed && cause == other.cause
    /**
     * A null cause hashes to 0, which agrees with equals treating two causeless Closed as equal.
     */
    override fun hashCode() = cause.hashCode()
    override fun toString() = "Closed($cause)"
  }

  companion object {

    private val failed: Failed = Failed()

  }

}
