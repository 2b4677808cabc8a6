/*
 * Runs on the main thread after cleaning and calls the thread's callback, skipping the call when
 * no callback was given.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class CallbackRunner implements Runnable {

    final CacheCleanThread owner;

    CallbackRunner(CacheCleanThread cacheCleanThread) {
        owner = cacheCleanThread;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (owner.callback != null) {
            owner.callback.onFinished();
        }
    }
}
