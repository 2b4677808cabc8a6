/*
 * Abstract type joining ApmJob with activity start and stop callbacks; it adds only a static
 * $surgeonFlag field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.youku.arch.apm.core.ApmJob;
import com.youku.arch.apm.core.ApmOnActivityStarted;
import com.youku.arch.apm.core.ApmOnActivityStopped;

public abstract class ApmLifecycleJob implements ApmJob, ApmOnActivityStarted, ApmOnActivityStopped {
    private static transient ISurgeon $surgeonFlag;
}
