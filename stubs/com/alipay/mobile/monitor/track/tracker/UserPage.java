// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker;

/** One page the user is on, as the pages that report it (business, mini-app, automatic) see it. */
public class UserPage {

    private final String pageToken;
    private final String pageType;
    private PageInfo bizPage;
    private PageInfo tinyPage;
    private PageInfo autoPage;
    private UserPage srcPage;
    private UserPage referPage;
    private ClickInfo lastBizClickInfo;
    private ClickInfo lastAutoClickInfo;
    private String traceInfo;
    private String startupId;
    private boolean forward;
    private boolean fromOtherProcess;
    private boolean toOtherProcess;

    public UserPage(String pageToken, String pageType) {
        this.pageToken = pageToken;
        this.pageType = pageType;
    }

    public UserPage cloneUserPage() {
        UserPage copy = new UserPage(pageToken, pageType);
        copy.bizPage = bizPage;
        copy.tinyPage = tinyPage;
        copy.autoPage = autoPage;
        copy.lastBizClickInfo = lastBizClickInfo;
        copy.lastAutoClickInfo = lastAutoClickInfo;
        copy.traceInfo = traceInfo;
        copy.startupId = startupId;
        return copy;
    }

    public String getPageToken() {
        return pageToken;
    }

    public PageInfo getBizPage() {
        return bizPage;
    }

    public void setBizPage(PageInfo bizPage) {
        this.bizPage = bizPage;
    }

    public PageInfo getTinyPage() {
        return tinyPage;
    }

    public void setTinyPage(PageInfo tinyPage) {
        this.tinyPage = tinyPage;
    }

    public PageInfo getAutoPage() {
        return autoPage;
    }

    public void setAutoPage(PageInfo autoPage) {
        this.autoPage = autoPage;
    }

    public UserPage getSrcPage() {
        return srcPage;
    }

    public void setSrcPage(UserPage srcPage) {
        this.srcPage = srcPage;
    }

    public UserPage getReferPage() {
        return referPage;
    }

    public void setReferPage(UserPage referPage) {
        this.referPage = referPage;
    }

    /** The spm of the business page, or empty. */
    public String getBizSpm() {
        return bizPage != null && bizPage.getSpm() != null ? bizPage.getSpm() : "";
    }

    public void setLastBizClickInfo(ClickInfo clickInfo) {
        this.lastBizClickInfo = clickInfo;
    }

    public void setLastAutoClickInfo(ClickInfo clickInfo) {
        this.lastAutoClickInfo = clickInfo;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public String getStartupId() {
        return startupId;
    }

    public void setStartupId(String startupId) {
        this.startupId = startupId;
    }

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public boolean isFromOtherProcess() {
        return fromOtherProcess;
    }

    public void setFromOtherProcess(boolean fromOtherProcess) {
        this.fromOtherProcess = fromOtherProcess;
    }

    public void setToOtherProcess(boolean toOtherProcess) {
        this.toOtherProcess = toOtherProcess;
    }
}
