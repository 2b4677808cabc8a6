/*
 * Forwards a named event with a string parameter to WindVane's JavaScript side. One method sends
 * it into a given web view and the other goes through the standard event center with no web view.
 * Both pass their arguments on unchanged without checking them. Each first lets a static hook take
 * over when it supports that method's key.
 */
package com.galvemex.android.h5container.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.webview.IWVWebView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalveMexH5EventDispatcher {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final GalveMexH5EventDispatcher INSTANCE = new GalveMexH5EventDispatcher();

    private GalveMexH5EventDispatcher() {
    }

    @JvmStatic
    public static final void postNotification2Js(@Nullable IWVWebView webView, @Nullable String eventName, @Nullable String param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{webView, eventName, param});
            return;
        }
        WVCallBackContext.f(webView, eventName, param);
    }

    @JvmStatic
    public static final void postNotificationToJS(@Nullable String eventName, @Nullable String param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{eventName, param});
            return;
        }
        WVStandardEventCenter.a(eventName, param);
    }
}
