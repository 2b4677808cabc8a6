// Stand-in for the Alipay framework launcher's (quinox) startup parameters. The launcher that fills
// them is not here: one instance per process that says cold start, first start, no timestamp
// (0) and no launch source until a caller sets one.
package com.alipay.mobile.quinox.startup;

public class StartupParam {

    private static final StartupParam sInstance = new StartupParam();

    private String mLaunchSourceClass;
    private String mLaunchSourceUri;

    public static StartupParam getInstance() {
        return sInstance;
    }

    public boolean isCold() {
        return true;
    }

    public boolean isFirst() {
        return true;
    }

    public long getTimeStamp() {
        return 0L;
    }

    public long getLauncherActivityPreInitTime() {
        return 0L;
    }

    public String getLaunchSourceClass() {
        return mLaunchSourceClass;
    }

    public void setLaunchSourceClass(String launchSourceClass) {
        mLaunchSourceClass = launchSourceClass;
    }

    public String getLaunchSourceUri() {
        return mLaunchSourceUri;
    }

    public void setLaunchSourceUri(String launchSourceUri) {
        mLaunchSourceUri = launchSourceUri;
    }
}
