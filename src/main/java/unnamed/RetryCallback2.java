/*
 * Reschedules a DownloadChecker's start on the main looper one minute later, at most three times
 * per instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

final class RetryCallback2
implements ValueCallback {
    private int retriesLeft = 3;

    RetryCallback2() {
    }

    public final void onReceiveValue(Object object) {
        DownloadChecker downloadChecker = (DownloadChecker)object;
        // Post-decrement: calls that see 3, 2 and 1 schedule a retry, and the fourth and later
        // calls do nothing.
        if (this.retriesLeft-- > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, downloadChecker), 60000L);
        }
    }
}
