/*
 * Declares page tracking calls on top of UTCallback: setting the page SPM, name, properties and
 * enabled flag, reporting button clicks, and supplying a video SPM wrapper.
 */
package com.taobao.movie.android.commonui.wrapper;

import com.taobao.movie.android.ut.UTCallback;

import java.util.Properties;

public interface MovieUTResponsable extends UTCallback {

    /**
     * 更新当前页面的SPM
     */
    void updateSPM(String spm);

    /**
     * 更新统计信息
     */
    void updateUTPageProperties(Properties pageProperties);

    void setUTPageEnable(boolean hidden);

    void setUTPageName(String pagename);

    VideoSpmHelper.VideoSpmWrapper getVideoSpmWrapper();

    void onUTButtonClick(String key, String... params);

}
