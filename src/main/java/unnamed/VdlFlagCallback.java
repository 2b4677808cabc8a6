package unnamed;

import android.webkit.ValueCallback;

/**
 * Ignores its value, records the "sdk_vdl" statistic, then passes 0x8000 (32768) to
 * WebCoreFacade.setFlag.
 */
final class VdlFlagCallback
implements ValueCallback {
    @Override
    public final void onReceiveValue(Object object) {
        StatsReporter2.instance.record("sdk_vdl");
        WebCoreFacade.setFlag(0x8000L);
    }
}
