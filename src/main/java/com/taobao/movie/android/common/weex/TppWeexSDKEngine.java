/*
 * Starts the Weex runtime for the app through one static call. It first makes sure a static field
 * of the WindVane GlobalConfig is filled from AliWeex, and reads the framework script from the
 * WindVane package cache under the key "weex". It then builds the AliWeex config with the app's
 * adapters and an InitConfig that carries that script, and starts the engine. Components are
 * registered next and modules last. Each stage catches and logs its own failures, so a failed
 * stage does not stop the later ones.
 */
package com.taobao.movie.android.common.weex;

import android.app.Application;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWXSDKEngine;
import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.adapter.IFestivalModuleAdapter;
import com.alibaba.aliweex.adapter.IPageInfoModuleAdapter;
import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.alibaba.aliweex.adapter.adapter.WXUserTrackAdapter;
import com.taobao.movie.android.common.weex.adapter.TppConfigAdapter;
import com.taobao.movie.android.common.weex.adapter.TppDrawableLoader;
import com.taobao.movie.android.common.weex.adapter.TppEventModuleAdapter;
import com.taobao.movie.android.common.weex.adapter.TppHttpAdapter;
import com.taobao.movie.android.common.weex.adapter.TppImageLoaderAdapter;
import com.taobao.movie.android.common.weex.adapter.TppNavigationModuleAdapter;
import com.taobao.movie.android.common.weex.adapter.TppPayModuleAdapter;
import com.taobao.movie.android.common.weex.adapter.TppUserModuleAdapter;
import com.taobao.movie.android.common.weex.component.TppLottieComponent;
import com.taobao.movie.android.common.weex.component.TppWxImageComponent;
import com.taobao.movie.android.common.weex.module.TppClientInfoModule;
import com.taobao.movie.android.common.weex.module.TppHomeNotifyModule;
import com.taobao.movie.android.common.weex.module.TppLoadingModule;
import com.taobao.movie.android.common.weex.module.TppLocationModule;
import com.taobao.movie.android.common.weex.module.TppWxNotifyModule;
import com.taobao.movie.android.commonui.widget.textcol.TextColComponent;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.ui.SimpleComponentHolder;

public class TppWeexSDKEngine  {


    public static void init(Application application) {
        String frameworkStreamTemp = null;
        try {
            // Filled only while still null, so a value set earlier elsewhere is kept.
            if (null == GlobalConfig.b) {
                GlobalConfig.b = AliWeex.a().b();
            }
            // An empty result is only logged; the empty or null script is still passed on to the
            // InitConfig below.
            frameworkStreamTemp = ZipAppUtils.getStreamByUrl("weex", AliWXSDKEngine.a);
            if (TextUtils.isEmpty(frameworkStreamTemp)) {
                LogUtil.e("TBWXSDKEngine", "TBWXSDKEngine: WV obtain  FRAMEWORK_JS failed");
            }
        } catch (Throwable throwable){
            LogUtil.e("TBWXSDKEngine", "TBWXSDKEngine:" + throwable.getMessage());
        }
        try {
            WXSDKEngine.a("appName", "TBMovie");
            // One image loader instance is shared by the AliWeex config and the InitConfig.
            TppImageLoaderAdapter tppImageLoaderAdapter = new TppImageLoaderAdapter();
            AliWeex.a().a(application);
            // Festival, page info, share and the AliWeex-level HTTP adapter are passed as null,
            // and each cast selects which overloaded setter receives that null; the InitConfig
            // gets TppHttpAdapter instead.
            AliWeex.a().a(application, new AliWeex.Config.Builder().a(tppImageLoaderAdapter)
                    .a(new TppEventModuleAdapter())
                    .a(new TppUserModuleAdapter())
                    .a(new TppPayModuleAdapter())
                    .a(new TppConfigAdapter())
                    .a((IFestivalModuleAdapter) null)
                    .a(new TppNavigationModuleAdapter())
                    .a((IPageInfoModuleAdapter) null)
                    .a((IShareModuleAdapter) null)
                    .a((IWXHttpAdapter) null)
                    .a(new InitConfig.Builder().a(tppImageLoaderAdapter).a(new TppDrawableLoader()).a(new WXUserTrackAdapter()).a(new TppHttpAdapter()).a(frameworkStreamTemp)
                            .a()).a());
            AliWXSDKEngine.a();
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        // Runs even when the setup above failed, because that exception is caught and logged.
        registerComponents(application);
        registerModules();
    }


    /**
     * All five registrations share one try, so a WXException from one skips every registration
     * after it.
     */
    private static void registerModules() {
        try {
            LogUtil.log("TppWeexSDKEngine", "registerModule");
            WXSDKEngine.a("tppHomeNotify", TppHomeNotifyModule.class);
            WXSDKEngine.a("tppNotify", TppWxNotifyModule.class);
            WXSDKEngine.a("tppLoading",TppLoadingModule.class);
            WXSDKEngine.a("tppLocation",TppLocationModule.class);
            WXSDKEngine.a("tppClientInfo",TppClientInfoModule.class);
        } catch (WXException e) {
            LogUtil.logException(e);
        }
    }

    private static void registerComponents(Application application) {
        try {
            LogUtil.log("TppWeexSDKEngine", "registerCustomComponent");
            WXSDKEngine.c("text-col", TextColComponent.class);
            // The same image component class is registered under "image" and under "tppImage",
            // both with the alias "img".
            WXSDKEngine.a(new SimpleComponentHolder(TppWxImageComponent.class, new TppWxImageComponent.TppCreate()), false,"image","img");
            WXSDKEngine.a(new SimpleComponentHolder(TppWxImageComponent.class, new TppWxImageComponent.TppCreate()), false,"tppImage","img");
            WXSDKEngine.c("tppLottie", TppLottieComponent.class);

        } catch (WXException e) {
            LogUtil.logException(e);
        }
    }
}
