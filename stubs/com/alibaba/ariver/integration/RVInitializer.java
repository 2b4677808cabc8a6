// Stand-in for the mini-program engine's initializer (com.alibaba.ariver.integration): the engine and
// most of its proxy implementations are not in this build. It sets up only what this build has: the
// config service the integration manifest names (NXConfigServiceProxy) and an app manager with no
// running mini app.
package com.alibaba.ariver.integration;

import android.app.Activity;

import android.content.Context;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXConfigServiceProxy;

import java.util.Stack;

public final class RVInitializer {

    private RVInitializer() {
    }

    /** The engine is not in this build: nothing to initialise for an activity. */
    public static void init(Activity activity) {
    }

    public static void setPrinter(RVProxy.Printer printer) {
        RVProxy.setPrinter(printer);
    }

    public static void setupProxy(Context context) {
        RVProxy.setLazy(RVConfigService.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new NXConfigServiceProxy();
            }
        });
        RVProxy.setLazy(AppManager.class, new RVProxy.LazyGetter() {
            @Override
            public Object get() {
                return new AppManager() {
                    @Override
                    public Stack<App> getAppStack() {
                        return new Stack<>();
                    }

                    @Override
                    public App findAppByToken(long token) {
                        return null;
                    }
                };
            }
        });
    }
}
