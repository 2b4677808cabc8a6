// Stand-in for the UI-toolkit common-dispatcher library's calls into a UI-toolkit page (com.alibaba.movieshow.commondispatcher): no script side runs, so each call reports failure on the main looper.
package com.alibaba.movieshow.commondispatcher;

import android.os.Handler;
import android.os.Looper;

public final class FlutterMethodInvoker {
    public static final FlutterMethodInvoker INSTANCE = new FlutterMethodInvoker();

    private final Handler main = new Handler(Looper.getMainLooper());

    private FlutterMethodInvoker() {
    }

    private void fail(final OnInvokeMethodListener listener, final String message) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(message);
            }
        });
    }

    public void takeScreenshot(BaseFlutterPageType pageType, float density, OnInvokeMethodListener listener) {
        fail(listener, "no flutter page for " + pageType);
    }

    public void scrollTo(BaseFlutterPageType pageType, double targetX, OnInvokeMethodListener listener) {
        fail(listener, "no flutter page for " + pageType);
    }
}
