/*
 * Accumulates non-empty tags as bracketed text and, on report, sends that text through
 * UTUtil.reportEvent together with the device info JSON string.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.text.TextUtils;

import com.taobao.movie.android.common.push.mtop.DeviceInfoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

public class FragmentTracker {
    StringBuffer buffer = new StringBuffer();

    /**
     * Tags accumulate across calls and report never clears them, so appending "a" then "b" yields
     * "[a][b]".
     */
    public void appendTag(String tag) {
        if(!TextUtils.isEmpty(tag)){
            buffer.append("[" + tag +"]");
        }
    }

    public void report() {
        String jsonInfo = DeviceInfoMo.getJSONInfo();
        if(TextUtils.isEmpty(jsonInfo)){
            jsonInfo = "";
        }

        // Commas become underscores; a null or empty device string is sent as empty text.
        jsonInfo = jsonInfo.replace(',', '_');
        UTUtil.reportEvent(jsonInfo,  "" + buffer.toString());
    }
}
