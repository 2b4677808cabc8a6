/*
 * BaseLayoutHelper subclass adding only a zero TYPE constant and an instrumentation hook.
 */
package unnamed;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.surgeon.bridge.ISurgeon;

public class SpacingLayoutHelper extends BaseLayoutHelper {

    public static final int TYPE = 0;
    private static transient ISurgeon $surgeonFlag;
}
