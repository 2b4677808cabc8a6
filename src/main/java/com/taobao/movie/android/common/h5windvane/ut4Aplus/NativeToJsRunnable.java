/*
 * Runnable that builds a JavaScript call from a method name and string parameters and evaluates it
 * in the given web view, ignoring any result. Failures while building or evaluating are logged
 * instead of thrown, so run never propagates an exception.
 */
package com.taobao.movie.android.common.h5windvane.ut4Aplus;

import android.annotation.TargetApi;
import android.os.Build;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.ut.IWebView;

import unnamed.LogUtils5;

public class NativeToJsRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final String methodName;
    final String[] params;
    final IWebView webView;

    NativeToJsRunnable(String methodName, String[] params, IWebView webView) {
        this.methodName = methodName;
        this.params = params;
        this.webView = webView;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void run() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Declared outside the try so the error log can include the script, which stays null if
        // building it failed.
        String script = null;
        try {
            script = UT4AplusJsBridge.buildScript(this.methodName, this.params);
            LogUtils5.logDebug("js:", script);
            // A null callback means the script's return value is discarded.
            this.webView.evaluateJavascript(script, null);
        } catch (Throwable th) {
            LogUtils5.logError(null, th, "native to js", script);
        }
    }
}
