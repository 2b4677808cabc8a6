/*
 * Holds one public, non-final static text field that any caller may reassign at runtime.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class StringConfig {
    private static transient ISurgeon $surgeonFlag;

    /** Default empty string */
    public static String defaultText = "";
}
