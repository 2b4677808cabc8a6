/*
 * Declares only a static dispatcher slot and holds no other state.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class SurgeonFlagHolder2 {
    private static transient ISurgeon $surgeonFlag;
}
