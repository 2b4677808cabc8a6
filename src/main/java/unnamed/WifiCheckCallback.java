/*
 * Check-stage handler that aborts the download by throwing unless the supplied Callable reports
 * true; with no Callable the check passes.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

final class WifiCheckCallback implements ValueCallback {

    WifiCheckCallback(Callable wifiCheck) {
        this.wifiCheck = wifiCheck;
    }

    final Callable wifiCheck;


    @Override
    public final void onReceiveValue(Object arg) {
        Exist.trace(Exist.check() ? 1 : 0);
        try {
            // A null result would throw NullPointerException on unboxing, which is then wrapped
            // like any other failure.
            boolean wifi = wifiCheck == null ? true : (Boolean) wifiCheck.call();
            if (!wifi) {
                throw new RuntimeException("Update should be in wifi network.");
            }
        } catch (Exception e) {
            // Every failure, including the not-on-wifi one, is rethrown wrapped in a new
            // RuntimeException, so the original message sits in the cause.
            throw new RuntimeException(e);
        }
    }

}
