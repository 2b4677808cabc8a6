/*
 * Adds no members, so all of its behaviour comes from the InvalidPolicy interface itself.
 */
package unnamed;

import com.braletro.support.basics.valuecache.InvalidPolicy;

public final class DefaultInvalidPolicy implements InvalidPolicy {
}
