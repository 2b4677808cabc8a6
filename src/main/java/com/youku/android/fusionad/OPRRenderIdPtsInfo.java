/*
 * Pairs a render id string with a pts value. @Keep stops shrinking tools from removing the class.
 */
package com.youku.android.fusionad;

import androidx.annotation.Keep;

@Keep
public class OPRRenderIdPtsInfo {
    public String mRenderId;
    public long mPts;

    OPRRenderIdPtsInfo(String renderId, long pts) {
        mRenderId = renderId;
        mPts = pts;
    }
}
