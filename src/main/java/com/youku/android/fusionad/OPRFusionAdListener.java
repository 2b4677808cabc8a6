/*
 * Callbacks for status reports and the main video's current pts. By default they do nothing and
 * return -1.
 */
package com.youku.android.fusionad;

public abstract class OPRFusionAdListener {
    public void onOprInfo(String id, OPRFusionAdResult result, String msg) {
    }

    public long GetCurrentVideoRealPts() {
        return -1;
    }
}
