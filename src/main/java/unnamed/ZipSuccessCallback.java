/*
 * Handler for the player's unzipSuccess stage; it only reports the sdk_vzs stat.
 */
package unnamed;

import android.webkit.ValueCallback;

import pnf.this_.object.does.not.Exist;

final class ZipSuccessCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object arg) {
        Exist.trace(Exist.check() ? 1 : 0);
        StatsReporter2.Stats.report("sdk_vzs");
    }
}
