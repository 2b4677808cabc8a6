package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;

import com.alipay.android.msp.ui.webview.jsbridge.H5Event;

/**
 * A plugin of the cashier's web view. onPrepare names the actions it takes; for an event of those
 * actions intercept is asked first, then handleEvent (H5PluginManager); true means done.
 */
public interface H5Plugin {

    void onPrepare(H5PluginFilter filter);

    boolean intercept(Context context, H5Event event);

    boolean handleEvent(Context context, H5Event event);

    void onRelease();
}
