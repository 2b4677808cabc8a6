/*
 * Process-wide executor reached through a lazily created singleton. Runnables passed to execute go
 * to a ConstrainedExecutorService built over a fixed pool of 20 threads, unless the ISurgeon hook
 * takes the call.
 */
package unnamed;

import cn.ixtanix.common.util.executor.ConstrainedExecutorService;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.concurrent.Executors;

public class GlobalExecutor {
    private static transient ISurgeon $surgeonFlag;
    private static GlobalExecutor instance;
    /**
     * Built once with the singleton and given the name "GlobalExecutorService", the numbers 20 and
     * 150, and the pool.
     */
    private ConstrainedExecutorService executor = ConstrainedExecutorService.d("GlobalExecutorService", 20, 150, Executors.newFixedThreadPool(20));

    private GlobalExecutor() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized GlobalExecutor getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (GlobalExecutor) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new GlobalExecutor();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, runnable});
        } else if (this.executor != null) {
            this.executor.execute(runnable);
        }
    }
}
