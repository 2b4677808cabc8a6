// Stand-in for the mini-app container's storage layer: the recent-app table row (plain fields).
package com.alipay.mobile.nebulax.resource.storage.dbbean;

/**
 * This is a plain recent-app row with getters and setters and no checks; unset numbers stay zero
 * and unset strings stay null.
 */
public class AromeRecentAppBean {
    private String appId;
    private String appName;
    private String iconUrl;
    private int launchWidth;
    private int showType;
    private long updateTime;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public int getLaunchWidth() { return launchWidth; }
    public void setLaunchWidth(int launchWidth) { this.launchWidth = launchWidth; }
    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
