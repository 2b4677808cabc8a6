/*
 * Forwards full-link tracker events whose id contains "PHASE_SCAN_CODE_IND" into the FullLinkApi
 * chain under an "fl2_"-prefixed key, and ignores every other event. The four log methods share
 * that filter and key scheme; only the stored value differs: a stub timestamp, an elapsed cost, or
 * the business or environment text. Separately, the first page info for the home widget group
 * posts a HomePageV2LinkIdRunnable once per instance.
 */
package com.alipay.android.phone.mobilesdk.apm.fulllink;

import android.os.SystemClock;

import com.alipay.android.phone.fulllinktracker.api.component.IFLApiAspect;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.HomePageV2LinkIdRunnable;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.fulllink.FullLinkApi;

public final class FLV1DataCarrier implements IFLApiAspect {

    @Override
    public final void logStub(String eventId, long phaseTimestamp, String from, String to) {
        try {
            // The from and to arguments are not used. The timestamp is stored as a decimal string.
            if (eventId != null && eventId.contains("PHASE_SCAN_CODE_IND")) {
                FullLinkApi.getInstance().putInChain(toChainKey(eventId), Long.toString(phaseTimestamp));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FLink.FLV1DataCarrier", "logStub, unhandled error.", t);
        }
    }

    @Override
    public final void logCost(String eventId, long elapsedTime, String from, String to) {
        try {
            if (eventId != null && eventId.contains("PHASE_SCAN_CODE_IND")) {
                // The key is built from eventId the same way as in logStub, so only the value type
                // tells a cost from a stub.
                FullLinkApi.getInstance().putInChain(toChainKey(eventId), Long.toString(elapsedTime));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FLink.FLV1DataCarrier", "logCost, unhandled error.", t);
        }
    }

    @Override
    public final void logBizInfo(String eventId, String bizInfo, String from, String to) {
        try {
            if (eventId != null && eventId.contains("PHASE_SCAN_CODE_IND")) {
                // The text is stored unchanged, and a null bizInfo is passed through as is.
                FullLinkApi.getInstance().putInChain(toChainKey(eventId), bizInfo);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FLink.FLV1DataCarrier", "logBizInfo, unhandled error.", t);
        }
    }

    @Override
    public final void logEnvInfo(String eventId, String envInfo, String from, String to) {
        try {
            if (eventId != null && eventId.contains("PHASE_SCAN_CODE_IND")) {
                FullLinkApi.getInstance().putInChain(toChainKey(eventId), envInfo);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FLink.FLV1DataCarrier", "logEnvInfo, unhandled error.", t);
        }
    }

    /**
     * Example: "PHASE_SCAN_CODE_IND" becomes "fl2_PHASE_SCAN_CODE_IND".
     */
    private static String toChainKey(String key) {
        return "fl2_" + key;
    }

    /**
     * A one-shot guard that is never reset, so each instance records the home link at most once.
     */
    private boolean homePageLinkRecorded = false;

    @Override
    public final void setPageInfo(String pageId, FLPage flPage) {
        try {
            // The match uses flPage's own page id, but the runnable receives the pageId argument.
            // The time is captured before posting, so handler delay doesn't shift it.
            if (flPage != null && !homePageLinkRecorded &&
                    "com.alipay.android.phone.home.widget.HomeWidgetGroup".equals(flPage.getPageId())) {
                HandlerFactory.getInstance().getHandler().post(new HomePageV2LinkIdRunnable(SystemClock.elapsedRealtime(), pageId));
                // The flag is set only after a successful post; if posting throws, a later call
                // can try again.
                homePageLinkRecorded = true;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FLink.FLV1DataCarrier", "setPageInfo, unhandled error.", t);
        }
    }
}
