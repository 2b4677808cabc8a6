/*
 * Mutable holder of subtitle settings as public fields with defaults; the render and download
 * choices are stored as enum ordinals rather than enum values.
 */
package com.youku.android.subtitle;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class OPRSubtitleParams {
    public String mUrl = "";
    public int mFontSize = 0;
    public int mSecondFontSize = 0;
    public int mLineNum = 1;
    public String mSoPath = "";
    public String mFontPath = "";
    public String mKey = "";
    public String mVideoRenderId = "";

    /**
     * Stored as an int ordinal, so the default is 2; reordering the enum constants below changes
     * which mode a stored number means.
     */
    public int mRenderType = OPR_SUBTITLE_RENDER_TYPE.RENDER_OPR.ordinal();
    public Context mContext = null;
    /**
     * The default ordinal is 1, since UNKONWN occupies 0.
     */
    public int mDownloadType = OPR_SUBTITLE_DOWNLOAD_TYPE.NETWORKSDK.ordinal();
    public boolean mbApplyV4Style = false;
    public boolean mbParseTextStyle = false;

    public static enum OPR_SUBTITLE_RENDER_TYPE {
        RENDER_INVALID,
        RENDER_SDK,
        RENDER_OPR
    }

    public static enum OPR_SUBTITLE_DOWNLOAD_TYPE {
        UNKONWN,
        NETWORKSDK,
        LIBCURL,
        HTTP
    }
}
