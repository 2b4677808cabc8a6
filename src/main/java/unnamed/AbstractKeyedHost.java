/*
 * Abstract base over DefaultConfigBase, typed by an ExceptionItem2 subtype, adding only a static
 * hook field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public abstract class AbstractKeyedHost<L extends ExceptionItem2> extends DefaultConfigBase {
    private static transient ISurgeon $surgeonFlag;
}
