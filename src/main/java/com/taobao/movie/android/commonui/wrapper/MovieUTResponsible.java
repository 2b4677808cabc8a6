/*
 * Extends UTCallback with calls to set a page's name, properties, SPM and on/off flag, report a
 * named control click with extra strings, and get a VideoSpmHelper.VideoSpmWrapper.
 */
package com.taobao.movie.android.commonui.wrapper;

import com.taobao.movie.android.ut.UTCallback;

import java.util.Properties;

public interface MovieUTResponsible extends UTCallback {
    void updateUTPageProperties(Properties properties);

    void updateSPM(String spmPage);

    void setUTPageName(String utPageName);

    void setUTPageEnable(boolean enable);

    VideoSpmHelper.VideoSpmWrapper getVideoSpmWrapper();

    void onUTButtonClick(String controlName, String... args);
}
