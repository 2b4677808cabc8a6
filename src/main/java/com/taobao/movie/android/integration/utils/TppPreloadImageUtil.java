/*
 * Starts an image download for a non-empty URL through WidgetHelper, passing 0 for both size
 * arguments and no callback; a null or empty string does nothing.
 */
package com.taobao.movie.android.integration.utils;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.WidgetHelper;

public class TppPreloadImageUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void preloadImage(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{str});
        } else if (!TextUtils.isEmpty(str)) {
            WidgetHelper.download(str, 0, 0, null);
        }
    }
}
