// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker;

/** A page as its owner reports it: token, kind, spm and name, and whether it has ended. */
public class PageInfo {

    public enum Type {
        MANUAL,
        TINY,
        AUTO
    }

    private String pageToken;
    private String pageType;
    private Type type;
    private String spm;
    private String pageName;
    private boolean pageEnd;

    public String getPageToken() {
        return pageToken;
    }

    public String getPageType() {
        return pageType;
    }

    public Type getType() {
        return type;
    }

    public String getSpm() {
        return spm;
    }

    public String getPageName() {
        return pageName;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public String getString() {
        return "PageInfo{token=" + pageToken + ", type=" + type + ", spm=" + spm + "}";
    }
}
