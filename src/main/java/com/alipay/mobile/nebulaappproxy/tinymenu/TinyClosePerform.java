/*
 * Decides whether closing a tiny app page should first be offered to the render side, and if so,
 * runs that close in steps. performClose checks eligibility with enablePromotionClose, which reads
 * an app config flag, a switch config with three limits and stored display counts. If eligible, it
 * sends a "promotionClose" message to the render on an IO thread with a CloseHandler callback and
 * logs an exposure. The app's session ends on the main thread through performCloseInner, either
 * when the callback does not prevent it or when a second close comes within 500 ms. The shared
 * mCloseHandler links these steps, and performCloseInner clears it.
 */
package com.alipay.mobile.nebulaappproxy.tinymenu;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.model.SendToRenderCallback;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.TaConfigProvider;
import com.alipay.mobile.nebula.util.H5IpcStorageUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.wallet.H5WalletWrapper;
import com.alipay.mobile.nebulaappproxy.utils.TinyAppLoggerUtils;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;

public class TinyClosePerform {
    private static final String TAG = "TinyClosePerform";
    Page mPage;
    /**
     * Volatile because it is set on the caller's thread and cleared in a main-thread runnable,
     * while performClose reads it to detect a quick second close.
     */
    volatile CloseHandler mCloseHandler;

    public TinyClosePerform(Page page) {
        mPage = page;
    }

    public boolean performClose() {
        if (mPage != null) {
            final App app = mPage.getApp();
            if (app != null && app.isTinyApp() && enablePromotionClose(mPage)) {
                CloseHandler closeHandler = mCloseHandler;
                // A second close within 500 ms of the pending handler's creation skips the render
                // round trip and exits right away. For example, taps at 1000 ms and 1300 ms give
                // 300 < 500. This branch then falls through to return false.
                if (closeHandler != null && System.currentTimeMillis() - closeHandler.closeTime < 500) {
                    RVLogger.d(TAG, "exitSession two fast closeClick exit");
                    performCloseInner(app, mPage, 0);
                } else {
                    // Each attempt replaces the previous handler, so the 500 ms window is always
                    // measured from the latest attempt.
                    final CloseHandler handler = new CloseHandler(app, mPage);
                    mCloseHandler = handler;
                    ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                        @Override
                        public void run() {
                            RVLogger.d(TAG, "exitSession send close msg");
                            EngineUtils.sendToRender(mPage.getRender(), "promotionClose", null, handler);

                            AppContext appContext = app.getAppContext();
                            if (appContext != null) {
                                Context context = appContext.getContext();
                                String appId = app.getAppId();
                                exposeSendClose(context, appId);
                            }
                        }
                    });
                    // True means the close was intercepted here, and the exit now depends on the
                    // render callback or a quick second close.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Posts to the main thread after delays milliseconds and sends exitSession only if the app has
     * not already exited. mCloseHandler is cleared either way, so the next close starts a new
     * attempt.
     */
    private void performCloseInner(final App app, final Page page, long delays) {
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (app != null && !app.isExited()) {
                    RVLogger.d(TAG, "exitSession performClose delays = " + delays);
                    if (page instanceof NebulaPage) {
                        ((NebulaPage) page).sendEvent("exitSession", null);
                    }
                }
                mCloseHandler = null;
            }
        }, delays);
    }

    /**
     * Records the exposure only when both a context and a non-empty appId are present.
     */
    final void exposeSendClose(Context ctx, String appId) {
        if (ctx != null & !TextUtils.isEmpty(appId)) {
            TinyAppLoggerUtils.markSpmExpose(ctx, "a192.b9515.c38019.d76750", "appId", appId);
        }
    }

    /**
     * Callback for one close attempt, holding the app and page it was created for and when it was
     * created.
     */
    class CloseHandler implements SendToRenderCallback {

        public App app;
        public Page page;
        public long closeTime = System.currentTimeMillis();

        public CloseHandler(App app, Page page) {
            this.app = app;
            this.page = page;
        }

        @Override
        public void onCallBack(JSONObject data) {
            boolean prevent = JSONUtils.getBoolean(data, "prevent", false);
            boolean prevented = JSONUtils.getBoolean(data, "prevented", false);
            // Either flag set to true stops the exit, and missing keys count as false, so a reply
            // without them closes the app.
            boolean result = prevent | prevented;

            RVLogger.d(TAG, "close event prevent " + result);

            if (!result) {
                performCloseInner(app, page, 0);
            }
        }
    }

    private boolean enablePromotionClose(Page page) {
        try {
            String appId = page.getApp().getAppId();
            if (TextUtils.isEmpty(appId)) {
                RVLogger.d(TAG, "promotion enable false by appId null");
                return false;
            }

            // APPX控制
            TaConfigProvider configProvider = H5Utils.getProvider(TaConfigProvider.class.getName());
            String appConfig = configProvider.getTinyAppConfig(appId, "miniAppCloseIntercept");
            RVLogger.d(TAG, "appx config = " + appConfig);
            JSONObject appConfigJson = JSONUtils.parseObject(appConfig);
            int appPromotionClose = JSONUtils.getInt(appConfigJson, "appXPromotionModalClose");
            // Any value other than 1 disables the feature, unless the debug config equals "no"
            // ignoring case, which bypasses this check.
            if (appPromotionClose != 1) {
                String debugflag = H5WalletWrapper.getConfigWithProcessCache("h5_promotionCloseConfigDebug");
                RVLogger.d(TAG, "promotion enable false by appx config debugflag = " + debugflag);
                if (!"no".equalsIgnoreCase(debugflag)) {
                    return false;
                }
            }

            // 开关配置控制
            String configStr = H5WalletWrapper.getConfigWithProcessCache("h5_promotionCloseConfig");
            JSONObject config = JSONUtils.parseObject(configStr);
            int appLimit = 0, totalLimit = 0, todayLimit = 0;
            if (config != null) {
                appLimit = JSONUtils.getInt(config, "app");
                totalLimit = JSONUtils.getInt(config, "total");
                todayLimit = JSONUtils.getInt(config, "today");
            }

            // All three limits must be present and non-zero, or the feature stays off.
            if (config == null || appLimit == 0 || totalLimit == 0 || todayLimit == 0) {
                RVLogger.d(TAG, "promotion enable false by config null or 0");
                return false;
            }

            // 频控控制：当前小程序、所有小程序、当天的展示次数
            String json = H5IpcStorageUtil.getStringConfig("currentPromotionCloseTips", null);
            RVLogger.d(TAG, "promotion close map = " + json);
            JSONObject object = JSONUtils.parseObject(json);

            int final_app = 0, final_total = 0, final_today = 0;
            if (object != null) {
                // Stored counts are kept per appId, plus shared "total" and "today" entries.
                final_app = JSONUtils.getInt(object, appId);
                final_total = JSONUtils.getInt(object, "total");
                final_today = JSONUtils.getInt(object, "today");

                long latest = JSONUtils.getLong(object, "latest_tip_date", 0);
                // The daily count resets to 0 when the last tip was not shown today.
                if (!DateUtils.isToday(latest)) {
                    final_today = 0;
                }
            }
            // The comparison is strict, so a count equal to its limit still passes. With an app
            // limit of 3, a count of 3 is allowed and a count of 4 is not.
            if (final_app > appLimit) {
                RVLogger.d(TAG, "promotion enable false by app");
                return false;
            }
            if (final_total > totalLimit) {
                RVLogger.d(TAG, "promotion enable false by total");
                return false;
            }
            if (final_today > todayLimit) {
                RVLogger.d(TAG, "promotion enable false by today");
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any exception, such as a missing provider or a page without an app, falls through to
            // false.
            RVLogger.e(TAG, "enablePromotionClose exception", e);
        }
        return false;
    }
}
