/*
 * Exception handler for the player download that restarts the DownloadChecker up to three times,
 * each one minute later on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import pnf.this_.object.does.not.Exist;

final class RetryCallback implements ValueCallback {
    private int retriesLeft = 3;

    @Override
    public final void onReceiveValue(Object arg) {
        Exist.trace(Exist.check() ? 1 : 0);
        final DownloadChecker loader = (DownloadChecker) arg;
        // This is a post-decrement: starting from 3, calls one to three pass, and the fourth call
        // sees 0 and schedules nothing.
        if (retriesLeft-- > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The delay is 1000 * 60 = 60000 ms, one minute.
            handler.postDelayed(new RetryTask(this, loader), 1000 * 60);
        }
    }
}
