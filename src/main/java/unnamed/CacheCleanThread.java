/*
 * Background thread that clears the internal cache and then the external cache through
 * CacheCleaner, then reports back on the main thread via CallbackRunner.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import pnf.this_.object.does.not.Exist;

final class CacheCleanThread extends Thread {

    final CacheCleaner.CleanCallback callback;

    CacheCleanThread(CacheCleaner.CleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        // Exceptions are swallowed so the completion callback below is posted even if clearing
        // fails.
        try {
            CacheCleaner.clearInternalCache();
            CacheCleaner.clearExternalCache();
        } catch (Exception ignored) {
        }
        // Report completion on the main thread
        (new Handler(Looper.getMainLooper())).post(new CallbackRunner(this));
    }

}
