/*
 * Attaches to a Nebula page so that its web view gets a JavaScript bridge named "UT4Aplus" and its
 * script is told when the user goes back. setNode stores a weak reference to the page, and both
 * other callbacks read the page through it. shouldLoad registers a new JsBridge on the page's web
 * view under that name. interceptBackEvent runs Aplus4UT.onPageHide() in the page and logs the
 * returned string, but it never consumes the back event. Both return early, with null or false,
 * before setNode has run or after the page has been collected.
 */
package com.taobao.movie.android.common.h5nebula.extensions;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.ariver.engine.api.bridge.model.GoBackCallback;
import com.alibaba.ariver.engine.api.point.PageBackInterceptPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.ut.IWebView;
import com.alibaba.ut.comm.JsBridge;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.util.AppLogger;

import java.lang.ref.WeakReference;

import unnamed.TraceLog;

public class Ut4AplusExtension implements PageBackInterceptPoint, NodeAware<NebulaPage>, ShouldLoadUrlPoint {
    private static transient IpChange $ipChange;
    /**
     * Stays null until setNode is called, and its referent can be cleared at any time, so every
     * reader checks both.
     */
    private WeakReference<NebulaPage> pageRef;

    @Override
    public Class<NebulaPage> getNodeType() {
        IpChange ipChange = $ipChange;
        // Binds this extension to NebulaPage nodes, which matches the type that setNode receives.
        return AndroidInstantRuntime.support(ipChange, "362953881") ? (Class) ipChange.ipc$dispatch("362953881", new Object[]{this}) : NebulaPage.class;
    }

    @Override
    public boolean interceptBackEvent(GoBackCallback goBackCallback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "856035017")) {
            return ((Boolean) ipChange.ipc$dispatch("856035017", new Object[]{this, goBackCallback})).booleanValue();
        }
        WeakReference<NebulaPage> weakReference = this.pageRef;
        // Before setNode there is no page, so the back event is left to proceed.
        if (weakReference == null) {
            return false;
        }
        NebulaPage nebulaPage = weakReference.get();
        if (nebulaPage != null && nebulaPage.getWebView() != null) {
            // The script's result string reaches the callback below, which only writes it to the
            // debug log.
            nebulaPage.getWebView().evaluateJavascript("javascript:Aplus4UT.onPageHide()", new ValueCallback<String>() {
                private static transient IpChange $ipChange;

                @Override
                public void onReceiveValue(String str) {
                    IpChange ipChange2 = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "1620710006")) {
                        ipChange2.ipc$dispatch("1620710006", new Object[]{this, str});
                        return;
                    }
                    AppLogger.debug("Ut4AplusPlugin", str);
                }
            });
            // Every path returns false, so the page still navigates back; the script call only
            // notifies the page.
            return false;
        }
        return false;
    }

    @Override
    public void setNode(WeakReference<NebulaPage> weakReference) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2097827484")) {
            ipChange.ipc$dispatch("-2097827484", new Object[]{this, weakReference});
            return;
        }
        this.pageRef = weakReference;
    }

    @Override
    @Nullable
    public ShouldLoadUrlPoint.LoadResult shouldLoad(JSONObject jSONObject, String str, ShouldLoadUrlPoint.LoadType loadType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1054394274")) {
            return (ShouldLoadUrlPoint.LoadResult) ipChange.ipc$dispatch("-1054394274", new Object[]{this, jSONObject, str, loadType});
        }
        WeakReference<NebulaPage> weakReference = this.pageRef;
        // Without a stored page there is no web view to bridge, so nothing is registered.
        if (weakReference == null) {
            return null;
        }
        NebulaPage nebulaPage = weakReference.get();
        if (nebulaPage != null) {
            View view = nebulaPage.getWebView().getView();
            TraceLog.log(null, "[addJavascriptInterface]");
            // The type checks run in order: platform WebView, then UC WebView, then IWebView. A
            // view matching none of them gets no bridge, and in each case the JsBridge is built
            // around the view itself.
            if (view != null) {
                if (view instanceof WebView) {
                    TraceLog.log(null, "[addJavascriptInterface] webview");
                    ((WebView) view).addJavascriptInterface(new JsBridge(view), "UT4Aplus");
                } else if (view instanceof com.uc.webview.export.WebView) {
                    TraceLog.log(null, "[addJavascriptInterface] ucwebview");
                    view.hashCode();
                    ((com.uc.webview.export.WebView) view).addJavascriptInterface(new JsBridge(view), "UT4Aplus");
                } else if (view instanceof IWebView) {
                    TraceLog.log(null, "[addJavascriptInterface] IWebView");
                    ((IWebView) view).addJavascriptInterface(new JsBridge(view), "UT4Aplus");
                }
            }
        }
        // Every path returns null; the method is used only for its side effect of registering the
        // bridge.
        return null;
    }

    @Override
    public void onFinalized() {
        IpChange ipChange = $ipChange;
        // Apart from the dispatch check, the extension needs no setup or teardown, because its
        // only state is the weak page reference.
        if (AndroidInstantRuntime.support(ipChange, "-3381065")) {
            ipChange.ipc$dispatch("-3381065", new Object[]{this});
        }
    }

    @Override
    public void onInitialized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1111993641")) {
            ipChange.ipc$dispatch("1111993641", new Object[]{this});
        }
    }
}
