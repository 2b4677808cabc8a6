package com.taobao.movie.android.video.report;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class DataUpLoadUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Every event goes to the same fixed page name. The params are handed on as the same varargs
     * array.
     */
    public static void trackEvent(String trackId, String... params) {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{trackId, params});
            return;
        }

        UTFacade.trackControlOnPage("Page_MVStaticLoader_V4",trackId,params);
    }

    /** An event of the same static loader page (the player library download); the same as trackEvent. */
    public static void reportMVStaticLoaderEvent(String trackId, String... params) {
        trackEvent(trackId, params);
    }
}
