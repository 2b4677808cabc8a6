/*
 * Implements the tracker's driver API by turning most public calls into runnables posted to a
 * lazily obtained work handler. Each call stamps SystemClock.elapsedRealtime() and wraps its
 * arguments. The runnables then act on the shared ChainPointWorker and LogManager on that
 * handler's thread, in posting order. Many calls also report to the diagnosis manager and, when
 * one is set, the APM callback, right away on the caller's thread. Config updates and fetches jump
 * to the front of the queue. The isConfigFirstFetched flag lets only the first qualifying page
 * start pass true as its runnable's config argument.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.component.IApmMonitorCallbacks;
import com.alipay.android.phone.fulllinktracker.api.component.IFLApiAspect;
import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLStartAppMonitor;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLFlushCallback;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.CancelSessionTimeoutRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.DoExpandOperationRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.FetchConfigRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.ForceFlushRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.GoToBackgroundRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.GoToForegroundRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogClickRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.PageReadyRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.SetExtraArgsRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.SetPageInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.SetReportWaitRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.StartNewPageRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.StartNewParasiticPageRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.StartNewShadowPageRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.StartPageBackRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.StartPageBackToRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.TriggerSessionIdTimeoutRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.UpdateConfigRunnable;
import com.alipay.android.phone.fulllinktracker.internal.debug.DebugWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.sync.SyncManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.LinkedList;
import java.util.Map;

public final class FLDriverApiImpl implements IFLDriverApi {
    /**
     * Null until setApmMonitorCallback is called; every use in this class checks for null first,
     * so leaving it unset just skips the meminfo reporting.
     */
    IApmMonitorCallbacks mApmCbk = null;
    /**
     * Resolved through get() at every post rather than once at construction, so each call goes to
     * whatever handler the Lazy yields at that time.
     */
    final Lazy<Handler> mWorkHandler;
    final ChainPointWorker mCPWorker;
    final IFLConfigProvider mCfgProvider;
    private final LogManager mLogMgr;
    private final SyncManager mSyncMgr;
    private final IFLApiAspect mApiAspect;
    private final DebugWorker mDebugWorker;
    final IDiagnosisManager mDiagnosisMgr;
    final IFLLog mLog;
    /**
     * Registered start-app monitors; register keeps out duplicates, and the list object itself is
     * handed to every SetPageInfoRunnable, so later registrations are visible to runnables still
     * queued.
     */
    private final LinkedList<IFLStartAppMonitor> mFLStartAppLogMonitors;
    private IFLPageProvider mPageProvider;
    /**
     * False until the first page start that sets it; while false, the posted runnable gets true
     * for its config argument. Example: the first startNewPage() passes true and the second passes
     * false. startNewPage(id, false, b) passes false and leaves this unset, so a later
     * startNewPage(id) still passes true.
     */
    private boolean isConfigFirstFetched = false;

    /**
     * Only flAdvancedOptions is dereferenced here, so it must be non-null; its apiAspect may be
     * null, which setPageInfo tolerates.
     */
    public FLDriverApiImpl(Lazy<Handler> workHandler,
               ChainPointWorker chainPointWorker,
               LogManager logManager,
               SyncManager syncManager,
               IFLConfigProvider configProvider,
               IFLPageProvider pageProvider,
               IDiagnosisManager diagnosisManager,
               IFLLog thriftLogService,
               DebugWorker debugWorker,
               FLAdvancedOptions flAdvancedOptions) {
        mWorkHandler = workHandler;
        mCPWorker = chainPointWorker;
        mLogMgr = logManager;
        mSyncMgr = syncManager;
        mCfgProvider = configProvider;
        mPageProvider = pageProvider;
        mDiagnosisMgr = diagnosisManager;
        mLog = thriftLogService;

        mDebugWorker = debugWorker;
        mApiAspect = flAdvancedOptions.apiAspect;

        mFLStartAppLogMonitors = new LinkedList<>();
    }

    /**
     * Dispatcher for app starts: it creates the link id on the caller's thread and returns it
     * before the posted shadow-page runnable has run.
     */
    private final IStartAppDispatcher mStartAppDispatcher =
            new IStartAppDispatcher() {
                @Override
                public String startNewShadowPageWithAppId(String appId, Bundle shadowPageBundle, Bundle outBundle) {
                    long timestamp = SystemClock.elapsedRealtime();
                    // One timestamp seeds the id and is also passed to the runnable and the
                    // diagnosis event, so all three carry the same time.
                    String linkId = FLInternalUtil.generateClusterId(timestamp);

                    mWorkHandler.get().post(new StartNewShadowPageRunnable(
                            mCPWorker
                            , mLog, linkId
                            , appId
                            , shadowPageBundle, outBundle
                            , timestamp
                    ));

                    // Reported synchronously, so diagnosis learns of the start even while the
                    // posted runnable is still waiting in the queue.
                    mDiagnosisMgr.dispatchStartAppEvent(
                            linkId
                            , appId
                            , timestamp
                    );

                    return linkId;
                }
            };

    @Override
    public final IStartAppDispatcher getStartAppDispatcher() {
        return mStartAppDispatcher;
    }

    /**
     * Synchronous hooks that forward page lifecycle events to diagnosis; each page hook ignores
     * the call when either argument is null.
     */
    private final ISync mSync = new ISync() {
        @Override
        public void pageStart(String pageId, String cpid) {
            if (pageId != null && cpid != null) {
                mDiagnosisMgr.dispatchPageStartForException(pageId, cpid);
                mDiagnosisMgr.dispatchKey(FLInternalUtil.getSelfBizKey("flt_pageStart"), pageId, cpid);
            }
        }

        @Override
        public void pageEnd(String pageId, String cpid) {
            if (pageId != null && cpid != null) {
                mDiagnosisMgr.dispatchPageEndForException(pageId, cpid);
                mDiagnosisMgr.dispatchKey(FLInternalUtil.getSelfBizKey("flt_pageEnd"), pageId, cpid);
            }
        }

        @Override
        public void pageCreate(String pageId, String cpid) {
            if (pageId != null && cpid != null) {
                mDiagnosisMgr.dispatchPageSwitch(pageId, cpid);
            }
        }

        @Override
        public void rollback(String activityName, String chainPointId) {
            if (activityName != null && chainPointId != null) {
                mDiagnosisMgr.rollbackPage(activityName, chainPointId);
                if (null != mApmCbk) {
                    mApmCbk.recordBackMeminfo(mLog, mCPWorker, chainPointId, activityName, true);
                }
            }
        }

        @Override
        public FLConfig fetchLocalFLConfig() {
            return mCfgProvider.fetchLocalFLConfigBySync();
        }
    };

    @Override
    public final ISync getSync() {
        return mSync;
    }

    @Override
    public final void logClick(String pageId) {
        logClick(pageId, null);
    }

    @Override
    public final void triggerSessionIdTimeout(String linkId, String sessionId) {
        // No empty check on either id; the runnable receives them as given.
        mWorkHandler.get().post(new TriggerSessionIdTimeoutRunnable(mCPWorker, mLog, linkId, sessionId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void cancelSessionIdTimeout(String linkId, String sessionId) {
        mWorkHandler.get().post(new CancelSessionTimeoutRunnable(mCPWorker, mLog, linkId, sessionId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void logClick(String pageId, String controlId) {
        if (!TextUtils.isEmpty(pageId)) {
            mWorkHandler.get().post(new LogClickRunnable(mCPWorker, mLog, pageId, null, controlId, SystemClock.elapsedRealtime()));
        }
    }

    @Override
    public final void logClick(String pageId, String argName, String argValue) {
        // Unlike the two-argument form, no empty check is made on pageId.
        mWorkHandler.get().post(new LogClickRunnable(mCPWorker, mLog, pageId, argName, argValue, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void pageReady(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            // Uses priority 10, the top of the 1..10 range that pageReadyWithPriority accepts; the
            // framework and H5 variants below use 1 and 5.
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, 10
                    , SystemClock.elapsedRealtime(), null));
        }
    }

    @Override
    public final void pageReady(String pageId, long timestamp) {
        if (!TextUtils.isEmpty(pageId)) {
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, 10
                    , timestamp, null));
        }
    }

    @Override
    public final void pageReadyWithPriority(String pageId, int priority) {
        // Priorities outside 1..10 (e.g. 0 or 11) are dropped silently, with no post.
        if (!TextUtils.isEmpty(pageId) && (priority > 0 && priority <= 10)) {
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, priority
                            , SystemClock.elapsedRealtime(), null));
        }
    }

    @Override
    public final void pageReadyWithPriority(String pageId, long timestamp, int priority) {
        if (!TextUtils.isEmpty(pageId) && (priority > 0 && priority <= 10)) {
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, priority
                            , timestamp, null));
        }
    }

    @Override
    public final String startNewPage() {
        return startNewPage((Bundle)null);
    }

    @Override
    public final String startNewPage(Bundle bundle) {
        long timestamp = SystemClock.elapsedRealtime();
        String pageId = FLInternalUtil.generateClusterId(timestamp);

        // The config argument is read before the flag is flipped on the next line; both happen on
        // the caller's thread, not the handler's.
        mWorkHandler.get().post(new StartNewPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, !isConfigFirstFetched, pageId, bundle, timestamp));
        isConfigFirstFetched = true;
        // Performance event code 2 is the code every page-start path here uses; the page-ready
        // variants use 1, 3, 4 and 5.
        mDiagnosisMgr.dispatchPerformanceEvent(2, pageId, null, timestamp);
        if (null != mApmCbk) {
            mApmCbk.run(mLog, pageId, "meminfo");
        }
        return pageId;
    }

    @Override
    public final void startNewPage(String pageId) {
        startNewPage(pageId, (Bundle)null);
    }

    @Override
    public final void startNewPage(String pageId, Bundle bundle) {
        if (!TextUtils.isEmpty(pageId)) {
            long timestamp = SystemClock.elapsedRealtime();
            mWorkHandler.get().post(new StartNewPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, !isConfigFirstFetched, pageId, bundle, timestamp));
            isConfigFirstFetched = true;
            mDiagnosisMgr.dispatchPerformanceEvent(2, pageId, null, timestamp);
            if (null != mApmCbk) {
                mApmCbk.run(mLog, pageId, "meminfo");
            }
        }
    }

    @Override
    public final void startNewPage(String pageId, boolean needConfig) {
        startNewPage(pageId, needConfig, null);
    }

    @Override
    public final void startNewPage(String pageId, boolean needConfig, Bundle bundle) {
        if (!TextUtils.isEmpty(pageId)) {
            long timestamp = SystemClock.elapsedRealtime();
            // With needConfig false the runnable gets false and the flag stays unset, leaving the
            // first-fetch request for a later start.
            mWorkHandler.get().post(new StartNewPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, needConfig && !isConfigFirstFetched, pageId, bundle, timestamp));
            if (needConfig) {
                isConfigFirstFetched = true;
            }
            mDiagnosisMgr.dispatchPerformanceEvent(2, pageId, null, timestamp);
            if (null != mApmCbk) {
                mApmCbk.run(mLog, pageId, "meminfo");
            }
        }
    }

    @Override
    public final String startNewShadowPage() {
        return null;
    }

    @Override
    public final String startNewParasiticPage(String ownerPageId) {
        return startNewParasiticPage(ownerPageId, (Bundle) null);
    }

    @Override
    public final String startNewParasiticPage(String ownerPageId, Bundle bundle) {
        long timestamp = SystemClock.elapsedRealtime();
        String parasiticPageId = FLInternalUtil.generateClusterId(timestamp);

        // The final true separates this from the transparent variant, which passes false.
        mWorkHandler.get().post(new StartNewParasiticPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, !isConfigFirstFetched, ownerPageId, parasiticPageId, bundle, timestamp, true));
        isConfigFirstFetched = true;
        mDiagnosisMgr.dispatchPerformanceEvent(2, parasiticPageId, null, timestamp);
        return parasiticPageId;
    }

    @Override
    public final void startNewParasiticPage(String ownerPageId, String parasiticPageId) {
        startNewParasiticPage(ownerPageId, parasiticPageId, null);
    }

    @Override
    public final void startNewParasiticPage(String ownerPageId, String parasiticPageId, Bundle bundle) {
        if (!TextUtils.isEmpty(parasiticPageId)) {
            long timestamp = SystemClock.elapsedRealtime();

            mWorkHandler.get().post(new StartNewParasiticPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, !isConfigFirstFetched, ownerPageId, parasiticPageId, bundle, timestamp, true));
            isConfigFirstFetched = true;
            mDiagnosisMgr.dispatchPerformanceEvent(2, parasiticPageId, null, timestamp);
        }
    }

    @Override
    public final void startNewTransparentParasiticPage(String ownerPageId, String parasiticPageId) {
        if (!TextUtils.isEmpty(parasiticPageId)) {
            long timestamp = SystemClock.elapsedRealtime();

            mWorkHandler.get().post(new StartNewParasiticPageRunnable(mCPWorker, mLogMgr, mDiagnosisMgr, mCfgProvider, mLog, !isConfigFirstFetched, ownerPageId, parasiticPageId, null, timestamp, false));
            isConfigFirstFetched = true;
        }

    }

    @Override
    public final void startPageBack(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            mWorkHandler.get().post(new StartPageBackRunnable(mCPWorker, mLogMgr, mLog, pageId, null));
            if (null != mApmCbk) {
                mApmCbk.recordBackMeminfo(mLog, mCPWorker, pageId, null, false);
            }
        }
    }

    @Override
    public final void startPageBack(String pageId, String backFromId) {
        if (!TextUtils.isEmpty(pageId)) {
            mWorkHandler.get().post(new StartPageBackRunnable(mCPWorker, mLogMgr, mLog, pageId, backFromId));
            if (null != mApmCbk) {
                mApmCbk.recordBackMeminfo(mLog, mCPWorker, pageId, null, false);
            }
        }
    }

    @Override
    public final void startPageBackTo(String pageId) {
        if (!TextUtils.isEmpty(pageId)) {
            mWorkHandler.get().post(new StartPageBackToRunnable(mCPWorker, mLogMgr, mLog, pageId));
        }
    }

    @Override
    public final void setPageInfo(String pageId, FLPage flPage) {
        if (!TextUtils.isEmpty(pageId)) {
            if (mApiAspect != null) {
                mApiAspect.setPageInfo(pageId, flPage);
            }

            mWorkHandler.get().post(new SetPageInfoRunnable(mCPWorker, mLog, mFLStartAppLogMonitors, pageId, flPage, SystemClock.elapsedRealtime()));
            mDiagnosisMgr.dispatchSetPageInfo(pageId, flPage);
        }
    }

    @Override
    public final Parcelable snapshotFLData() {
        return mSyncMgr.snapshot();
    }

    @Override
    public final void restoreFLData(Parcelable parcelable) {
        mSyncMgr.restore(parcelable);
    }

    @Override
    public final void updateConfig(FLConfig flConfig) {
        if (flConfig != null) {
            mWorkHandler.get().postAtFrontOfQueue(new UpdateConfigRunnable(mLogMgr, mDiagnosisMgr, flConfig, mLog));
        }
    }

    @Override
    public final String getLinkIdByObject(Object object) {
        return mPageProvider.getClusterIdByObject(object);
    }

    @Override
    public final String getClusterIdByObject(Object object) {
        return mPageProvider.getClusterIdByObject(object);
    }

    @Override
    public final void goToForeground() {
        mWorkHandler.get().post(new GoToForegroundRunnable(mCPWorker, mLog));
    }

    @Override
    public final void goToBackground() {
        mWorkHandler.get().post(new GoToBackgroundRunnable(
                mCPWorker
                , mLogMgr
                , mLog
                , mDebugWorker
        ));
    }

    @Override
    public final void setReportWait(String pageId, boolean newVal) {
        mWorkHandler.get().post(new SetReportWaitRunnable(mCPWorker, mLog, newVal, pageId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void tryToFetchConfig(int delay) {
        mWorkHandler.get().postAtFrontOfQueue(new FetchConfigRunnable(mLogMgr, mDiagnosisMgr, mCfgProvider, delay, mLog));
    }

    @Override
    public final void forceFlush(FLFlushCallback flFlushCallback) {
        mWorkHandler.get().post(new ForceFlushRunnable(mCPWorker, mLogMgr, flFlushCallback, mLog));
    }

    @Override
    public final String transformMapToString(Map<String, String> ext) {
        if (ext == null) {
            return null;
        } else if (ext.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // True only for the first entry, so no separator precedes it.
        boolean flag = true;
        final String DELIMITER1 = "||", DELIMITER2 = "**";
        for (Map.Entry<String, String> me : ext.entrySet()) {
            if (flag) {
                flag = false;
            } else {
                sb.append(DELIMITER2);
            }

            sb.append(me.getKey()).append(DELIMITER1).append(me.getValue());
        }

        return sb.toString();
    }

    @Override
    public final String getCurrentPageId() {
        return mPageProvider.getCurrentPageId();
    }

    @Override
    public final void setExtraArgs(String pageId, String... extArgs) {
        if (extArgs == null || extArgs.length == 0) {
            return;
        }
        mWorkHandler.get().post(new SetExtraArgsRunnable(mCPWorker, mLog, extArgs, pageId, SystemClock.elapsedRealtime()));
    }

    /**
     * BASIC usage: record a single stub.
     */
    @Override
    public final void pageReadyByFramework(String pageId, long timestamp) {
        if (!TextUtils.isEmpty(pageId)) {
            final String bizName = FLInternalUtil.getSelfBizKey("flt_pageEnd_fwReady");

            // Priority 1. The AfterComplete callback puts the framework-ready stub with true as
            // its third argument and returns a text of the outcome.
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, 1
                    , timestamp, new PageReadyRunnable.AfterComplete<ChainPoint>() {
                @Override
                public String apply(ChainPoint chainPoint) {
                    final boolean flag = chainPoint.putStub(bizName, timestamp, true);
                    return "put: " + flag + ", " + bizName + ": " + timestamp;
                }
            }));

            // These diagnosis calls run synchronously whether or not the stub is later put. Code 6
            // carries the stub name, and code 3 marks this variant (H5 uses 4, biz 5, app
            // framework 1).
            mDiagnosisMgr.dispatchKey(bizName, null, pageId);
            mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, bizName, timestamp);
            mDiagnosisMgr.dispatchPerformanceEvent(3, pageId, null, timestamp);
        }
    }

    @Override
    public final void pageReadyByH5Framework(String pageId, long timestamp) {
        if (!TextUtils.isEmpty(pageId)) {
            final String bizName = FLInternalUtil.getSelfBizKey("flt_pageEnd_h5Ready");

            // Same flow as pageReadyByFramework, but with priority 5, the H5 stub name and
            // performance code 4.
            mWorkHandler.get().post(new PageReadyRunnable(mCPWorker, mLog, pageId, 5
                    , timestamp, new PageReadyRunnable.AfterComplete<ChainPoint>() {
                @Override
                public String apply(ChainPoint chainPoint) {
                    final boolean flag = chainPoint.putStub(bizName, timestamp, true);
                    return "put: " + flag + ", " + bizName + ": " + timestamp;
                }
            }));

            mDiagnosisMgr.dispatchKey(bizName, null, pageId);
            mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, bizName, timestamp);
            mDiagnosisMgr.dispatchPerformanceEvent(4, pageId, null, timestamp);
        }
    }

    /**
     * EXPAND usage: record a single stub and set some mark on ChainPoint.
     */
    @Override
    public final void pageReadyByBiz(final String pageId, final long timestamp) {
        if (!TextUtils.isEmpty(pageId)) {
            final String bizName = FLInternalUtil.getSelfBizKey("flt_pageEnd_bizReady");

            // Uses DoExpandOperationRunnable rather than PageReadyRunnable, so no priority is
            // involved; the function runs against the chain point for pageId.
            mWorkHandler.get().post(new DoExpandOperationRunnable(mCPWorker, new DoExpandOperationRunnable.Function<ChainPoint>() {
                @Override
                public String apply(ChainPoint chainPoint) {
                    // Passes false as the third argument, unlike the two ready variants above,
                    // which pass true.
                    final boolean flag = chainPoint.putStub(bizName, timestamp, false);

                    // The marks below are set only when the stub was put; if the put fails, the
                    // chain point is left as it was.
                    if (flag) {
                        // 此处必须正确的设置标志位
                        chainPoint.setAllowReportWithoutPageReady(true);
                        chainPoint.setLogFinish("1");

                        // End the session and cancel its timeout if one is known
                        final String sessionId = chainPoint.getSessionId();
                        // A chain point without a session id skips both the session-end mark and
                        // the funnel timeout cancel.
                        if (!TextUtils.isEmpty(sessionId)) {
                            chainPoint.setSessionEnd(true);
                            FLFunnel.getInstance().cancelTimeout(sessionId);
                        }
                    }

                    return "put: " + flag + ", " + bizName + ": " + timestamp;
                }
            }, mLog, pageId, timestamp));
            mDiagnosisMgr.dispatchKey(bizName, null, pageId);
            mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, bizName, timestamp);
            mDiagnosisMgr.dispatchPerformanceEvent(5, pageId, null, timestamp);
        }
    }

    @Override
    public final void appFrameworkFinish(String pageId, long timestamp) {
        if (!TextUtils.isEmpty(pageId)) {
            final String bizName = FLInternalUtil.getSelfBizKey("flt_appFrameworkFinish");

            // Puts only the app-framework-finish stub, with no marks; diagnosis then gets code 6
            // with the stub name and code 1.
            mWorkHandler.get().post(new DoExpandOperationRunnable(mCPWorker, new DoExpandOperationRunnable.Function<ChainPoint>() {
                @Override
                public String apply(ChainPoint chainPoint) {
                    final boolean flag = chainPoint.putStub(bizName, timestamp, false);
                    return "put: " + flag + ", " + bizName + ": " + timestamp;
                }
            }, mLog, pageId, timestamp));

            mDiagnosisMgr.dispatchKey(bizName, null, pageId);
            mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, bizName, timestamp);
            mDiagnosisMgr.dispatchPerformanceEvent(1, pageId, null, timestamp);
        }
    }

    @Override
    public final void peekChainPoint(String cpId, final AsyncCallback<ChainPoint> cb) {
        // For an empty id the callback runs at once on the caller's thread with null. Otherwise it
        // runs later on the handler's thread.
        if (TextUtils.isEmpty(cpId)) {
            cb.onAsync(null);
        } else {
            mWorkHandler.get().post(new DoExpandOperationRunnable(mCPWorker, new DoExpandOperationRunnable.Function<ChainPoint>() {
                @Override
                public String apply(ChainPoint chainPoint) {
                    cb.onAsync(chainPoint);
                    return "peekChainPoint";
                }
            }, mLog, cpId, SystemClock.elapsedRealtime()));
        }
    }

    @Override
    public final void registerFLStartAppMonitor(IFLStartAppMonitor monitor) {
        // Duplicates are detected by contains, so a monitor equal to one already registered is not
        // added twice.
        if (!mFLStartAppLogMonitors.contains(monitor)) {
            mFLStartAppLogMonitors.add(monitor);
        }
    }

    @Override
    public final void unregisterFLStartAppMonitor(IFLStartAppMonitor monitor) {
        // Removes only a monitor that is present; unknown monitors are ignored.
        if (mFLStartAppLogMonitors != null && mFLStartAppLogMonitors.contains(monitor)) {
            mFLStartAppLogMonitors.remove(monitor);
        }
    }

    @Override
    public final void setApmMonitorCallback(IApmMonitorCallbacks cb) {
        // Replacing or clearing the callback affects only calls made afterwards; passing null
        // turns off all APM reporting in this class.
        mApmCbk = cb;
    }

    /**
     * Reports meminfo only on the two most severe running and complete trim levels; configuration
     * changes and onLowMemory do nothing.
     */
    private final ComponentCallbacks2 mComponentCallback = new ComponentCallbacks2() {
        // Holds the name of the last handled trim level, which is written just before the report
        // that uses it.
        private String flag;

        @Override
        public void onConfigurationChanged(Configuration newConfig) { }

        @Override
        public void onLowMemory() { }

        @Override
        public void onTrimMemory(int level) {
            switch (level) {
                case TRIM_MEMORY_RUNNING_CRITICAL:
                    flag = "TRIM_MEMORY_RUNNING_CRITICAL";
                    break;
                case TRIM_MEMORY_COMPLETE:
                    flag = "TRIM_MEMORY_COMPLETE";
                    break;
                // Any other trim level returns without reporting.
                default:
                    return;
            }
            //监听低内存情况下上报的meminfo数据
            if (null != mApmCbk) {
                // Any Throwable from the current-point lookup, the env log or the APM callback is
                // logged here and never propagates into the system callback.
                try {
                    ChainPoint cp = mCPWorker.getCurrentPoint();
                    if (null != cp) {
                        // The current chain point's link id serves as the cpid for both the env
                        // log and the APM run.
                        String cpid = cp.getLinkId();
                        FullLinkSdk.getCommonApi().logEnvInfo("onLowMemory", flag, cpid, "meminfo");
                        mApmCbk.run(mLog, cpid, "meminfo");
                    }
                } catch (Throwable e) {
                    mLog.e("FLinkonLowMemory", "onTrimMemory unexpected error.", e);
                }
            }
        }
    };

    @Override
    public final ComponentCallbacks2 getLowMemCallback() {
        return mComponentCallback;
    }
}
