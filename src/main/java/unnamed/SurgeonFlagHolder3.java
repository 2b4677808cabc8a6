/*
 * Declares only a private static transient ISurgeon field, with no methods.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public final class SurgeonFlagHolder3 {
    private static transient ISurgeon $surgeonFlag;
}
