/*
 * Starts the WindVane web container for the app: it fills a WVAppParams from device data and
 * MovieAppInfo, turns the mtop environment mode into a daily-or-online choice, and then hands both
 * to WindVaneSDK. After that it registers a package-app config, a URL interceptor, a camera upload
 * service and a scheme processor, in a fixed order, using the application context.
 */
package com.taobao.movie.android.sdk.infrastructure.windvane;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.debug.WVDebug;
import android.taobao.windvane.extra.WVSchemeProcessor;
import android.taobao.windvane.extra.jsbridge.TBUploadService;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppManager;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.taobao.windvane.webview.WVSchemeInterceptService;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DeviceUtil;

import mtopsdk.mtop.domain.EnvModeEnum;

public class WindVaneFacade {
    /**
     * Keeps no state of its own; every value comes from the context or the MovieAppInfo singleton.
     */
    public static void initWindVane(Context applicationContext) {
        WVAppParams params = new WVAppParams();
        params.b = com.taobao.movie.appinfo.util.DeviceUtil.getDeviceId2(applicationContext);
        params.c = com.taobao.movie.appinfo.util.DeviceUtil.getSubscriberId2(applicationContext);
        params.e = MovieAppInfo.getInstance().getAppKey();
        params.a = MovieAppInfo.getInstance().getTtid();
        params.g = "DY";
        params.h = MovieAppInfo.getInstance().getProductVersion();

        // Any mode other than ONLINE counts as daily, so every test-type mode gets EnvEnum.DAILY
        // below.
        boolean isDaily = (EnvModeEnum.ONLINE != MovieAppInfo.getInstance().getEnvMode());
        WindVaneSDK.a(isDaily);
        WindVaneSDK.a(isDaily ? EnvEnum.DAILY : EnvEnum.ONLINE);

        // Runs after both environment calls, with every params field already set.
        WindVaneSDK.a(applicationContext, params);
        WVPackageAppService.a(new WVPackageAppConfig());

        WVPackageAppManager.a().a(applicationContext, true);
        WVURLInterceptService.a(new WVURLIntercepterDefault());
        WVJsBridge.b().c();
        WVAPI.a();

        WVDebug.a();
        WVMonitor.a();

        // Passes the TBUploadService class itself, not an instance.
        WVCamera.a(TBUploadService.class);

        //拦截schema
        WVSchemeInterceptService.a(new WVSchemeProcessor());
    }
}
