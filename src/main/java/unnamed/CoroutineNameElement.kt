/*
 * Supplies a coroutine context element with a companion Key. Any two instances of it count as
 * equal, hash to 0 and render as the same fixed string.
 */
package unnamed

import java.util.Objects

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// The element is registered without a key, so a null is handed to the super constructor.
@Suppress("UNCHECKED_CAST")
private fun <T> absentKey(): T = null as T

class CoroutineNameElement protected constructor() : AbstractCoroutineContextElement(absentKey<CoroutineContext.Key<*>>()) {

    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CoroutineNameElement) {
            return false
        }
        Objects.requireNonNull(other)
        return true
    }

    /**
     * Returns 0 for every instance, consistent with equals treating any two instances as equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "CoroutineName(null)"
    }
}
