/*
 * Loading screen used when no entry info is available. showLoading posts to the main thread to
 * build a loading view, taken from a registered provider or from the default H5LoadingView. That
 * view is placed full-size over fragment_container, with a white background unless the app starts
 * transparent. exit posts its removal, and loadingStatus moves from WAITING to LOADING, ERROR or
 * EXIT. A back press while loading or in error exits the app. parentView is looked up once in the
 * constructor, so the activity's layout must already hold fragment_container at that point.
 */
package com.alipay.mobile.nebulax.inside.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.app.api.ui.loading.SplashView;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5LoadingView;
import com.alipay.mobile.nebula.provider.H5LoadingViewProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5StatusBarUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.integration.base.view.splash.BaseSplashView;
import com.alipay.mobile.nebulax.integration.mpaas.R;

import java.util.Map;

public class InsideEmbedSplashViewWithoutEntryInfo extends BaseSplashView {
    private static final String TAG = "NebulaX.AriverInt:SplashViewNoEntry";

    private App app;
    Activity activity;
    View loadingView;
    H5LoadingViewProvider h5LoadingViewProvider;
    ViewGroup parentView;
    private Status loadingStatus = Status.WAITING;


    public InsideEmbedSplashViewWithoutEntryInfo(Activity activity, App app) {
        super(app);
        this.activity = activity;
        this.app = app;

        parentView = (ViewGroup) activity.findViewById(R.id.fragment_container);
    }

    /**
     * This runs on the main thread via showLoading and shares loadingView and
     * h5LoadingViewProvider with the exit cleanup.
     */
    final synchronized void showLoadingView(){
        Bundle params = app.getStartParams();
        h5LoadingViewProvider = H5Utils.getProvider(H5LoadingViewProvider.class.getName());
        if(h5LoadingViewProvider != null){
            H5Log.d(TAG, "got H5LoadingViewProvider: "+h5LoadingViewProvider);
            loadingView = h5LoadingViewProvider.getContentView(activity, params);
        }
        // The default H5LoadingView is used both when no provider is registered and when the
        // provider returns no view. It also replaces h5LoadingViewProvider, so stopLoading later
        // goes to the matching provider.
        if(loadingView == null){
            H5Log.d(TAG, "loadingView == null, use nebula LoadingView");
            h5LoadingViewProvider = new H5LoadingView();
            loadingView = h5LoadingViewProvider.getContentView(activity, params);
        }

        // Top padding equal to the status bar height keeps the loading content below it, but only
        // when status bar support is both available and enabled by config.
        if(loadingView != null && H5StatusBarUtils.isSupport() && H5StatusBarUtils.isConfigSupport()){
            loadingView.setPadding(0, H5StatusBarUtils.getStatusBarHeight(activity), 0 ,0);
        }


        addWhiteBg();
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parentView.addView(loadingView, rl);
    }

    private void addWhiteBg() {
        // A transparent start param leaves the parent's background untouched.
        boolean isTransparent = BundleUtils.getBoolean(app.getStartParams(), "transparent", false);
        if (!isTransparent && parentView != null) {
            parentView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * This is true only when a loading page manager exists and the config either cannot be parsed
     * into a non-empty object or has a framework value other than "no". Examples: {} gives true;
     * {"framework":"NO"} gives false, because the check ignores case.
     */
    private boolean getFrameworkLoadingViewConfig() {
        boolean ret = false;
        if (LauncherApplicationAgent.getInstance().getMicroApplicationContext().getLoadingPageManager() != null) {
            String flag = H5Environment.getConfigWithProcessCache("h5_enableNebulaAppLoadingView");
            JSONObject configJson = H5Utils.parseObject(flag);
            if (configJson == null || configJson.isEmpty()) {
                ret = true;
            } else {
                String frameworkConfig = H5Utils.getString(configJson, "framework");
                ret = !"no".equalsIgnoreCase(frameworkConfig);
            }
        }
        return ret;
    }

    @Override
    public void update(EntryInfo info) {
    }

    @Override
    public void showLoading(EntryInfo info) {
        super.showLoading(info);
        // The view is built on the main thread, but the status is set to LOADING right away. So
        // getStatus can report LOADING before the view exists.
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                showLoadingView();
            }
        });
        loadingStatus = SplashView.Status.LOADING;
    }

    @Override
    public void showError(String errorCode, String errorMsg, @Nullable Map<String, String> params) {
        super.showError(errorCode, errorMsg, params);
        loadingStatus = SplashView.Status.ERROR;
    }

    @Override
    public void exit(final ExitListener listener) {
        // The status becomes EXIT immediately, while the view removal is only posted. The listener
        // is therefore called synchronously, possibly before the view is gone.
        super.exit(listener);
        loadingStatus = SplashView.Status.EXIT;
        H5Log.d(TAG, "hide loading view");

        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Clearing loadingView makes a second exit skip the removal.
                if (h5LoadingViewProvider != null && loadingView != null) {
                    h5LoadingViewProvider.stopLoading(activity);
                    if (parentView != null) {
                        parentView.removeView(loadingView);
                    }
                    loadingView = null;
                }
            }
        });

        if (listener != null) {
            listener.onExit();
        }
    }

    @Override
    public Status getStatus() {
        return loadingStatus;
    }

    @Override
    public boolean backPressed() {
        boolean backPressed = super.backPressed();
        // The app exits only when the base class handled the back press and the status is LOADING
        // or ERROR. Example: if the status is EXIT and super returns true, this still returns
        // false.
        if (backPressed && (loadingStatus == Status.LOADING || loadingStatus == Status.ERROR)) {
            app.exit();
            return true;
        }
        return false;
    }
}
