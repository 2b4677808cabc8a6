package unnamed;

import android.webkit.ValueCallback;

/**
 * Ignores its value, records "sdk_vz", then passes 8192 to WebCoreFacade.setFlag.
 */
final class VzFlagCallback
implements ValueCallback {
    @Override
    public final void onReceiveValue(Object object) {
        StatsReporter2.instance.record("sdk_vz");
        WebCoreFacade.setFlag(8192L);
    }
}
