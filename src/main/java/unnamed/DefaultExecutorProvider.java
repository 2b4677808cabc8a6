/*
 * Supplies the shared AsyncTask thread pool as the executor behind ExecutorProvider.DEFAULT.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;

import pnf.this_.object.does.not.Exist;

/**
 * description：默认线程池提供者
 */
final class DefaultExecutorProvider implements ExecutorProvider {

    /**
     * THREAD_POOL_EXECUTOR exists only from API 11, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public Executor getExecutor() {
        Exist.b(Exist.a() ? 1 : 0);
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
