// Stand-in for the mini-app container (lite processes): no lite process runs here.
// Every start stays in the main process: no app is started, restarted or handed to a lite process.
package com.alipay.mobile.liteprocess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alipay.mobile.framework.app.MicroApplication;

public final class LiteNebulaXCompat {
    private LiteNebulaXCompat() {
    }

    public static String getFromBaseActivity() {
        return null;
    }

    public static void initInLite(Activity activity, App app, Intent intent) {
    }

    public static void onAppRestart(Intent intent) {
    }

    public static void onUserLeaveHint() {
    }

    public static int needStartAppInLite(Bundle startParams, Bundle sceneParams) {
        return 0;
    }

    public static boolean restartAppIfNeeded(String fromAppId, String appId, Bundle params) {
        return false;
    }

    public static LiteProcess takeReadyProcess() {
        return null;
    }

    public static Bundle handleStartApp(String appId, int lpid, long startToken) {
        return new Bundle();
    }

    public static void registerClientChannel(long startToken, LiteProcess liteProcess) {
    }

    public static boolean startNebulaActivityInMain(LiteProcess liteProcess, MicroApplication application, Intent intent) {
        return false;
    }

    public static void removeFromRecentTasksList(LiteProcess liteProcess) {
    }
}
