package com.ali.user.mobile.info;

/**
 * The sign-in SDK's device data for the Alipay sign-in: its device id (apdid) is the one the SDK
 * holds in AppInfo.
 */
public class AlipayInfo {

    private static final AlipayInfo INSTANCE = new AlipayInfo();

    public static AlipayInfo getInstance() {
        return INSTANCE;
    }

    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }
}
