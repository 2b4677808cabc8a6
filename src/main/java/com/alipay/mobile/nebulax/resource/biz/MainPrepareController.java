/*
 * Drives app preparation with NebulaStepCreator steps and wraps the caller's PrepareCallback. The
 * wrapper forwards each outcome and then uploads a "finish" prepare log: code "7" for abort, the
 * error code for failure, "1" for a degrade-URL start, and null for a normal finish. On an error
 * that the base controller did not intercept, an IO task picks one of four paths. It starts the
 * degrade URL, aborts and hands a non-http degrade URL to goToUrl, starts the tiny-app error page,
 * or reports prepareFail.
 */
package com.alipay.mobile.nebulax.resource.biz;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareCallbackParam;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareData;
import com.alibaba.ariver.resource.api.prepare.PrepareException;
import com.alibaba.ariver.resource.api.prepare.StepCreator;
import com.alibaba.ariver.resource.prepare.controller.BasePrepareController;
import com.alipay.mobile.nebulax.integration.internal.PrepareLogUtils;
import com.alipay.mobile.nebulax.resource.api.NXResourceBizProxy;
import com.alipay.mobile.nebulax.resource.biz.prepare.NebulaStepCreator;

import java.util.Locale;

/**
 * 负责统筹整个离线包准备工作
 * 
 */

public class MainPrepareController extends BasePrepareController {

    private static final String TAG = "NebulaX.AriverRes:MainPrepareController";

    public MainPrepareController(final PrepareContext context, final PrepareCallback callback) {
        // The wrapper tolerates a null caller callback, but the log upload still happens for every
        // outcome.
        super.bindContext(context, new PrepareCallback() {
            @Override
            public void showLoading(boolean show, EntryInfo entryInfo) {
                if (callback != null) {
                    callback.showLoading(show, entryInfo);
                }
            }

            @Override
            public void updateLoading(EntryInfo entryInfo) {
                if (callback != null) {
                    callback.updateLoading(entryInfo);
                }
            }

            @Override
            public void prepareAbort() {
                if (callback != null) {
                    callback.prepareAbort();
                }
                // prepare 关闭
                PrepareLogUtils.uploadPrepareLog(context, "finish", "7", "prepareAbort");
            }

            @Override
            public void prepareFail(PrepareData prepareData, PrepareException error) {
                // The end time is stamped before forwarding, so the listener sees a finished
                // PrepareData.
                prepareData.setEndTime(SystemClock.elapsedRealtime());
                if (callback != null) {
                    callback.prepareFail(prepareData, error);
                }

                String code = error.getCode();
                String errorDetail = error.getMessage();
                RVLogger.d(TAG, "onError with code: " + code + ",errorDetail: " + errorDetail);

                // prepare 失败
                PrepareLogUtils.uploadPrepareLog(context, "finish", code, errorDetail);
            }

            @Override
            public void prepareFinish(PrepareData prepareData, @Nullable AppModel appModel, @Nullable Bundle startParams, @Nullable Bundle sceneParams) {
                if (callback != null) {
                    callback.prepareFinish(prepareData, appModel, startParams, sceneParams);
                }
                // A finish started by moveToError carries startWithDegradeUrl=true and is logged
                // as code "1" with its url, not as a success.
                boolean startWithDegradeUrl = BundleUtils.getBoolean(startParams, "startWithDegradeUrl", false);
                String url = BundleUtils.getString(startParams, "url");
                if (startWithDegradeUrl) {
                    PrepareLogUtils.uploadPrepareLog(context, "finish", "1", "no appInfo degrade url:" + url);
                } else {
                    // prepare 成功
                    PrepareLogUtils.uploadPrepareLog(context, "finish", null, null);
                }
            }

            @Override
            public void startApp(PrepareCallbackParam callbackParam) {
                if (callback != null) {
                    callback.startApp(callbackParam);
                }
            }
        });
    }

    @Override
    protected StepCreator generateStepCreator() {
        return new NebulaStepCreator();
    }

    @Override
    public void moveToError(final PrepareException error) {
        super.moveToError(error);
        // errorIntercepted and callback come from the base controller. The constructor's callback
        // argument is not in scope here.
        if (!errorIntercepted) {
            // The degrade decision runs off the main thread on the IO executor.
            ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(context.degradeUrl)) {
                        RVLogger.d(TAG, "moveToError with degradeUrl: " + context.degradeUrl);
                        // Any degrade URL that starts with "http", including https, is launched as
                        // a normal finish with startWithDegradeUrl set.
                        if (context.degradeUrl.startsWith("http")) {
                            Bundle degradeParams = new Bundle();
                            degradeParams.putString("url", context.degradeUrl);
                            degradeParams.putBoolean("startWithDegradeUrl", true);
                            callback.prepareFinish(context.getPrepareData(), context.getAppModel(), degradeParams, context.getSceneParams());
                        } else {
                            // A non-http degrade URL aborts preparation first and is then passed
                            // to goToUrl. The default proxy's goToUrl does nothing.
                            callback.prepareAbort();
                            RVProxy.get(NXResourceBizProxy.class).goToUrl(context.degradeUrl);
                        }
                    } else if (context.getAppModel() == null || !error.isNeedShowFail()) {
                        // 降级到错误页：开发者来源 50002，无应用信息 40000，其余 1001
                        int code = AppInfoScene.isDevSource(context.getStartParams()) ? 50002 : (context.getAppModel() == null ? 40000 : 1001);
                        // An app with no model and no dev source gives errorCode=40000. Locale.US
                        // keeps the %d digits ASCII.
                        String url = String.format(Locale.US, "https://render.example/p/s/tinyapperror/?appId=%s&errorCode=%d", context.getAppId(), code);
                        Bundle degradeParams = new Bundle();
                        degradeParams.putString("url", url);
                        degradeParams.putBoolean("startWithDegradeUrl", true);
                        callback.prepareFinish(context.getPrepareData(), context.getAppModel(), degradeParams, context.getSceneParams());
                    } else {
                        // Reached only when an app model exists and the error asks for the fail
                        // UI.
                        callback.prepareFail(context.getPrepareData(), error);
                    }
                }
            });
        }
    }
}
