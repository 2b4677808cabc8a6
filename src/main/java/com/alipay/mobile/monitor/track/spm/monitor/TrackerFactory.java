/*
 * Turns a tracking action name into the matching tracker object, handing the same Behavor.Builder
 * to whichever tracker is built.
 */
package com.alipay.mobile.monitor.track.spm.monitor;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.ClickTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.ExposeTracker;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.SlideTracker;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-wallet-spmtracker", Product = ":android-phone-wallet-spmtracker")
public class TrackerFactory {

    /**
     * Matching is exact and case-sensitive on "exposure", "slided" and "clicked"; a switch on a
     * null string throws NullPointerException.
     */
    public static BaseTracker createTracker(String trackActionType, final Behavor.Builder builder) {
        switch (trackActionType) {
            case "exposure":
                return new ExposeTracker(builder);
            case "slided":
                return new SlideTracker(builder);
            case "clicked":
                return new ClickTracker(builder);
            default:
                // Any other action name yields null, so callers must check the result before using
                // it.
                return null;
        }
    }
}
