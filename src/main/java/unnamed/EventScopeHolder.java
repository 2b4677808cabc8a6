/*
 * Marker type implementing HasExecutionScope, with no members of its own.
 */
package unnamed;

import de.greenrobot.event.util.HasExecutionScope;

public class EventScopeHolder implements HasExecutionScope {
}
