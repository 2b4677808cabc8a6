/*
 * Runs each submitted task synchronously on the calling thread, so execute returns only after the
 * runnable has finished.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

import java.util.concurrent.Executor;

public class InstrumentedExecutor implements Executor {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
