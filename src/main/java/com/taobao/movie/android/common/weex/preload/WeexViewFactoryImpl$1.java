/*
 * Connects the Weex render callbacks for one WeexView to the caller's RenderListener and to the
 * factory's cache. A successful render passes the view to the listener and then gives it to the
 * factory to cache under its context. A refresh only notifies the listener. An exception reports
 * the error code and destroys the view, and this listener never caches it.
 */
package com.taobao.movie.android.common.weex.preload;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

/**
 * 渲染回调：成功时通知监听并缓存 view，异常时销毁 view。
 */
class WeexViewFactoryImpl$1 implements IWXRenderListener {

    /**
     * All four values are fixed when the callback is built in renderView; context is the key under
     * which a successful view is cached.
     */
    final WeexViewFactoryImpl factory;
    final RenderListener listener;
    final WeexView view;
    final Context context;

    WeexViewFactoryImpl$1(WeexViewFactoryImpl factory, RenderListener listener, WeexView view, Context context) {
        this.factory = factory;
        this.listener = listener;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (listener != null) {
            listener.onRenderSuccess(view);
        }
        // Caching runs after the listener call, so the listener gets the view before any older
        // cached view with the same url on that page is destroyed.
        factory.cacheView(context, view);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A refresh reports success through the same listener method but does not call cacheView
        // again.
        if (listener != null) {
            listener.onRenderSuccess(view);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (listener != null) {
            listener.onRenderFailed(errCode);
        }
        // The listener receives only the error code, not the view, so the view is released here.
        view.destroy();
    }
}
