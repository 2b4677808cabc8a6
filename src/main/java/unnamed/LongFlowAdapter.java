/*
 * Declares a type that is a Flow of Long values and has no body of its own.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class LongFlowAdapter implements Flow<Long> {
}
