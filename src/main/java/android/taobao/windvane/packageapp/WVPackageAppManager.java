package android.taobao.windvane.packageapp;

import android.content.Context;

/** The offline package apps: none are installed, so every page loads from the network. */
public class WVPackageAppManager {
    private static final WVPackageAppManager INSTANCE = new WVPackageAppManager();
    public static WVPackageAppManager a() {
        return INSTANCE;
    }

    public static WVPackageAppManager getInstance() {
        return INSTANCE;
    }

    public void a(Context appContext, boolean checkUpdate) {
    }

    public void init(Context appContext, boolean checkUpdate) {
        a(appContext, checkUpdate);
    }
}
