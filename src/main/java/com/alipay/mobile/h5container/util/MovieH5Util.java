/*
 * Builds container command intents and sends them through H5Container's messenger, copying the
 * target of the given intent so the command reaches the same page; with a null intent no target is
 * set.
 */
package com.alipay.mobile.h5container.util;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.core.H5IntentImpl;
import com.alipay.mobile.h5containerold.env.H5Container;

public class MovieH5Util {

    public static void goBack(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        H5Intent h5Intent = new H5IntentImpl("popTo");
        JSONObject jo = new JSONObject();
        jo.put("index", -1);
        h5Intent.setParam(jo);
        if (null != intent) {
            h5Intent.setTarget(intent.getTarget());
        }
        H5Container.getMesseger().sendIntent(h5Intent);
    }

    public static void reload(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Unlike goBack, the reload intent carries no param.
        H5Intent h5Intent = new H5IntentImpl("h5PageReload");
        if (intent != null) {
            h5Intent.setTarget(intent.getTarget());
        }
        H5Container.getMesseger().sendIntent(h5Intent);
    }
}
