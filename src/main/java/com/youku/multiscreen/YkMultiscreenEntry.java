/*
 * Initialises the multiscreen module once per process. init records the context, fills a
 * LegoInitParams with app metadata and module states, then hands it to AppContextHolder and loads
 * the bundle list from an asset JSON file. makeSureBundles later calls
 * AppContextHolder.ensureBundles, and isInited reports whether init got past its guards. The
 * static flag is read and written under the class lock.
 */
package com.youku.multiscreen;

import android.app.Application;
import android.content.Context;

import com.renretra.tv.lib.ali_tvsharelib.SharelibCtx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.PkgUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;
import com.yunos.lego.LegoPublic;

import unnamed.AppContextHolder;
import unnamed.LegoInitParams;

public class YkMultiscreenEntry {
    
    // statics
    private static boolean s_mInited = false;
    
    public static synchronized void init(Context app) {
        
        // This runs before the guards, so even a rejected call applies this setting.
        AssertEx.setAllowCrash(false);
        
        // A null context or a call off the main thread returns without setting the flag, so a
        // later valid call can still initialise.
        if (app == null || !ThreadUtil.isMainThread()) {
            return;
        }
        
        if (s_mInited) {
            return;
        }
        // The flag is set before any setup work, so if a later step throws, init is not tried
        // again.
        s_mInited = true;
        
        SharelibCtx.setCtx(app);
        
        LegoInitParams initParams = new LegoInitParams();
        // Application.class.cast throws ClassCastException if the application context is not an
        // Application; this line sits outside the try, so that exception is not caught.
        initParams.application = Application.class.cast(app.getApplicationContext());
        // Any failure while reading the label or package info is printed and swallowed, the fields
        // after the failing step are not assigned here, and initialisation carries on.
        try {
            
            initParams.appLabel = app.getPackageManager()
                    .getApplicationLabel(app.getApplicationInfo()).toString();
            initParams.channel = "taopiaopiao";
            initParams.icon = app.getApplicationInfo().icon;
            initParams.versionCode = PkgUtil.getPkgInfo(app.getPackageName()).versionCode;
            initParams.versionName = PkgUtil.getPkgInfo(app.getPackageName()).versionName;
           

            initParams.appEnv = LegoPublic.LegoAppEnv.ONLINE;
            initParams.deviceId = "unknown";
            initParams.uuid = "unknown";

            initParams.modStats.put("okhttp3", LegoPublic.LegoModStat.NONE);
            initParams.modStats.put("mtop", LegoPublic.LegoModStat.NONE);
            initParams.modStats.put("secguard", LegoPublic.LegoModStat.NONE);
            initParams.modStats.put("asynsock", LegoPublic.LegoModStat.NONE);

        }

        catch (Throwable e) {
            e.printStackTrace();
        }
        
        // This runs even when the try block failed partway through.
        AppContextHolder.init(initParams);
        AppContextHolder.loadBundles("lego_bundles_multiscreen.json");
    }
    
    /**
     * ctx is not used; any Throwable from ensureBundles is printed and swallowed.
     */
    public static void makeSureBundles(Context ctx) {
        try {
            AppContextHolder.ensureBundles();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public static synchronized boolean isInited() {
        return s_mInited;
    }
}
