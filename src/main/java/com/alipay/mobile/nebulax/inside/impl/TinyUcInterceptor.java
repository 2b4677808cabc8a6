/*
 * Hooks the app prepare flow so that, right after the UPDATE step in tiny-inside mode, it can
 * offer the user a web kernel download. checkIfDownloadUCCore first asks PreloadUcCore whether a
 * download is needed. It then decides from the OS level, a needUC launch or start parameter, or a
 * configured app id list, and when it asks, it posts a dialog and returns true. The dialog either
 * moves straight to the next step or hands the saved PrepareController to PreloadUcCore, whose
 * finish dialog moves on later.
 */
package com.alipay.mobile.nebulax.inside.impl;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareController;
import com.alibaba.ariver.resource.api.prepare.PrepareException;
import com.alibaba.ariver.resource.api.prepare.PrepareStep;
import com.alibaba.ariver.resource.api.prepare.StepInterceptor;
import com.alibaba.ariver.resource.api.prepare.StepType;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.integration.mpaas.R;

/**
 * description : 小程序+ UC特殊逻辑
 */
public class TinyUcInterceptor implements StepInterceptor {

    private static final String TAG = "NebulaX.AriverRes:TinyUcInterceptor";

    /**
     * Filled by init and onGetAppInfo. mStepController is stored by after so that both dialog
     * paths can resume the flow.
     */
    private PrepareContext mPrepareContext;
    private RVAppInfoManager mAppInfoManager;
    private RVResourceManager mResourceManager;
    private AppModel mAppModel;
    private PrepareController mStepController;

    @Override
    public void init(final PrepareContext prepareContext, PrepareCallback prepareCallback) {
        this.mPrepareContext = prepareContext;
        this.mAppInfoManager = RVProxy.get(RVAppInfoManager.class);
        this.mResourceManager = RVProxy.get(RVResourceManager.class);
    }

    @Override
    public void onGetAppInfo(AppModel appModel) {
        this.mAppModel = appModel;
    }

    @Override
    public boolean before(PrepareStep step, PrepareController controller) {
        return false;
    }

    @Override
    public boolean after(PrepareStep step, PrepareController controller) {
        // Only the UPDATE step in TINY_INSIDE mode is examined; every other case returns false.
        if (step.getType() == StepType.UPDATE && InsideUtils.InsideType.TINY_INSIDE == InsideUtils.INSIDE_TYPE) {
            RVLogger.d(TAG, " after update .... ");
            mStepController = controller;
            return checkIfDownloadUCCore();
        }
        return false;
    }

    @Override
    public boolean onError(PrepareException e, PrepareController controller) {
        return false;
    }

    private boolean checkIfDownloadUCCore() {
        if (!PreloadUcCore.getInstance().needPreloadUcCore()) {
            return false;
        }
        boolean needUCCore = false;
        //4.x 系统直接询问下载uc内核
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RVLogger.d(TAG, "4.x should ask download uccore");
            needUCCore = true;
        } else {
            // The model from onGetAppInfo is replaced by a fresh lookup. If that lookup, its app
            // info or its extend infos are missing, no prompt is shown.
            mAppModel = getAppInfo();
            if (mAppModel == null
                    || mAppModel.getAppInfoModel() == null
                    || mAppModel.getExtendInfos() == null) {
                RVLogger.d(TAG, " cannot get appModel or its some info ");
                return false;
            }
            String lauch_param_str = JSONUtils.getString(mAppModel.getExtendInfos(), "launchParams", null);
            if (TextUtils.isEmpty(lauch_param_str)) {
                RVLogger.d(TAG, "appModel lauch_param jsonObject is empty " + lauch_param_str);
                // An empty value becomes "{}", so parsing yields an empty object and needUC reads
                // as null.
                lauch_param_str = "{}";
            }
            try {
                JSONObject lauchParamJson = JSON.parseObject(lauch_param_str);
                String needUC = lauchParamJson.getString("needUC");
                String startNeedUC = mPrepareContext.getStartParams().getString("needUC", "");
                // Either source saying "yes" in any letter case is enough; for example,
                // launchParams needUC "YES" with an empty start parameter qualifies.
                if ("yes".equalsIgnoreCase(needUC) || "yes".equalsIgnoreCase(startNeedUC)) {
                    RVLogger.d(TAG, "needUC should ask download uccore");
                    needUCCore = true;
                }
                if (!needUCCore) {
                    RVConfigService configService = RVProxy.get(RVConfigService.class);
                    // Fallback: an app id listed in the config array h5_need_uc_appids also
                    // requires the kernel.
                    JSONArray needUCAppIds = configService.getConfigJSONArray("h5_need_uc_appids");
                    if (needUCAppIds != null && needUCAppIds.contains(mPrepareContext.getAppId())) {
                        needUCCore = true;
                    }
                }
            } catch (Throwable throwable) {
                // Any parse or config error leaves needUCCore false, so the flow continues without
                // a prompt.
                RVLogger.e(TAG, " needUC...e = " + throwable);
            }
        }
        // The dialog is posted 100 ms later on the main looper while true is returned at once. The
        // dialog buttons are what later call moveToNext.
        if (needUCCore) {
            //延迟100ms在主线程弹出下载询问框
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    askDownloadUCCore();
                }
            }, 100);
            return true;
        }
        return false;
    }

    private AppModel getAppInfo() {
        // Prefers the model of the installed version; with no installed version it queries by app
        // id alone.
        String installedAppVersion = mResourceManager.getInstalledAppVersion(mPrepareContext.getAppId());
        if (TextUtils.isEmpty(installedAppVersion)) {
            RVLogger.e(TAG, " installedVersion is null ");
            return mAppInfoManager.getAppModel(AppInfoQuery.make(mPrepareContext.getAppId()));
        }
        return mAppInfoManager.getAppModel(AppInfoQuery.make(mPrepareContext.getAppId()).version(installedAppVersion));
    }

    private void askDownloadUCCore() {
        Activity topActivity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        String message = H5Utils.getContext().getString(R.string.download_uccore_tip);
        final AUNoticeDialog dialog = new AUNoticeDialog(topActivity, "", message, "立即升级", "取消", true);

        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                // Declining skips the download and continues preparing the app without the kernel.
                dialog.dismiss();
                goToNext();
            }
        });

        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // The controller is handed over first so that PreloadUcCore's finish dialog can
                // advance this flow. initUc(true) does not re-run needPreloadUcCore, which already
                // ran in checkIfDownloadUCCore and set the install path.
                PreloadUcCore.getInstance().setPrepareController(mStepController);
                PreloadUcCore.getInstance().initUc(true);
            }
        });
        dialog.show();
    }

    private void goToNext() {
        if (mStepController != null) {
            mStepController.moveToNext();
        }
    }
}
