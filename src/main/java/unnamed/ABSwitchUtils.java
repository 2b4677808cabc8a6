/*
 * Looks up a feature switch through ABGlobal and returns its state as a three-valued Boolean,
 * where null means the state could not be read.
 */
package unnamed;

import android.content.Context;

import anet.channel.util.ALog;

import com.taobao.android.ab.api.ABGlobal;

public class ABSwitchUtils {
    /**
     * Cleared on the first failure and never set back, so one throw turns off every later lookup
     * for the rest of the process.
     */
    private static volatile boolean enabled = true;

    public static Boolean isFeatureOpened(Context context, String feature) {
        Boolean featureOpened;
        if (!enabled) {
            return null;
        }
        try {
            featureOpened = ABGlobal.isFeatureOpened(context, feature);
            ALog.d("awcn.ABSwitchUtils", "[ABGlobal]", null, "featureName", feature, "status", featureOpened);
        } catch (Throwable e) {
            ALog.d("awcn.ABSwitchUtils", "ABGlobal get error", null);
            enabled = false;
            featureOpened = null;
        }
        return featureOpened;
    }
}
