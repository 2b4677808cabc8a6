/*
 * Defers optional UC WebView pre-initialization. scheduleWebViewInit posts a task to the main
 * looper that reads the webviewinitconfig remote config 2500 ms later. Only when that config sets
 * isPreInit does it give the application context to both H5 container globals and then start
 * UcServiceSetup.init on a new thread.
 */
package com.taobao.movie.android.app.home.util;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.h5container.api.H5Global;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulauc.impl.UcServiceSetup;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.orangemodel.WebViewPreInitOrangeModel;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.util.LogUtil;

public class WebViewInitUtil {
    public static void scheduleWebViewInit() {
        // Posting to the main looper makes the config read and context setup run on the UI thread,
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                try {
                    WebViewPreInitOrangeModel webInit = ConfigUtil.getConfigObject(WebViewPreInitOrangeModel.class, "webviewinitconfig");
                    // A missing config (null) or isPreInit false skips pre-initialization
                    // entirely.
                    if (webInit != null && webInit.isPreInit) {
                        // Both contexts are set before the init thread starts, so
                        // UcServiceSetup.init runs after them.
                        H5Environment.setContext(MovieBaseApplication.getInstance().getApplicationContext());
                        H5Global.setContext(MovieBaseApplication.getInstance().getApplicationContext());

                        // The surrounding try covers only the main-thread part, so exceptions
                        // thrown inside this thread are not logged here.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //init UC WebView
                                UcServiceSetup.init();
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    LogUtil.error("WebViewInitUtil", e);
                }
            }
        }, 2500);
    }
}
