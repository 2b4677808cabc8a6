/*
 * Ignores its value, records the "sdk_cdl" statistic, then passes 256 to WebCoreFacade.setFlag.
 */
package unnamed;

import android.webkit.ValueCallback;

final class CdlFlagCallback
implements ValueCallback {
    CdlFlagCallback() {
    }

    @Override
    public final void onReceiveValue(Object object) {
        StatsReporter2.instance.record("sdk_cdl");
        WebCoreFacade.setFlag(256L);
    }
}
