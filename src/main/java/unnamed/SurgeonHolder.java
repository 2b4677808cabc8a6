/*
 * Declares only a private static patch hook field and no methods.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class SurgeonHolder {
    private static transient ISurgeon $surgeonFlag;
}
