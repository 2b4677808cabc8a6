/*
 * Creates a new empty HashSet wrapped by Collections.synchronizedSet on each call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SynchronizedSets {
    public static Set newSynchronizedSet() {
        return Collections.synchronizedSet(new HashSet());
    }
}
