/*
 * Hooks into intercepted framework calls to feed the full link tracker. Before startApp, it opens
 * a new link or reuses the one already in the scene params, then records the last click against
 * it. Before the APM_FRAMEWORK_FINISHED event, it reports the finish time of the link stored in
 * the app's scene params. After any of five onReady methods, it reports the page ready time for
 * the link found by the activity page provider. Signatures are matched as exact strings, and both
 * active hooks catch and log every Throwable.
 */
package com.alipay.android.phone.fulllinktracker.biz;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.api.util.FLConstants;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.monitor.track.spm.TrackerHelper;

/**
 * 处理 startApp、APM 框架完成及页面 onReady 切点的埋点逻辑
 */
public final class AlipayFLPointCut implements Advice {
    /**
     * TAG
     */
    private static final String TAG = "FLink.AFLPointCut";
    /**
     * full link tracker driver API
     */
    private final IFLDriverApi mDriverApi;
    /**
     * activityPageProvider
     */
    private final IFLPageProvider mActivityLinkIdProvider;
    /**
     * Log
     */
    private final IFLLog mLog;


    /**
     * constructor
     *
     * @param driverApi         full link tracker driver API
     * @param activityProvider activity page provider
     * @param log               Log
     */
    public AlipayFLPointCut(IFLDriverApi driverApi, IFLPageProvider activityProvider,
                            IFLLog log) {
        mDriverApi = driverApi;
        mActivityLinkIdProvider = activityProvider;
        mLog = log;
    }

    @Override
    public void onCallBefore(String signature, Object target, Object[] pointCutParams) {
        // do nothing
    }

    @Override
    public Pair<Boolean, Object> onCallAround(String signature, Object target,
                                              Object[] pointCutParams) {
        // do nothing
        return null;
    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] pointCutParams) {
        // do nothing
    }

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] pointCutParams) {
        try {
            if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)".equals(signature)) {
                // Requires at least five parameters, with index 1 a String app id and index 4 the
                // scene params Bundle. Index 2 is taken as the start options Bundle; a null there
                // is allowed and means no options.
                if (pointCutParams.length > 4 && pointCutParams[1] instanceof String && pointCutParams[4] instanceof Bundle) {
                    String targetAppId = (String) pointCutParams[1];
                    Bundle startAppParams = (Bundle) pointCutParams[2];
                    Bundle sceneParams = (Bundle) pointCutParams[4];

                    // call process start app
                    processStartAppEvent(targetAppId, startAppParams, sceneParams);
                }
            } else if ("APM_FRAMEWORK_FINISHED".equals(signature)) {
                // Index 0 carries the finish timestamp as a Long and index 1 the MicroApplication;
                // any other shape is ignored.
                if (pointCutParams.length > 1 && pointCutParams[0] instanceof Long && pointCutParams[1] instanceof MicroApplication) {
                    processApmFrameworkFinishedEvent((MicroApplication) pointCutParams[1], (Long) pointCutParams[0]);
                }
            }
        } catch (Throwable e) {
            mLog.e(TAG, "onExecutionBefore, unexpected error.", e);
        }
    }

    /**
     * APM 框架完成事件
     *
     * @param microApplication the finished micro application
     * @param finishTimestamp  finish timestamp
     */
    private void processApmFrameworkFinishedEvent(MicroApplication microApplication, long finishTimestamp) {
        // An app without scene params, or whose scene params hold no link id, is not reported.
        if (null != microApplication && null != microApplication.getSceneParams()) {
            String linkId = microApplication.getSceneParams().getString(FLConstants.getSceneParamsKeyOfLinkId(), null);
            if (null != linkId) {
                mDriverApi.appFrameworkFinish(linkId, finishTimestamp);
            }
        }
    }

    /**
     * 处理进入 startApp 事件
     *
     * @param targetAppId       target app id
     * @param startAppOptions   the start app options
     * @param childSceneParams child scene parameters
     */
    private void processStartAppEvent(String targetAppId, Bundle startAppOptions, Bundle childSceneParams) {
        // params absent or error
        if (TextUtils.isEmpty(targetAppId) || null == childSceneParams) {
            mLog.w(TAG, "processStartAppEvent, params is absent, targetAppId: " + targetAppId
                    + ", sceneParams: " + childSceneParams);
            return;
        }

        String currentLinkId = childSceneParams.getString(FLConstants.getSceneParamsKeyOfLinkId(), null);

        // repeat start Event
        if (!TextUtils.isEmpty(currentLinkId)) {
            // A link id already present, such as one written by an earlier pass through this
            // method, is reused and no new shadow page is started.
            mLog.d(TAG, "processStartAppEvent, repeat start app, linkId: " + currentLinkId);
        } else {
            // start a new shadow page for the target app
            String newLinkId = mDriverApi.getStartAppDispatcher().startNewShadowPageWithAppId(
                    targetAppId, null == startAppOptions ? null : new Bundle(startAppOptions),
                    new Bundle(childSceneParams));


            // extra args for next page
            String rawUri = childSceneParams.getString("__raw_uri");
            // The dispatcher above received copies of both Bundles, so the ids written below reach
            // only the caller's scene params. startFromExternal is false when there are no start
            // options, and it is passed on as the text "true" or "false".
            boolean startFromExternal = (null != startAppOptions) && startAppOptions.getBoolean("startFromExternal");
            if (!TextUtils.isEmpty(rawUri)) {
                mDriverApi.setExtraArgs(newLinkId, rawUri, String.valueOf(startFromExternal));
            }

            // fill the link id and app id into scene params for next page
            childSceneParams.putString(FLConstants.getSceneParamsKeyOfLinkId(), newLinkId);
            // Writing the ids back into the caller's Bundle makes a later startApp with the same
            // Bundle take the repeat branch above.
            childSceneParams.putString(FLConstants.getSceneParamsKeyOfAppId(), targetAppId);

            // Both branches then log the click against this same link id.
            currentLinkId = newLinkId;
        }

        // record the last click for this link
        mDriverApi.logClick(TrackerHelper.instance.getLastClickSpmId(),
                FLOnAutoClickListener.getInstance().lastXPath, currentLinkId);
    }



    @Override
    public Pair<Boolean, Object> onExecutionAround(String signature, Object target,
                                                   Object[] pointCutParams) {
        // do nothing
        return null;
    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] pointCutParams) {
        try {
            // Only these five onReady methods are tracked, and the signature text must match
            // exactly, including the Bundle parameter.
            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onReady(Bundle)".equals(signature) ||
                    "void com.alipay.mobile.framework.app.fragment.BaseFragment.onReady(Bundle)".equals(signature) ||
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)".equals(signature) ||
                    "void com.alipay.mobile.framework.app.ActivityApplication.onReady(Bundle)".equals(signature) ||
                    "void com.alipay.mobile.framework.app.fragment.FragmentApplication.onReady(Bundle)".equals(signature)) {
                processBizReadyEvent(target, pointCutParams);
            }
        } catch (Throwable e) {
            mLog.e(TAG, "onExecutionAfter, unexpected error.", e);
        }
    }


    /**
     * 处理业务页面 ready 事件
     *
     * @param target          target
     * @param pointCutParams pointCut Params
     */
    private void processBizReadyEvent(Object target, Object[] pointCutParams) {
        if (null == target) {
            return;
        }

        // The time is taken on entry, so the link lookup below does not delay the reported ready
        // time.
        final long currentTimestamp = SystemClock.elapsedRealtime();

        // The app id is read only when the first parameter is a Bundle; otherwise it stays null
        // and the page is still tracked.
        String _appId = null;
        if (null != pointCutParams && pointCutParams.length > 0
                && pointCutParams[0] instanceof Bundle) {
            Bundle bundle = (Bundle) pointCutParams[0];
            _appId = bundle.getString("appId", null);
        }

        // search activity identity
        if (!"20000001".equals(_appId)) {
            // Pages whose app id is 20000001 are skipped; all others, including those with no app
            // id, are looked up by the target object.
            String linkId = mActivityLinkIdProvider.getClusterIdByObject(target);
            // A null or empty link id only produces a warning, so pageReadyByBiz never receives an
            // empty id.
            if (TextUtils.isEmpty(linkId)) {
                mLog.w(TAG, "processBizReadyEvent, can't find linkId.");
            } else {
                mDriverApi.pageReadyByBiz(linkId, currentTimestamp);
            }
        }
    }
}
