/*
 * Sets up the PHA container at most once: a static flag lets only the first caller through. That
 * caller fills a PHAAdapter.Builder with the app's handlers and factories, passes the builder's
 * result and a MovieConfigProvider to PHASDK.e, and hands three bridge names with their plugin
 * classes to WVPluginManager.d. The anonymous factories do nothing here; they run later, when PHA
 * asks for web views, prerendered views, prefetch handlers, data source providers or progress
 * bars. Any Throwable thrown inside the setup block is printed and swallowed.
 */
package com.alibaba.pictures.pha;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.CommonUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.pha.assets.MovieAssetsHandler;
import com.alibaba.pictures.pha.config.MovieConfigProvider;
import com.alibaba.pictures.pha.devTools.MovieRVLogger;
import com.alibaba.pictures.pha.devTools.WVDevTools;
import com.alibaba.pictures.pha.handler.MovieBroadcastHandler;
import com.alibaba.pictures.pha.handler.MovieDowngradeHandler;
import com.alibaba.pictures.pha.handler.PreRenderManager;
import com.alibaba.pictures.pha.jsbridge.MovieAPIHandler;
import com.alibaba.pictures.pha.jsbridge.MoviePHAJSBridge;
import com.alibaba.pictures.pha.logger.MovieLogHandler;
import com.alibaba.pictures.pha.monitor.MovieMonitorHandler;
import com.alibaba.pictures.pha.monitor.MovieUserTrack;
import com.alibaba.pictures.pha.network.MovieNetworkHandler;
import com.alibaba.pictures.pha.prefetch.MovieTriverMtopPrefetchProxy;
import com.alibaba.pictures.pha.prefetch.mtop.MtopPrefetchHandler;
import com.alibaba.pictures.pha.storage.MovieStorageHandler;
import com.alibaba.pictures.pha.view.MovieDataSourceProvider;
import com.alibaba.pictures.pha.webview.MoviePHAWebView;
import com.alibaba.pictures.pha.webview.PHAPopUpWebView;
import com.alibaba.pictures.pha.webview.PHAWVUCWebView;
import com.taobao.pha.core.PHAAdapter;
import com.taobao.pha.core.PHASDK;
import com.taobao.pha.core.controller.AppController;
import com.taobao.pha.core.export.IProgressBar;
import com.taobao.pha.core.export.IProgressBarFactory;
import com.taobao.pha.core.model.PageModel;
import com.taobao.pha.core.mtop.IDataPrefetchHandler;
import com.taobao.pha.core.mtop.IDataPrefetchProxy;
import com.taobao.pha.core.phacontainer.IDataPrefetchFactory;
import com.taobao.pha.core.ui.view.IPageView;
import com.taobao.pha.core.ui.view.IPageViewFactory;
import com.taobao.pha.core.ui.view.IPreRenderWebViewHandler;
import com.taobao.pha.core.ui.view.IWebView;
import com.taobao.pha.core.ui.view.IWebViewFactory;
import com.taobao.pha.core.utils.DataSourceProvider;
import com.taobao.pha.core.utils.IDataSourceProviderFactory;
import com.galvemex.android.h5container.config.GalveMexGlobalConfig;
import com.galvemex.android.h5container.widget.H5Progress;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * PHA 相关的初始化控制
 */
public class PHAInitializer {

    /**
     * Flipped from false to true by the first caller that wins compareAndSet and never reset, so
     * every later call returns early, even if setup inside the try threw.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(Application application, HashMap<String, Object> initConfig) {
        // Runs before the flag check, so it happens on every call, not only the first.
        CommonUtils.a(application);

        String process = application.getPackageName();

        // Fast path that skips the compareAndSet once the flag is already set.
        if (initialized.get()) {
            return;
        }

        // Only one thread can win this; a concurrent caller that loses falls through and returns
        // without waiting for the winner's setup to finish.
        if (initialized.compareAndSet(false, true)) {
            try {
                if (PHASDK.d()) {
                    // to declare that has been successfully initialized by other caller
                    return;
                }

                // The headers pair a fixed app group with the app tag and user-agent extra read
                // from GalveMexGlobalConfig.
                HashMap<String, String> customHeaders = new HashMap<>();
                customHeaders.put("appGroup", "AliApp");
                customHeaders.put("appName", GalveMexGlobalConfig.getAppTag());
                customHeaders.put("externalUserAgent", GalveMexGlobalConfig.getUaExtra());

                PHAAdapter.Builder builder = new PHAAdapter.Builder();

                builder.l(customHeaders);
                builder.b(new MovieAssetsHandler());

                builder.r(
                    new IWebViewFactory() {
                        @Override
                        public IWebView createWebView(
                            @NonNull Context mainContext, @Nullable String type, Map<String, Object> extra) {
                            // A "popup" type wraps a PHAPopUpWebView built with the extra map;
                            // every other type, including null, gets a MoviePHAWebView built
                            // straight from the context.
                            if ("popup".equals(type)) {
                                PHAPopUpWebView phaPopUpWebView = new PHAPopUpWebView(mainContext, extra);
                                return new MoviePHAWebView(phaPopUpWebView);
                            }
                            return new MoviePHAWebView(mainContext);
                        }
                    }
                );

                // This page view factory returns null for every controller, page model and type.
                builder.m(new IPageViewFactory() {

                    @Override
                    public IPageView createPageView(
                        @NonNull AppController controller, @NonNull PageModel pageModel, @Nullable String type,
                        Map<String, Object> extra) {
                        return null;
                    }

                });

                builder.n(new IPreRenderWebViewHandler() {

                    @Override
                    public IWebView getPrerenderWebView(
                        @NonNull AppController controller, @NonNull PageModel pageModel, @Nullable String type,
                        Map<String, String> extra) {
                        // Stays null unless PreRenderManager yields a prerendered view for the
                        // page URL.
                        IWebView prerenderWebView = null;

                        String url = pageModel.getUrl();
                        PHAWVUCWebView phaWVUCWebView = null;
                        // A null or empty URL skips the lookup, so the method returns null.
                        if (!TextUtils.isEmpty(url)) {
                            phaWVUCWebView = PreRenderManager.getInstance().obtainPreRenderWebView(url, controller.x(), extra);
                        }

                        if (phaWVUCWebView != null) {
                            // The prerendered view's page-start, preload-start and
                            // preload-finished values are passed with the URL to controller.J().q
                            // before the view is wrapped.
                            controller.J().q(
                                phaWVUCWebView.mPageStart, phaWVUCWebView.mPreloadStartLoad,
                                phaWVUCWebView.mPreloadPageFinishedLoad, url
                            );

                            prerenderWebView = new MoviePHAWebView(phaWVUCWebView);
                        }

                        return prerenderWebView;
                    }

                });

                builder.d(new IDataPrefetchFactory() {

                    // Created on the first mtop request and then shared by every later call on
                    // this factory instance; the check is unsynchronized, and @MainThread marks
                    // that calls are expected on the main thread.
                    MtopPrefetchHandler prefetchHandler = null;

                    @MainThread
                    @Override
                    public IDataPrefetchHandler createDataPrefetchHandler(String type) {
                        // A null or empty type is treated like "mtop"; any other type gets no
                        // handler.
                        if (!TextUtils.isEmpty(type) && !("mtop".equals(type))) {
                            return null;
                        }

                        if (prefetchHandler == null) {
                            prefetchHandler = new MtopPrefetchHandler();
                        }
                        return prefetchHandler;
                    }

                    @Override
                    public IDataPrefetchProxy createDataPrefetchProxy(@NonNull AppController controller, String type) {
                        // Only "triverMtop" yields a proxy, a new one per call bound to the
                        // controller; any other type, including null, gets null.
                        if ("triverMtop".equals(type)) {
                            return new MovieTriverMtopPrefetchProxy(controller);
                        }
                        return null;
                    }
                });

                builder.i(new MovieLogHandler());

                builder.j(new MovieMonitorHandler());

                builder.p(new MovieStorageHandler());

                builder.q(new MovieUserTrack());

                builder.k(new MovieNetworkHandler());

                builder.h(new MovieAPIHandler());

                builder.c(new MovieBroadcastHandler());

                builder.g(new MovieDowngradeHandler());

                builder.e(new IDataSourceProviderFactory() {
                    @NonNull
                    @Override
                    public DataSourceProvider instantiate(
                        @NonNull Uri uri, @NonNull JSONObject dataSources, @Nullable JSONArray callbacks) {
                        return new MovieDataSourceProvider(uri, dataSources, callbacks);
                    }
                });

                builder.o(new IProgressBarFactory() {
                    @Override
                    public IProgressBar createProgressBar(@NonNull Context mainContext) {
                        // Each call builds a new H5Progress with a maximum of 100; the minimum of
                        // 0 is set only on API 26 and above, so older devices keep the widget's
                        // own minimum.
                        final H5Progress progressBar = new H5Progress(mainContext);
                        progressBar.setMax(100);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            progressBar.setMin(0);
                        }
                        // The returned wrapper exposes the same widget instance it updates, so
                        // progress set through it shows on the returned view.
                        return new IProgressBar() {
                            @Override
                            public View getProgressBar() {
                                return progressBar;
                            }

                            @Override
                            public void setProgress(int newProgress) {
                                if (newProgress == 0) {
                                    progressBar.setProgress(0);
                                }
                                progressBar.setProgress(newProgress);
                            }
                        };
                    }
                });

                builder.f(new MovieRVLogger());

                // a() is called only after every handler and factory above has been set, and its
                // result goes with a MovieConfigProvider to PHASDK.e.
                PHASDK.e(application, builder.a(), new MovieConfigProvider());

                // Both "PHAJSBridge" and "PHABridge" are passed the same MoviePHAJSBridge class,
                // so either name maps to one implementation.
                WVPluginManager.d("PHAJSBridge", MoviePHAJSBridge.class, true);
                WVPluginManager.d("PHABridge", MoviePHAJSBridge.class, true);
                WVPluginManager.d("WVDevTools", WVDevTools.class, true);

            } catch (Throwable e) {
                // The error is only printed; the flag stays true, so a later initialize call does
                // not retry the setup.
                e.printStackTrace();
            }
        }
    }
}
