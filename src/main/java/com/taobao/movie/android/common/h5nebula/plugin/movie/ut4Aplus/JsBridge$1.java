/*
 * Runnable that holds a method name, its string arguments and a web view. When run, it builds a
 * script from them with KrakenBundleChannel.buildScript, logs it and evaluates it in that view.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie.ut4Aplus;

import android.annotation.TargetApi;

import com.alibaba.ut.IWebView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.LogUtil;

public final class JsBridge$1 implements Runnable {
    private static transient IpChange $ipChange;
    final String methodName;
    final String[] params;
    final IWebView webView;

    JsBridge$1(String str, String[] strArr, IWebView iWebView) {
        this.methodName = str;
        this.params = strArr;
        this.webView = iWebView;
    }

    @Override // java.lang.Runnable
    @TargetApi(19)
    public void run() {
        IpChange ipChange = $ipChange;
        // Declared before the try so the catch can log whatever script was built. It is still null
        // when buildScript itself throws.
        String str = null;
        if (AndroidInstantRuntime.support(ipChange, "1422366628")) {
            ipChange.ipc$dispatch("1422366628", new Object[]{this});
            return;
        }
        try {
            str = KrakenBundleChannel.buildScript(this.methodName, this.params);
            LogUtil.debug("js:", str);
            // The callback is null, so any result of the script is dropped.
            this.webView.evaluateJavascript(str, null);
        } catch (Throwable th) {
            LogUtil.error(null, th, "native to js", str);
        }
    }
}
