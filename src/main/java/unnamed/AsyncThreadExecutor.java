/*
 * Adapts the update library's ThreadExecutor to AsyncTask, so runnables run off the calling
 * thread. execute uses AsyncTask's default serial executor, while delayExecute uses the thread
 * pool.
 */
package unnamed;

import android.os.AsyncTask;

import com.taobao.update.adapter.ThreadExecutor;

public class AsyncThreadExecutor implements ThreadExecutor {
    @Override // com.taobao.update.adapter.ThreadExecutor
    public void execute(final Runnable runnable) {
        new AsyncTask<Void, Void, Object>() {
            @Override // android.os.AsyncTask
            protected Object doInBackground(Void... params) {
                runnable.run();
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * The delay is in milliseconds and the sleep happens on a pool thread. If the sleep is
     * interrupted, the trace is printed and the runnable still runs, just sooner.
     */
    @Override // com.taobao.update.adapter.ThreadExecutor
    public void delayExecute(final Runnable runnable, final int i) {
        new AsyncTask<Void, Void, Object>() {
            @Override // android.os.AsyncTask
            protected Object doInBackground(Void... params) {
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runnable.run();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
