// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.spm;

public class SpmTrackIntegrator {

    private static final SpmTrackIntegrator INSTANCE = new SpmTrackIntegrator();

    public static SpmTrackIntegrator getInstance() {
        return INSTANCE;
    }

    public String getSrcSpm(String pageToken) {
        return "";
    }

    public String getReferSpm(String pageToken) {
        return "";
    }

    public boolean isGetChinfoChainUseCache() {
        return false;
    }

    public boolean isGetChinfoChainUsePool() {
        return false;
    }
}
