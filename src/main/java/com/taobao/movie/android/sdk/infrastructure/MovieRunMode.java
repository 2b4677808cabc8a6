/*
 * Three run modes, each carrying a code name, a display label, an app key and a base H5 URL, plus
 * a lookup that maps a display label to its mode.
 */
package com.taobao.movie.android.sdk.infrastructure;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public enum  MovieRunMode {
    DAILY("DAILY", "日常", "YOUR_DAILY_APP_KEY", "http://wapp.waptest.movie.example/"),
    PREDEPLOY("PREDEPLOY", "预发", "YOUR_APP_KEY", "http://wapp.wapa.movie.example/"),
    PRODUCTION("PRODUCTION", "线上", "YOUR_APP_KEY", "http://h5.m.movie.example/");

    /**
     * These fields are public and non-final, so any caller can change a mode's values for the
     * whole process.
     */
    public String desc;
    public String display;
    public String appKey;
    public String taobaoUrl;

    private MovieRunMode(String desc, String display, String appKey, String taobaoUrl) {
        this.desc = desc;
        this.display = display;
        this.appKey = appKey;
        this.taobaoUrl = taobaoUrl;
    }

    /**
     * Matches against display, not desc, and ignores case: "线上" gives PRODUCTION, while
     * "PRODUCTION", an empty string or null gives null.
     */
    public static MovieRunMode getMovieRunModeByDisplay(String display){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        MovieRunMode mode = null;
        if (!TextUtils.isEmpty(display)) {
            if (display.equalsIgnoreCase(DAILY.display)) {
                mode = DAILY;
            } else if (display.equalsIgnoreCase(PREDEPLOY.display)) {
                mode = PREDEPLOY;
            } else if (display.equalsIgnoreCase(PRODUCTION.display)) {
                mode = PRODUCTION;
            }
        }
        return mode;
    }

}
