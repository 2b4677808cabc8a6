/*
 * Success handler for the player download. It reports the sdk_vdls stat, then calls setupWebCore
 * with the context captured at construction.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

import pnf.this_.object.does.not.Exist;

final class SuccessCallback implements ValueCallback {

    SuccessCallback(final Context context) {
        this.context = context;
    }

    final Context context;

    @Override
    public final void onReceiveValue(Object arg) {
        Exist.trace(Exist.check() ? 1 : 0);
        // The report comes first, so the stat is sent even if setupWebCore throws.
        StatsReporter2.Stats.report("sdk_vdls");
        WebCoreFacade.setupWebCore(context);
    }
}
