/*
 * Built-in "nav" module whose two JS-callable methods pass navigation requests to the navigation
 * provider from ModuleProviders. Each method reports the provider's answer, or false, through the
 * callback.
 */
package com.alibaba.unikraken.basic.common.nav;

import android.text.TextUtils;

import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.JSCallback;

import java.util.List;
import java.util.Map;

import unnamed.ModuleProviders;

public class KrakenNavModule extends AbsKrakenModule {
    @Override
    protected void setup() {

    }

    @Override
    public void destroy() {

    }

    public static final String NAME = "nav";

    /**
     * The target is read from the "params" entry of the map. An empty or missing value, an absent
     * provider, or a throw such as a non-string entry falls through to call.invoke(false).
     */
    @JSMethod
    public void toUri(Map moduleParams, JSCallback call) {
        try {
            // custom scheme
            String uri = (String) moduleParams.get("params");
            if (!TextUtils.isEmpty(uri) && ModuleProviders.navProvider() != null) {
                call.invoke(ModuleProviders.navProvider().toUri(this.getHost(), uri));
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        call.invoke(false);
    }

    /**
     * The params list is ignored. The result is the provider's close answer for this module's
     * host, or false when there is no provider or it throws.
     */
    @JSMethod
    public void close(List params, JSCallback call) {
        try {
            if (ModuleProviders.navProvider() != null) {
                call.invoke(ModuleProviders.navProvider().close(this.getHost()));
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        call.invoke(false);
    }
}
