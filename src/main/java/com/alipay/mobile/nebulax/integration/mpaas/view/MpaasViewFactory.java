/*
 * Builds the views the container shows for an app: page container, title bar, tab bar and loading
 * view, with each create call wrapped in a trace section. preload builds one title bar and one web
 * page container ahead of time and parks them in the two cache fields. The first matching create
 * call takes the cached instance and clears its field, and later calls build fresh ones, so
 * preload must run first for the cache to be used. Apps whose start params set "transparent" get a
 * transparent page container and no title bar, and their create calls leave the caches untouched.
 */
package com.alipay.mobile.nebulax.integration.mpaas.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.ui.ErrorView;
import com.alibaba.ariver.app.api.ui.PageContainer;
import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.app.api.ui.fragment.IFragmentManager;
import com.alibaba.ariver.app.api.ui.loading.LoadingView;
import com.alibaba.ariver.app.api.ui.tabbar.TabBar;
import com.alibaba.ariver.app.api.ui.titlebar.TitleBar;
import com.alibaba.ariver.kernel.common.system.SystemUtils;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alipay.mobile.nebulax.integration.base.view.loading.NebulaLoadingView;
import com.alipay.mobile.nebulax.integration.base.view.tabbar.NebulaSessionTabBar;
import com.alipay.mobile.nebulax.integration.base.view.titlebar.NebulaTitleBar;
import com.alipay.mobile.nebulax.integration.base.view.webcontent.NebulaTransContent;
import com.alipay.mobile.nebulax.integration.base.view.webcontent.NebulaWebContent;

/**
 * 第三方给容器提供自定义的基础组件实现
 */
public class MpaasViewFactory implements RVViewFactory {
    private static final String TAG = "NebulaX.AriverInt:MpaasViewFactory";

    /**
     * Holds at most one title bar built by preload. It is null before preload, after a failed
     * build, when preload skipped it, or once createTitleBar has taken it.
     */
    private TitleBar cachedTitleBar = null;
    /**
     * Holds at most one NebulaWebContent built by preload. It is null until then, after a failed
     * build, or once createPageContainer has taken it.
     */
    private PageContainer cachedPageContainer = null;

    /**
     * 创建自定义titlebar, 可覆盖
     */
    protected TitleBar newTitleBarInstance(Context context) {
        // Both preload and the cache-miss path of createTitleBar call this, so an override changes
        // every title bar the factory produces.
        return new NebulaTitleBar(context);
    }

    @Override
    public void preload(Context context) {
        // When isGenie is true no title bar is built, and cachedTitleBar keeps whatever value it
        // already had.
        if (!SystemUtils.isGenie()) {
            // pre create TitleBar
            long ts = SystemClock.elapsedRealtime();
            TitleBar preTitleBar = null;
            try {
                preTitleBar = newTitleBarInstance(context);
            } catch (Throwable t) {
                RVLogger.e(TAG, "preCreateTitleBar exception", t);
            }
            // A failed build stores null, so createTitleBar later falls back to building a new
            // title bar instead of failing.
            cachedTitleBar = preTitleBar;
            RVLogger.d(TAG, "preCreateTitleBar cost " + (SystemClock.elapsedRealtime() - ts));
        }

        // pre create PageContainer
        long ts = SystemClock.elapsedRealtime();
        PageContainer preContainer = null;
        try {
            // The page container is pre-built whether or not isGenie is true.
            preContainer = new NebulaWebContent(context);
        } catch (Throwable t) {
            RVLogger.e(TAG, "preCreateNebulaWebContent exception", t);
        }
        cachedPageContainer = preContainer;
        RVLogger.d(TAG, "preCreateNebulaWebContent cost " + (SystemClock.elapsedRealtime() - ts));
    }

    @Override
    public PageContainer createPageContainer(Context context, App app, ViewGroup parentView) {
        try {
            RVTraceUtils.traceBeginSection("NXMpaasViewFactory_createPageContainer");
            // The cached container is not consumed here and stays available for the next app that
            // is not transparent.
            if (isTransparent(app)) {
                return new NebulaTransContent(context);
            }
            if (cachedPageContainer != null) {
                // create from pre create instance
                PageContainer preCreatedPageContainer = cachedPageContainer;
                // Clearing the field hands the pre-built instance to only one caller. It is
                // returned as built, under the context preload received, and a second call gets a
                // new NebulaWebContent.
                cachedPageContainer = null;
                RVLogger.d(TAG, "createPageContainer got preCreatedPageContainer: " + preCreatedPageContainer);
                return preCreatedPageContainer;
            }
            return new NebulaWebContent(context);
        } finally {
            RVTraceUtils.traceEndSection("NXMpaasViewFactory_createPageContainer");
        }
    }

    @Override
    public TabBar createTabBar(Context context, App app, IFragmentManager fragmentManager, ViewGroup parentView) {
        try {
            RVTraceUtils.traceBeginSection("NXMpaasViewFactory_createTabBar");
            // The context is cast to Activity, so a non-Activity context throws ClassCastException
            // here.
            return new NebulaSessionTabBar(app, (Activity) context, fragmentManager, parentView);
        } finally {
            RVTraceUtils.traceEndSection("NXMpaasViewFactory_createTabBar");
        }
    }

    @Override
    public ErrorView createErrorView(Context context) {
        return null;
    }

    @Override
    public TitleBar createTitleBar(Context context, App app) {
        try {
            RVTraceUtils.traceBeginSection("NXMpaasViewFactory_createTitleBar");
            // A transparent app gets no title bar, and the cached one is kept for a later app.
            if (isTransparent(app)) {
                return null;
            }
            TitleBar preCreatedT = cachedTitleBar;
            if (preCreatedT == null) {
                return newTitleBarInstance(context);
            }
            RVLogger.d(TAG, "createTitleBar hit titlebar cache!");
            // The cache is cleared so the same title bar is never returned twice.
            cachedTitleBar = null;
            return preCreatedT;
        } finally {
            RVTraceUtils.traceEndSection("NXMpaasViewFactory_createTitleBar");
        }
    }

    @Override
    public LoadingView createLoadingView(Context context, Page page) {
        try {
            RVTraceUtils.traceBeginSection("NXMpaasViewFactory_createLoadingView");
            // Like createTabBar, this requires the context to be an Activity.
            return new NebulaLoadingView((Activity) context, page);
        } finally {
            RVTraceUtils.traceEndSection("NXMpaasViewFactory_createLoadingView");
        }
    }

    private static boolean isTransparent(App app) {
        // The flag is read from the app's start params and defaults to false when the key is
        // absent.
        return BundleUtils.getBoolean(app.getStartParams(), "transparent", false);
    }
}
