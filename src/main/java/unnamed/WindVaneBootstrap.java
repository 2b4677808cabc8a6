/*
 * Starts the WindVane web container. It initialises the SDK with the given key, type and
 * parameters, then sets up package apps, the default URL interceptor, the JS bridge, the built-in
 * APIs and monitoring, in that order.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.monitor.WVMonitor;
import android.taobao.windvane.packageapp.WVPackageAppConfig;
import android.taobao.windvane.packageapp.WVPackageAppManager;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;

public class WindVaneBootstrap {

    /**
     * A mutable public static, so any caller can change it; init does not read it.
     */
    public static String demoteFlag = "demote";

    public static void init(Context context, String appKey, int type, WVAppParams params) {
        WindVaneSDK.a(context, appKey, type, params);
        WVPackageAppService.a(new WVPackageAppConfig());
        WVPackageAppManager.a().a(context, true);
        WVURLInterceptService.a(new WVURLIntercepterDefault());
        WVJsBridge.b().c();
        WVAPI.a();

        WVMonitor.a();
    }
}
