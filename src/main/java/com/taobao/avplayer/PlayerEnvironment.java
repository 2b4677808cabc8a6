/*
 * Lazily builds one static HTTP proxy cache server, capped at 10 cached files, and hands that same
 * instance to every later caller of getProxy.
 */
package com.taobao.avplayer;

import android.content.Context;

import com.taobao.avplayer.cache.library.HttpProxyCacheServer;

public class PlayerEnvironment {
    private static HttpProxyCacheServer proxyServer;

    public static HttpProxyCacheServer getProxy(Context context) {
        context.getApplicationContext();
        if (proxyServer == null) {
            proxyServer = createProxy(context);
        }
        return proxyServer;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        // Builds from the application context, so the static server holds no reference to a
        // shorter-lived context.
        return new HttpProxyCacheServer.Builder(context.getApplicationContext()).maxCacheFilesCount(10).build();
    }
}
