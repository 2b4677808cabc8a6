/*
 * Turns activity lifecycle callbacks into page events for a tracing driver, keeping one Record per
 * tracked activity in a pool keyed by the activity's hashCode. onActivityCreated resolves a link
 * id from the activity's app, then from the top app, and otherwise generates a stable one; it then
 * starts a new page, stores the Record and sends sync create/start events. onActivityStarted and
 * onActivityResumed look the Record up, report a page-back when its link id differs from
 * mLastLinkId, and on resume arm a one-shot window-focus listener that marks the page ready.
 * onActivityPaused reports extra page info once and remembers the link id, and onActivityDestroyed
 * drops the Record. The first resume also classifies how the app was launched, and the
 * IFLPageProvider methods read the pool and the last page id seen.
 */
package com.alipay.android.phone.fulllinktracker.biz;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.biz.util.AlipayFLInternalUtil;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalStateHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.track.spm.TrackerHelper;
import com.alipay.mobile.quinox.startup.StartupParam;

import java.util.Arrays;
import java.util.List;

public final class FLActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, IFLPageProvider {

    private static final String TAG = "FLink" + ".FLActLifecycleCbk";
    /**
     * Only exact full class names match, including the nested "$Main" form. Listed activities get
     * no Record and no driver events, but create, start and resume skip this check for the login
     * activity class.
     */
    private static final List<String> sIgnorePage = Arrays.asList(
            "com.alipay.mobile.nebulacore.ui.H5Activity",
            "com.alipay.mobile.nebulacore.ui.H5TransActivity",
            "com.alipay.mobile.nebulacore.ui.H5MainProcTinyActivity",
            "com.alipay.mobile.nebulacore.ui.H5MainProcTinyTransActivity",
            "com.alipay.mobile.core.loading.impl.LoadingPage",
            "com.alipay.mobile.nebulabiz.process.H5ProcessTransActivity",
            "com.alipay.mobile.transferapp.ui.TFQueryReceiveInfoActivity",
            "com.alipay.mobile.quinox.SchemeLauncherActivity",
            "com.alipay.mobile.framework.service.common.SchemeStartActivity",
            "com.alipay.mobile.quinox.LauncherActivity",
            "com.alipay.mobile.verifyidentity.module.fingerprint.FingerprintCheckActivity",
            "com.alipay.stamper.FakeActivity",
            // for nebulax
            "com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaActivity$Main",
            "com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaTransActivity",
            "com.alipay.mobile.nebulax.integration.mpaas.activity.H5FileChooserActivity"
    );

    /**
     * Entries are added in onActivityCreated or tryFixStartupForAlipayLogin and removed in
     * onActivityDestroyed. Lookups go by hashCode, so getClusterIdByObject matches any object
     * whose hash code equals a tracked activity's. The 20 only sizes the initial storage.
     */
    private final SparseArrayCompat<Record> mActivityRecordPool = new SparseArrayCompat<>(20);
    /**
     * Link id of the last paused activity, or of the last activity started or resumed on a
     * different link. It stays null until the first such event and decides between startPageBackTo
     * and startPageBack.
     */
    private String mLastLinkId;
    /**
     * Set by the first onActivityResumed call, even when that activity is on the ignore list.
     */
    private boolean isLaunchSourceProcessed = false;
    
    private final IFLLog mLog;
    final IFLDriverApi mDriverApi;
    private final FLInternalStateHolder mStateHolder;
    /**
     * Written at the start of create, start and resume, before the ignore-list check, so ignored
     * activities update it too. For the login activity it holds the class name instead of
     * FLInternalUtil.getPageId.
     */
    private String mCurrentActPageId;

    public FLActivityLifecycleCallbacks(IFLLog log, IFLDriverApi driverApi, FLInternalStateHolder stateHolder) {
        mLog = log;
        mDriverApi = driverApi;
        mStateHolder = stateHolder;
    }

    @Override
    public final void onActivityCreated(Activity act, Bundle bundle) {
        // An activity that is finishing or destroyed at this point never gets a Record, so its
        // later start and resume calls only log "can't find linkId".
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }

        try {
            String className;
            // className is assigned inside the equals call and reused for the ignore-list check
            // below.
            boolean isAlipayLoginAct = "com.eg.android.AlipayGphone.AlipayLogin".equals(className = act.getClass().getName());
            String pageId = mCurrentActPageId = isAlipayLoginAct ? className : FLInternalUtil.getPageId(act);

            if (!isAlipayLoginAct && sIgnorePage.contains(className)) {
                return;
            }

            // get the linkId and appid.
            String linkIdFrom, linkId = null, appId = null;
            Bundle startParams = null;
            Bundle sceneParams = null;

            // The login activity gets a fixed app id and skips every link id lookup, so it always
            // takes the generated-link-id branch below.
            if (isAlipayLoginAct) {
                linkIdFrom = "Direct";
                appId = "20000001";
            } else {
                if (act instanceof BaseActivity) {
                    ActivityApplication app = ((BaseActivity)act).getActivityApplication();
                    // The same lookup is done for BaseActivity and BaseFragmentActivity. App id,
                    // start params and scene params are read only when the app is non-null.
                    linkId = AlipayFLInternalUtil.getLinkIdFromAppAndRemoveIt(app);
                    if (app != null) {
                        appId = app.getAppId();
                        startParams = app.getParams();
                        sceneParams = app.getSceneParams();
                    }
                    linkIdFrom = linkId != null ? app.toString() : "Unknown";
                } else if (act instanceof BaseFragmentActivity) {
                    ActivityApplication app = ((BaseFragmentActivity)act).getActivityApplication();
                    linkId = AlipayFLInternalUtil.getLinkIdFromAppAndRemoveIt(app);
                    if (app != null) {
                        appId = app.getAppId();
                        startParams = app.getParams();
                        sceneParams = app.getSceneParams();
                    }
                    linkIdFrom = linkId != null ? app.toString() : "Unknown";
                } else {
                    linkIdFrom = "Unknown";
                }

                // Falls back to the top app. When the top app is non-null, its app id and scene
                // params replace the earlier ones even if it yields no link id. Start params are
                // replaced only when it is an ActivityApplication.
                if (TextUtils.isEmpty(linkId)) {
                    MicroApplication topApp = AlipayFLInternalUtil.getTopApp();
                    linkId = AlipayFLInternalUtil.getLinkIdFromAppAndRemoveIt(topApp);
                    if (topApp != null) {
                        appId = topApp.getAppId();
                        if (topApp instanceof ActivityApplication) {
                            startParams = ((ActivityApplication) topApp).getParams();
                        }
                        sceneParams = topApp.getSceneParams();
                    }
                    linkIdFrom = linkId != null ? topApp.toString() : linkIdFrom;
                }
            }
            // Holds only the keys that have values. The start and scene bundles are passed as
            // copies made with the Bundle copy constructor.
            Bundle params = new Bundle();
            if(!TextUtils.isEmpty(appId)) {
                params.putString("appId", appId);
            }
            if(startParams != null){
                params.putBundle("startParams", new Bundle(startParams));
            }
            if(sceneParams != null){
                params.putBundle("sceneParams", new Bundle(sceneParams));
            }

            // no linkId found, derive a stable one from the activity
            if (TextUtils.isEmpty(linkId)) {
                // The link id is generated from the activity. This overload passes true for every
                // activity except the login one, while a link id found from an app uses the
                // two-argument overload.
                linkId = AlipayFLInternalUtil.generateStableLinkId(act);
                mDriverApi.startNewPage(linkId, !isAlipayLoginAct, params);
            } else {
                mDriverApi.startNewPage(linkId, params);
                mLog.d(TAG, "onActivityCreated, found linkId from scene params, linkId: " + linkId + ", act: " + act
                        + ", linkIdFrom: " + linkIdFrom);
            }

            // Recomputed here, so the login activity's record and driver page info use
            // FLInternalUtil.getPageId, while mCurrentActPageId keeps its class name.
            pageId = FLInternalUtil.getPageId(act);
            Record record = new Record(linkId, appId);
            // The Record is stored before the sync calls, so it survives if they throw into the
            // catch below.
            mActivityRecordPool.put(act.hashCode(), record);

            // Sync events are skipped for the login activity; start and resume follow the same
            // rule.
            if (!isAlipayLoginAct) {
                mDriverApi.getSync().pageCreate(pageId, linkId);
                mDriverApi.getSync().pageStart(pageId, linkId);
                mLog.d(TAG, "pageStart");
            }
            setPageId(pageId, record);
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityCreated, unexpected error", e);
        }
    }

    @Override
    public final void onActivityStarted(Activity act) {
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }

        try {
            String className;
            boolean isAlipayLoginAct = "com.eg.android.AlipayGphone.AlipayLogin".equals(className = act.getClass().getName());
            String pageId = mCurrentActPageId = isAlipayLoginAct ? className : FLInternalUtil.getPageId(act);

            if (!isAlipayLoginAct && sIgnorePage.contains(className)) {
                return;
            }

            int hashCode = act.hashCode();
            Record record = mActivityRecordPool.get(hashCode);
            // A missing Record is recovered only for the login activity. Any other activity, such
            // as one that was finishing at create time, is logged and skipped.
            if (record == null) {
                if (isAlipayLoginAct) {
                    record = tryFixStartupForAlipayLogin(act);
                }

                if (record == null) {
                    mLog.w(TAG, "onActivityStarted, can't find linkId, act: " + act);
                    return;
                }
                pageId = FLInternalUtil.getPageId(act);
                setPageId(pageId, record);

                mLog.w(TAG, "onActivityStarted, fix up start new page event, act: " + act);
            }

            // Example: with mLastLinkId "a" and record link "b", startPageBack("a", "b") is sent.
            // With mLastLinkId null or "b", startPageBackTo("b") is sent instead.
            if (mLastLinkId == null || mLastLinkId.equals(record.linkId)) {
                mDriverApi.startPageBackTo(record.linkId);
            } else {
                mDriverApi.startPageBack(mLastLinkId, record.linkId);
            }
            // Updated on every start, whereas resume updates it only when the link changes.
            mLastLinkId = record.linkId;

            if (!isAlipayLoginAct) {
                mDriverApi.getSync().rollback(FLInternalUtil.getPageId(act), record.linkId);
            }
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityStarted, unexpected error", e);
        }
    }

    @Override
    public final void onActivityResumed(final Activity act) {
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }

        try {
            String className = act.getClass().getName();
            // Runs before the ignore-list check, so the first resumed activity of any class
            // decides the launch source.
            processLaunchSourceIfNeed(className);

            final boolean isAlipayLoginAct = "com.eg.android.AlipayGphone.AlipayLogin".equals(className);
            String pageId = mCurrentActPageId = isAlipayLoginAct ? className : FLInternalUtil.getPageId(act);

            if (!isAlipayLoginAct && sIgnorePage.contains(className)) {
                return;
            }

            Record record = mActivityRecordPool.get(act.hashCode());
            if (record == null) {
                if (isAlipayLoginAct) {
                    record = tryFixStartupForAlipayLogin(act);
                }
                if (record == null) {
                    mLog.w(TAG, "onActivityResumed, can't find linkId, act: " + act);
                    return;
                }
                pageId = FLInternalUtil.getPageId(act);
                setPageId(pageId, record);

                mLog.w(TAG, "onActivityResumed, fix up start new page event, act: " + act);
            }

            // Start has usually just set mLastLinkId to this record's link, so a plain
            // start-then-resume of one activity sends no second back event here.
            if (mLastLinkId != null && !mLastLinkId.equals(record.linkId)) {
                mDriverApi.startPageBack(mLastLinkId, record.linkId);
                mLastLinkId = record.linkId;
            }

            final Record actRecord = record;
            final String linkId = record.linkId;
            // Page-ready is reported once per record. While pageReadyPrio stays 0 and no listener
            // is pending, a resume tries again to register a listener.
            if (record.pageReadyPrio <= 0 && !record.isReadyListenerAdded && !isAlipayLoginAct) {
                // Each early return below leaves isReadyListenerAdded false, so the next resume
                // tries to register again.
                Window window = act.getWindow();
                if (window == null) {
                    mLog.w(TAG, "onActivityResumed, window is null, linkId: " + linkId + ", act: " + act);
                    return;
                }
                final View view = window.peekDecorView();
                if (view == null) {
                    mLog.w(TAG, "onActivityResumed, can't find decorView, linkId: " + linkId + ", act: " + act);
                    return;
                }
                final ViewTreeObserver vto = view.getViewTreeObserver();
                if (!vto.isAlive()) {
                    return;
                }

                // the first window focus marks the page as ready
                record.isReadyListenerAdded = true;
                // The flag is set before registering, so repeated resumes don't stack listeners
                // while one is pending.
                vto.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean b) {
                        // The listener removes itself on the first focus change, gained or lost.
                        // On a loss it only clears the flag so a later resume re-arms it. On a
                        // gain it sets pageReadyPrio to 1, so no further listener is registered
                        // for this Record. The ready time comes from SystemClock.elapsedRealtime,
                        // the milliseconds since boot.
                        if (view.getViewTreeObserver().isAlive()) {
                            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                        }
                        actRecord.isReadyListenerAdded = false;
                        if (b) {
                            mDriverApi.pageReadyByFramework(linkId, SystemClock.elapsedRealtime());
                            actRecord.pageReadyPrio = 1;
                            if (!isAlipayLoginAct) {
                                mDriverApi.getSync().pageEnd(FLInternalUtil.getPageId(act), linkId);
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityResumed, unexpected error", e);
        }
    }

    /**
     * Used by start and resume when the login activity has no Record. It starts a page with a
     * generated link id, passes false and no params, and stores a Record with the fixed app id. No
     * sync create/start events are sent.
     */
    private Record tryFixStartupForAlipayLogin(Activity act) {
        String linkId = AlipayFLInternalUtil.generateStableLinkId(act);
        mDriverApi.startNewPage(linkId, false);
        Record record = new Record(linkId, "20000001");
        mActivityRecordPool.put(act.hashCode(), record);
        return record;
    }

    @Override
    public final void onActivityPaused(Activity act) {
        try {
            // Unlike create, this does not check isFinishing, and the login activity is not on the
            // ignore list, so it is handled here.
            if (act == null || sIgnorePage.contains(act.getClass().getName())) {
                return;
            }

            Record record = mActivityRecordPool.get(act.hashCode());
            if (record == null) {
                mLog.w(TAG, "onActivityPaused, can't find linkId, act: " + act);
                return;
            }

            setOtherPageInfoIfNeed(act, record);
            // Remembered so that the next activity to start can report a back from this link.
            // Example: pausing A on link "a" and then starting B on link "b" sends
            // startPageBack("a", "b").
            mLastLinkId = record.linkId;
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityPaused, unexpected error", e);
        }
    }

    @Override
    public final void onActivityStopped(Activity act) {
        try {
            if (act == null || sIgnorePage.contains(act.getClass().getName())) {
                return;
            }
            mActivityRecordPool.get(act.hashCode());
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityDestroyed, unexpected error", e);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity act, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity act) {
        try {
            if (act == null || sIgnorePage.contains(act.getClass().getName())) {
                return;
            }

            // The remove runs only when a Record exists, so untracked activities are left alone.
            Record record = mActivityRecordPool.get(act.hashCode());
            if (record == null) {
                return;
            }

            mActivityRecordPool.remove(act.hashCode());
        } catch (Throwable e) {
            mLog.e(TAG, "onActivityDestroyed, unexpected error", e);
        }
    }

    /**
     * Reports only the page id to the driver, under the Record's link id.
     */
    private void setPageId(String pageId, Record record) {
        mDriverApi.setPageInfo(record.linkId, new FLPage(pageId, null, null, null, null));
    }

    /**
     * Sends the SPM page id from TrackerHelper together with the Record's app id, at most once per
     * Record because of isPageInfoReported.
     */
    private void setOtherPageInfoIfNeed(Activity act, Record record) {
        if (!record.isPageInfoReported) {
            record.isPageInfoReported = true;
            mDriverApi.setPageInfo(record.linkId, new FLPage(null, TrackerHelper.instance.getPageSpm(act), null, record.appId, null, null));
        }
    }

    /**
     * With a launch source URI, the checks run in order and the last match wins. Example: a URI
     * containing both "tagfrom=push" and "source=shortcut" starts as "push" and ends as
     * "shortcut". Without a URI, the resumed class, then the startup launch class, then "other"
     * with the current class name decide the result.
     */
    private void processLaunchSourceIfNeed(String className) {
        if (isLaunchSourceProcessed) {
            return;
        }
        isLaunchSourceProcessed = true;
        String launchSource;
        String launchSourceParam;
        if (!TextUtils.isEmpty(StartupParam.getInstance().getLaunchSourceUri())) {
            launchSourceParam = StartupParam.getInstance().getLaunchSourceUri();
            launchSource = launchSourceParam.contains("tagfrom=push") ? "push" : "scheme";
            if (launchSourceParam.contains("source=nougat_shortcut")) {
                launchSource = "widget";
            }
            if (launchSourceParam.contains("source=notification_widget")) {
                launchSource = "notification";
            }
            if (launchSourceParam.contains("source=shortcut") || launchSourceParam.contains("ch_desktop")) {
                launchSource = "shortcut";
            }
            mStateHolder.setLaunchSourceJustOnce(launchSource);
            mStateHolder.setLaunchSourceParamJustOnce(launchSourceParam);
            mLog.d(TAG, "processLaunchSourceIfNeed, launchSource: " + launchSource + ", param: " + launchSourceParam);
        } else if ("com.eg.android.AlipayGphone.AlipayLogin".equals(className)) {
            launchSource = "icon";
            launchSourceParam = className;
            mStateHolder.setLaunchSourceJustOnce(launchSource);
            mStateHolder.setLaunchSourceParamJustOnce(launchSourceParam);
            mLog.e(TAG, "processLaunchSourceIfNeed, launchSource: " + launchSource + ", param: " + launchSourceParam);
        } else if (!TextUtils.isEmpty(StartupParam.getInstance().getLaunchSourceClass())) {
            launchSourceParam = StartupParam.getInstance().getLaunchSourceClass();
            launchSource = launchSourceParam.equals("com.eg.android.AlipayGphone.AlipayLogin") ? "icon" : "other";
            mStateHolder.setLaunchSourceJustOnce(launchSource);
            mStateHolder.setLaunchSourceParamJustOnce(launchSourceParam);
            mLog.e(TAG, "processLaunchSourceIfNeed, launchSource: other, param: " + launchSourceParam);
        } else {
            launchSource = "other";
            launchSourceParam = className;
            mStateHolder.setLaunchSourceJustOnce(launchSource);
            mStateHolder.setLaunchSourceParamJustOnce(launchSourceParam);
            mLog.e(TAG, "processLaunchSourceIfNeed, launchSource: " + launchSource + ", param: " + launchSourceParam);
        }
    }

    @Override
    public final String getClusterIdByObject(Object object) {
        try {
            if (object == null) {
                return null;
            }

            Record record = mActivityRecordPool.get(object.hashCode());
            return record == null ? null : record.linkId;
        } catch (Throwable e) {
            mLog.e(TAG, "getClusterIdByObject, msg: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final String getCurrentPageId() {
        return mCurrentActPageId;
    }

    /**
     * Per-activity state. The link and app ids are fixed at creation, while the flags below are
     * updated by the lifecycle callbacks and by the focus listener.
     */
    static final class Record {
        final String linkId;
        final String appId;

        // 0 not ready, 1 ready by framework
        int pageReadyPrio = 0;

        // true while a window focus listener for page-ready is registered
        boolean isReadyListenerAdded = false;

        /**
         * Set on the first pause, so the SPM page info is sent once per Record.
         */
        boolean isPageInfoReported = false;

        Record(String linkId, String appId) {
            this.linkId = linkId;
            this.appId = appId;
        }
    }
}
