/*
 * Declares a generic type that is a coroutine FlowCollector, with no body of its own.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValueFlowCollector<T> implements FlowCollector {
}
