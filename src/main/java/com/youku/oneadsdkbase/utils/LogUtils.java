/*
 * Forwards debug messages to the log proxy taken from the AdSdkManager singleton's config, so that
 * proxy decides where the output goes.
 */
package com.youku.oneadsdkbase.utils;

import com.youku.oneadsdkbase.AdSdkManager;

public class LogUtils {

    public static void logDebug(String tag, String msg) {
        AdSdkManager.getInstance().getConfig().getLogProxy().logD(tag, msg);
    }
}
