/*
 * Holds one private static transient ISurgeon field and has no accessors.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class SurgeonFlagHolder {
    private transient static ISurgeon $surgeonFlag;
}
