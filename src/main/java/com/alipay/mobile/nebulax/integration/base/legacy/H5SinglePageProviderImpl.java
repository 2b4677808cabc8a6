/*
 * Implements the single-page provider by delegating to RVMain. Every entry point first fills the
 * start bundle through initPageBundle, which sets session ids, a default app id and the host app
 * id. It then either launches the page or creates it synchronously or asynchronously. Created
 * pages get the bundle's "backgroundColor", if present, painted onto the render view.
 * isNotContainerApp picks the flag passed to RVMain and decides whether app resources are prepared
 * first.
 */
package com.alipay.mobile.nebulax.integration.base.legacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.integration.CreatePageCallback;
import com.alibaba.ariver.integration.RVMain;
import com.alibaba.ariver.integration.ipc.server.RVAppRecord;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.content.ResourceUtils;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.nebula.singlepage.H5SinglePageProvider;
import com.alipay.mobile.nebula.singlepage.SinglePageCallback;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulax.resource.api.ResourceConst;

import java.lang.reflect.Field;

public class H5SinglePageProviderImpl implements H5SinglePageProvider {
    public H5SinglePageProviderImpl() {
    }

    @Override
    public void startPage(Context context, MicroApplication microApp, Bundle bundle) {
        // A null bundle is replaced with an empty one, so the generated ids and the default app id
        // still reach RVAppRecord.
        if (bundle == null) {
            bundle = new Bundle();
        }

        initPageBundle(microApp, bundle);

        String appId = BundleUtils.getString(bundle, "appId");
        // appId is read after initPageBundle, so it is the configured default when the caller
        // supplied none.
        RVMain.startPage(context, RVAppRecord.generate(appId, bundle, null), isNotContainerApp(appId));
    }

    @Override
    public void startPage(Context context, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        // The host micro application is derived from the launching context.
        MicroApplication microApp = getMicroApplication(context);
        initPageBundle(microApp, bundle);

        String appId = BundleUtils.getString(bundle, "appId");
        RVMain.startPage(context, RVAppRecord.generate(appId, bundle, null), isNotContainerApp(appId));
    }

    @Override
    public void createPageAsync(Activity activityContext, Bundle startParams, Bundle appInfoModel, final SinglePageCallback callback) {
        if (startParams == null) {
            startParams = new Bundle();
        }

        // No micro application is passed here, so "microApplicationAppId" is not written for
        // created pages.
        initPageBundle(null, startParams);

        final String appId = BundleUtils.getString(startParams, "appId");
        H5Log.d("H5SinglePageProviderImp", "[createPageAsync] appId: " + appId);
        final Bundle finalStartParams = startParams;
        RVMain.createPage(activityContext, appId, isNotContainerApp(appId),
                startParams, appInfoModel, new CreatePageCallback() {
                    @Override
                    public void onPageCreate(Page page) {
                        // With a null callback, the background color is not applied either.
                        if (callback != null) {
                            applyBackgroundColor(page, finalStartParams);
                            callback.onPageCreate(page);
                        }
                    }
                });
    }

    @Override
    public Page createPage(Activity activityContext, Bundle startParams, Bundle appInfoModel) {
        if (startParams == null) {
            startParams = new Bundle();
        }

        initPageBundle(null, startParams);

        String appId = BundleUtils.getString(startParams, "appId");
        H5Log.d("H5SinglePageProviderImp", "[createPage] appId: " + appId);
        boolean notContainer = isNotContainerApp(appId);
        // Resources are prepared only for non-container apps, before the synchronous creation that
        // needs them.
        if (notContainer) {
            prepareAppResource(appId);
        }
        Page page = RVMain.createPageSync(activityContext, appId, notContainer, startParams, appInfoModel);
        BundleUtils.getInt(startParams, "backgroundColor");

        applyBackgroundColor(page, startParams);

        return page;
    }

    private static void prepareAppResource(String appId) {
        H5Log.d("H5SinglePageProviderImp", "updateAppAsync: " + appId);
        ResourceUtils.prepare(appId, null, null);
    }

    /**
     * Only BaseActivity and BaseFragmentActivity contexts yield an application; a null or other
     * context gives null. For the tiny bootloader wrapper, the inner application is read from its
     * private "tinyApplication" field. If reflection fails, the wrapper itself is used.
     */
    private static MicroApplication getMicroApplication(Context context) {
        MicroApplication microApp = null;

        ActivityApplication activityApplication = null;

        if (context != null) {
            if (context instanceof BaseActivity) {
                activityApplication = ((BaseActivity)context).getActivityApplication();
            } else if (context instanceof BaseFragmentActivity) {
                activityApplication = ((BaseFragmentActivity)context).getActivityApplication();
            }

            if (activityApplication != null) {
                String activityApplicationName = activityApplication.getClass().getName();
                if ("com.alipay.tinybootloader.TinyBootloadApplication".equals(activityApplicationName)) {
                    try {
                        Field field = activityApplication.getClass().getDeclaredField("tinyApplication");
                        field.setAccessible(true);
                        microApp = (MicroApplication)field.get(activityApplication);
                    } catch (Throwable e) {
                        H5Log.e("H5SinglePageProviderImp", "getMicroApplication error", e);
                        microApp = activityApplication;
                    }
                } else {
                    microApp = activityApplication;
                }
            }
        }

        return microApp;
    }

    /**
     * Mutates the bundle in place. The salt is the bundle's hashCode concatenated with the current
     * milliseconds, so hash 42 at time 1000 gives "421000". "startAppSessionId" is overwritten on
     * every call. An existing "sessionId" key is kept. Otherwise the id is built as "session_" +
     * appId + "_" + salt, for example "session_X_421000".
     */
    private static void initPageBundle(MicroApplication microApp, Bundle bundle) {
        if (bundle != null) {
            String appId = BundleUtils.getString(bundle, "appId");

            String sessionSalt = "" + bundle.hashCode() + System.currentTimeMillis();
            bundle.putString("startAppSessionId", sessionSalt);
            if (microApp != null) {
                bundle.putString("microApplicationAppId", microApp.getAppId());
            }

            // An empty app id is replaced with the config value "h5_createPageDefaultAppId", or
            // "20000099" when that value is absent. This runs before the session id is built, so
            // the session id embeds the resolved id.
            if (TextUtils.isEmpty(appId)) {
                appId = ((RVConfigService) RVProxy.get(RVConfigService.class)).getConfigWithProcessCache("h5_createPageDefaultAppId", "20000099");
                bundle.putString("appId", appId);
            }

            if (!BundleUtils.contains(bundle, "sessionId")) {
                String sessionId = "session_" + appId + "_" + sessionSalt;
                RVLogger.d("H5SinglePageProviderImp", "single page init sessionId " + sessionId);
                bundle.putString("sessionId", sessionId);
            }
        }

    }

    static void applyBackgroundColor(Page page, Bundle bundle) {
        // Each link must be present: the page, the "backgroundColor" key, the render and its view.
        // If any is missing, nothing changes.
        if (page != null && BundleUtils.contains(bundle, "backgroundColor")) {
            int background = BundleUtils.getInt(bundle, "backgroundColor");
            Render render = page.getRender();
            if (render != null) {
                View pageView = render.getView();
                if (pageView != null) {
                    pageView.setBackgroundColor(background);
                }
            }
        }

    }

    private static boolean isNotContainerApp(String appId) {
        // False for the three listed ids and for any id in ResourceConst.containerAppSet, and true
        // for every other id.
        return !"10000007".equals(appId) && !"20000056".equals(appId) && !"20000992".equals(appId) && !ResourceConst.containerAppSet.contains(appId);
    }
}
