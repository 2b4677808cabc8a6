/*
 * An abstract VideoInfoLayerBase subclass whose constructor passes null, null, 0 and false to its
 * parent.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public abstract class DefaultConfigBase extends VideoInfoLayerBase {
    private static transient ISurgeon $surgeonFlag;

    protected DefaultConfigBase() {
        super(null, null, 0, false);
    }
}
