/*
 * Sets up the WindVane H5 container. First it builds a user-agent string from the app version and
 * the screen size. It then fills a container config with app identifiers and with two
 * security-store values read through getSecurityGuardData. Next it picks the WindVane environment
 * from the app's env mode and initialises the container. Last it registers a "getCacheLocation"
 * plugin, which answers H5 calls with the last known location. Each step can be handed to an
 * InstrumentAPI handler by its id instead of running here.
 */
package com.taobao.movie.android.inittask.h5task;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.galvemex.android.h5container.GalveMexH5Container;
import com.galvemex.android.h5container.api.TMActionPlugin;
import com.galvemex.android.h5container.config.GalveMexGlobalConfig;
import com.galvemex.android.h5container.config.GalveMexH5Config;

import mtopsdk.mtop.domain.EnvModeEnum;

import unnamed.StringBuilderFactory;

public class WindVaneFacade {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Looks up one extra-data value in the security guard's static data store. It returns null
     * when the manager or store is missing, and also when a SecException is thrown; the error code
     * is logged in that case.
     */
    public static String getSecurityGuardData(String key) {
        ISurgeon surgeon = $surgeonFlag;
        StringBuilder message;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{key});
        }
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(MovieAppInfo.getInstance().getContext());
            if (instance != null) {
                IStaticDataStoreComponent staticDataStoreComp = instance.getStaticDataStoreComp();
                if (staticDataStoreComp != null) {
                    LogUtil.log("getSecurityGuardExtraData=", "key=" + key);
                    // Passes "" as the second argument of getExtraData.
                    return staticDataStoreComp.getExtraData(key, "");
                }
                return null;
            }
            return null;
        } catch (SecException e) {
            message = StringBuilderFactory.newBuilder("error code is : =");
            message.append(e.getErrorCode());
            LogUtil.log("getSecurityGuardExtraData=", message.toString());
            return null;
        }
    }

    /**
     * Must run after MovieAppInfo is ready, because the user agent, config fields and env mode all
     * come from it.
     */
    public static void initWindVane(Context context) {
        // Holds the default screen size suffix until the user agent is built
        String userAgent = " 720X1280";
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context});
            return;
        }
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "2")) {
            // A handler for id "2" supplies the whole user agent, so the version and screen parts
            // below are skipped.
            userAgent = (String) surgeon2.surgeon$dispatch("2", new Object[0]);
        } else {
            StringBuilder builder = StringBuilderFactory.newBuilder(" TBMovie/");
            builder.append(MovieAppInfo.getInstance().getAppVersion());
            builder.append(" ");
            builder.append("UT4Aplus/");
            builder.append("0.2.16");
            ISurgeon surgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon3, "3")) {
                // A handler for id "3" replaces only the screen-size suffix; the " TBMovie/…"
                // prefix is still prepended.
                userAgent = (String) surgeon3.surgeon$dispatch("3", new Object[0]);
            } else {
                int screenHeight = DisplayUtil.getScreenHeight();
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // If either size is 0, the default " 720X1280" is kept. Example: a screen width
                // of 1080 and a screen height of 2340 give " 1080X2340".
                if (screenWidth != 0 && screenHeight != 0) {
                    userAgent = " " + screenWidth + "X" + screenHeight;
                }
            }
            builder.append(userAgent);
            // Example: app version 9.1 on a 1080x2340 screen gives " TBMovie/9.1 UT4Aplus/0.2.16
            // 1080X2340".
            userAgent = builder.toString();
        }
        GalveMexH5Config galveMexH5Config = new GalveMexH5Config(userAgent, true);
        galveMexH5Config.e = MovieAppInfo.getInstance().getAppKey();
        galveMexH5Config.a = MovieAppInfo.getInstance().getTtid();
        galveMexH5Config.appTag = "DY";
        galveMexH5Config.h = MovieAppInfo.getInstance().getAppVersion();
        galveMexH5Config.reducePermission = true;
        // Either entry can be null when the security store lookup fails.
        galveMexH5Config.ucsdkappkeySec = new String[]{getSecurityGuardData("uc_debug"), getSecurityGuardData("uc_release")};
        galveMexH5Config.setUcCore(false);
        EnvModeEnum envMode = MovieAppInfo.getInstance().getEnvMode();
        // TEST and TEST_SANDBOX map to DAILY, PREPARE maps to PRE, and every other mode maps to
        // ONLINE. A null env mode makes the switch throw NullPointerException.
        switch (envMode) {
            case TEST:
            case TEST_SANDBOX:
                WindVaneSDK.c(EnvEnum.DAILY);
                break;
            case PREPARE:
                WindVaneSDK.c(EnvEnum.PRE);
                // Only the PREPARE environment turns the container's URL interception off.
                GalveMexGlobalConfig.setUrlInterceptSwitch(false);
                break;
            default:
                WindVaneSDK.c(EnvEnum.ONLINE);
                break;
        }
        // The debug switch and the environment are set before GalveMexH5Container.init, which
        // reads the finished config.
        GalveMexGlobalConfig.setEnableDebug(AppInfoProxy.INSTANCE.debugable());
        GalveMexH5Container.init(context, galveMexH5Config);
        GalveMexH5Container.setFileAuthority("com.taobao.movie.android.h5.fileProvider");
        GalveMexH5Container.registerCommonPluginImpl("getCacheLocation", new TMActionPlugin.IWVAPIPlugin() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean execute(@Nullable String action, @Nullable String params, @Nullable WVCallBackContext callBackContext) {
                ISurgeon pluginSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(pluginSurgeon, "1")) {
                    return ((Boolean) pluginSurgeon.surgeon$dispatch("1", new Object[]{this, action, params, callBackContext})).booleanValue();
                }
                // With no callback there is nowhere to send a result, so no location is looked up.
                if (callBackContext == null) {
                    return true;
                }
                try {
                    AMapLocation lastKnownLocation = LocationPicFactory.INSTANCE.createLocator().getLastKnownLocation();
                    if (lastKnownLocation != null) {
                        WVResult result = new WVResult();
                        result.a("longitude", lastKnownLocation.getLongitude());
                        result.a("latitude", lastKnownLocation.getLatitude());
                        result.b("result", "success");
                        callBackContext.j(result);
                    } else {
                        // A missing location and any exception both give the same "failed" reply.
                        callBackContext.e("result", "failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackContext.e("result", "failed");
                }
                return true;
            }
        });
    }
}
