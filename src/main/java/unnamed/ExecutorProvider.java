/*
 * Supplies the Executor that runs work; DEFAULT hands out the AsyncTask pool.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorProvider {

    ExecutorProvider DEFAULT = new DefaultExecutorProvider();

    /**
     * 返回线程池
     */
    Executor getExecutor();
}
