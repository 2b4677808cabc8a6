/*
 * Declares an empty generic type whose only member is the static dispatch-hook field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class GenericHolder<T> {
    private static transient ISurgeon $surgeonFlag;
}
