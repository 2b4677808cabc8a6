/*
 * Casts the callback value to a DownloadChecker and calls finish on it; a value of another type
 * throws ClassCastException.
 */
package unnamed;

import android.webkit.ValueCallback;

final class CompleteCallback
implements ValueCallback {
    @Override
    public final void onReceiveValue(final Object object) {
        final DownloadChecker downloadChecker = (DownloadChecker)object;
        downloadChecker.finish();
    }
}
