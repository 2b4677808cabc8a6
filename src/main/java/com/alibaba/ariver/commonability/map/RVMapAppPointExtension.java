/*
 * Hooks into the app lifecycle to start and stop map preloading for each app. On start and on
 * destroy it finds a Context and checks whether the embedded map view is enabled. If it is, it
 * forwards the app, context and id to H5MapPreloadManager. App creation is only logged, and the
 * init and finalize hooks do nothing.
 */
package com.alibaba.ariver.commonability.map;

import android.content.Context;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.point.app.AppCreatePoint;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.commonability.map.app.core.H5MapPreloadManager;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.kernel.api.extension.registry.EmbedViewMetaInfo;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.Map;

public class RVMapAppPointExtension implements AppCreatePoint, AppDestroyPoint, AppStartPoint {
    private static final String TAG = "RVMapAppPointExtension";
    private static final String RV_EMBED_MAP_VIEW = "com.alibaba.ariver.commonability.map.app.RVEmbedMapView";

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onAppCreate(App app) {
        RVLogger.d(TAG, "onAppCreate: " + app.getAppId());
    }

    @Override
    public void onAppStart(App app) {
        // Prefer the app's own context. If the app has no AppContext or it yields null, fall back
        // to the process context so the enable check still has a package name to read.
        AppContext appContext = app.getAppContext();
        Context context = appContext != null ? appContext.getContext() : null;
        if (context == null) {
            context = ProcessUtils.getContext();
        }
        // Preloading is skipped entirely when disabled. onH5ApplicationCreated and
        // onH5ApplicationDestroyed are gated by the same check, so they stay paired for a given
        // app.
        if (isRVEmbedMapViewEnabled(context)) {
            String appId = app.getAppId();
            RVLogger.d(TAG, "onAppStart: " + appId);
            H5MapPreloadManager.INSTANCE.onH5ApplicationCreated(app, context, appId);
        }
    }

    @Override
    public void onAppDestroy(App app) {
        AppContext appContext = app.getAppContext();
        Context context = appContext != null ? appContext.getContext() : null;
        if (context == null) {
            context = ProcessUtils.getContext();
        }
        if (isRVEmbedMapViewEnabled(context)) {
            String appId = app.getAppId();
            RVLogger.d(TAG, "onAppDestroy: " + appId);
            H5MapPreloadManager.INSTANCE.onH5ApplicationDestroyed(app, context, appId);
        }
    }

    // Enabled when the manifest registers RVEmbedMapView for "map", or when running inside the Alipay host app.
    protected boolean isRVEmbedMapViewEnabled(Context context) {
        RVManifest projectManifest = RVInitializer.getProjectManifest();
        if (projectManifest != null) {
            Map<String, EmbedViewMetaInfo> embedViews = projectManifest.getEmbedViews();
            EmbedViewMetaInfo embedViewMetaInfo = embedViews != null ? embedViews.get("map") : null;
            // A missing "map" entry, or one naming another class, falls back to the package check.
            // For example, a manifest mapping "map" to RV_EMBED_MAP_VIEW returns true even with a
            // null context.
            if (embedViewMetaInfo == null || !RV_EMBED_MAP_VIEW.equals(embedViewMetaInfo.clazzName)) {
                return context != null && "com.eg.android.AlipayGphone".equals(context.getPackageName());
            } else {
                return true;
            }
        }
        // Without a project manifest only the host package decides, and a null context yields
        // false.
        return context != null && "com.eg.android.AlipayGphone".equals(context.getPackageName());
    }
}
