/*
 * A static, Java-callable lookup of a Compose composition group by identity; it returns null for
 * every input.
 */
package unnamed

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup

object CompositionFinder {

    @JvmStatic
    fun findGroupByIdentity(data: CompositionData, identityToFind: Any): CompositionGroup? {
        return null
    }
}
