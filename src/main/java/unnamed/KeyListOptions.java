/*
 * Holds an instrumentation field and offers two constructors that take flags and a list of keys.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

import java.util.ArrayList;

public class KeyListOptions {
    private static transient ISurgeon $surgeonFlag;

    public KeyListOptions(boolean flag, ArrayList<String> keys) {
    }

    public KeyListOptions(boolean flag, boolean otherFlag, ArrayList<String> keys) {
    }
}
