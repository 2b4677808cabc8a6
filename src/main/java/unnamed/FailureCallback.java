/*
 * Handler for a failed download: it casts the argument to DownloadChecker and calls its cleanup.
 */
package unnamed;

import android.webkit.ValueCallback;

import pnf.this_.object.does.not.Exist;

final class FailureCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object obj) {
        Exist.trace(Exist.check() ? 1 : 0);
        ((DownloadChecker) obj).cleanup();
    }
}
