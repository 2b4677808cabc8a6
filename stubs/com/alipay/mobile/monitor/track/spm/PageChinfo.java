// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.spm;

/** A page's chinfo and the key of its view; back when the page was returned to. */
public class PageChinfo {

    private String chinfo;
    private final String pageKey;
    private boolean back;

    public PageChinfo(String chinfo, String pageKey) {
        this.chinfo = chinfo;
        this.pageKey = pageKey;
    }

    public String getChinfo() {
        return chinfo;
    }

    public void setChinfo(String chinfo) {
        this.chinfo = chinfo;
    }

    public String getPageKey() {
        return pageKey;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }
}
