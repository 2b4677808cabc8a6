/*
 * Tracks sessions whose outcome is awaited along a chain of ChainPoints, and closes them by
 * timeout. triggerTimeout records a start time and posts a FunnelTimeoutRunnable on the work
 * handler; cancelTimeout removes it and clears the session's state. If the runnable fires, it
 * commits each cluster recorded by recordId, marks the matching ChainPoints as not waiting and
 * failed, and triggers logging of the session's head point. recordNewSession closes a pending
 * session the same way, without committing clusters, once its miss count reaches 10. Pending ids
 * are mirrored in SharedPreferences for a later reportSessionProcessing, trigger times survive
 * snapshotToParcel and restoreFromParcel, and setEnv must run before the timeout and chain
 * methods.
 */
package com.alipay.android.phone.fulllinktracker.internal.funnel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class FLFunnel {
    private static final String TAG = "FLink.FLFunnel";

    private static final String SESSION_ID_SP = "flt_sessionId_sp";
    private static final String KEY_SESSION_ID_PENDING = "sessionIdPending";

    private static FLFunnel sInstance = null;

    /**
     * Creates the instance on the first call, checking again inside the class lock before building
     * it.
     */
    public static FLFunnel getInstance() {
        if (sInstance == null) {
            synchronized (FLFunnel.class){
                if (sInstance == null) {
                    sInstance = new FLFunnel();
                }
            }
        }

        return sInstance;
    }

    /**
     * All of these are set by setEnv. The timeout methods, the chain walks and the runnable
     * dereference them, so they are null until setEnv runs.
     */
    private Lazy<Handler> mWorkHandler = null;
    private ChainPointWorker mCPWorker = null;
    private StandaloneManager mStandaloneManager = null;
    private IFLConfigProvider mCfgProvider = null;
    private LogManager mLogManager = null;
    private IFLLog mLog = null;

    /**
     * Sets only the logger; methods that reach the handler, config provider, chain worker or log
     * manager still need setEnv.
     */
    public void setLog(IFLLog log) {
        mLog = log;
    }

    public void setEnv(Lazy<Handler> workHandler, ChainPointWorker cpWorker, StandaloneManager standaloneManager, IFLConfigProvider cfgProvider, LogManager logManager, IFLLog log) {
        mWorkHandler = workHandler;
        mCPWorker = cpWorker;
        mStandaloneManager = standaloneManager;
        mCfgProvider = cfgProvider;
        mLogManager = logManager;
        mLog = log;
    }

    /**
     * Maps a session id to its posted timeout runnable. A key here means a timeout is pending, and
     * triggerTimeout uses that to reject a second trigger.
     */
    private Map<String, Runnable> mSessionToRunnable = new ConcurrentHashMap<>();
    /**
     * Maps a session id to the cluster ids recorded by recordId. Each set is synchronized, and the
     * runnable also holds its lock while iterating.
     */
    private Map<String, Set<String>> mSessionToCluster = new ConcurrentHashMap<>();
    /**
     * Maps a session id to how many other sessions recordNewSession has seen start while this one
     * was pending.
     */
    private Map<String, Integer> mSessionMissCount = new ConcurrentHashMap<>();
    /**
     * Maps a session id to the elapsedRealtime of its first trigger. It is the only map written to
     * and restored from a Parcel, and isSessionIdProcessing checks it.
     */
    private Map<String, Long> mSessionTriggerTime = new ConcurrentHashMap<>();

    /**
     * Writes -1 for an empty map, otherwise the size and then the map. The size only tells
     * restoreFromParcel whether a map follows, so both methods must keep this order.
     */
    public void snapshotToParcel(Parcel pParcel) {
        if (mSessionTriggerTime.isEmpty()) {
            pParcel.writeInt(-1);
        } else {
            pParcel.writeInt(mSessionTriggerTime.size());
            pParcel.writeMap(mSessionTriggerTime);
        }
    }

    /**
     * On -1 nothing more is read and the current map is kept; otherwise the map is replaced by the
     * parcel's entries, read with this class's loader.
     */
    public void restoreFromParcel(Parcel pParcel) {
        int size = pParcel.readInt();
        if (size >= 0) {
            mSessionTriggerTime.clear();
            pParcel.readMap(mSessionTriggerTime, FLFunnel.class.getClassLoader());
        }
    }

    /**
     * Null or empty ids are ignored, and a cluster id repeated for the same session is stored once
     * because the value is a set.
     */
    public void recordId(String sessionId, String clusterId) {
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(clusterId)) {
            Set<String> map = mSessionToCluster.get(sessionId);
            if (map == null) {
                map = Collections.synchronizedSet(new HashSet<String>());
                mSessionToCluster.put(sessionId, map);
            }
            map.add(clusterId);
        }
    }

    /**
     * Calls heritageWaitSession on cp once for each earlier point, nearest first, back to the
     * chain's head. A null cp, or one with no predecessor, does nothing.
     */
    public void processNewCP(ChainPoint cp) {
        if (cp != null) {
            ChainPoint headCP = cp.getPrevPoint();
            while (headCP != null) {
                cp.heritageWaitSession(headCP);
                headCP = headCP.getPrevPoint();
            }
        }
    }

    public void recordNewSession(String sessionId) {
        Set<String> mapKeys = mSessionToRunnable.keySet();
        if (mapKeys.size() > 0) {
            for (String mapSessionId : mapKeys) {
                // For every pending session other than the new one, the miss count goes up. The
                // first miss stores 2 (a missing record counts as 1, plus 1), so the close happens
                // on the ninth miss. The new session's own entry is left unchanged, because count
                // stays 0.
                int count = 0;
                if (!TextUtils.equals(mapSessionId, sessionId)) {
                    Integer rec = mSessionMissCount.get(mapSessionId);
                    count = (rec == null ? 1 : rec) + 1;
                    mSessionMissCount.put(mapSessionId, count);
                }
                // The session's map entries and its posted runnable are left in place here.
                if (count >= 10) {
                    // 取消ChainPoint链的等待
                    setAllRelPointNoWaiting(mapSessionId);
                    // ChainPoint标记为结束
                    ChainPoint cp = setSessionLinkResult(mapSessionId, null, false);
                    // Log结束
                    if (cp != null) {
                        mLogManager.triggerLogNode(cp, true);
                    }
                }
            }
        }
    }

    /**
     * Returns true in three cases: the config's logFullLinkFail map lists, under the origin of
     * originFlt, a regex that fully matches the origin of clusterBizType; the "click" list
     * contains that cluster origin exactly; or clusterBizType has a recorded trigger time. Without
     * such config, only the last check applies.
     */
    public boolean shouldReportFunnelLink(String originFlt, String clusterBizType) {
        boolean filter = false;

        FLConfig config = FLConfigHolder.getInstance().getFLConfig();
        if (config != null && config.logFullLinkFail != null && config.logFullLinkFail.configMap != null && config.logFullLinkFail.configMap.size() > 0) {
            String fltOrigin = FLInternalUtil.getOriginFromFltId(originFlt);
            String clusterOrigin = FLInternalUtil.getOriginFromFltId(clusterBizType);

            if (!TextUtils.isEmpty(fltOrigin) && !TextUtils.isEmpty(clusterOrigin)) {
                List<String> mappers = config.logFullLinkFail.configMap.get(fltOrigin);
                if (mappers != null && mappers.size() > 0) {
                    for (String rule : mappers) {
                        // Pattern.matches needs the whole origin to match, and a rule that is not
                        // a valid regex throws PatternSyntaxException out of this method.
                        if (!TextUtils.isEmpty(rule) && Pattern.matches(rule, clusterOrigin)) {
                            filter = true;
                            break;
                        }
                    }
                }
            }

            if (!filter) {
                // Unlike the check above, this is an exact string lookup, not a regex match.
                List<String> mappers = config.logFullLinkFail.configMap.get("click");
                if (clusterOrigin != null && mappers != null) {
                    if (mappers.contains(clusterOrigin)) {
                        filter = true;
                    }
                }
            }
        }

        if (!filter) {
            if (isSessionIdProcessing(clusterBizType)) {
                filter = true;// 该sessionId已触发超时检测，待处理
            }
        }

        return filter;
    }

    private boolean isSessionIdProcessing(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        return mSessionTriggerTime.containsKey(sessionId);
    }

    /**
     * A session that is already pending is left alone, so its first deadline stands.
     */
    public void triggerTimeout(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            mLog.i(TAG, "triggerTimeout but sessionId is null");
            return;
        }

        if (mSessionToRunnable.containsKey(sessionId)) {
            mLog.i(TAG, "triggerTimeout but sessionId already triggered");
            return;
        }

        // Example: with a handle timeout of 30 s and a trigger time restored 12 s ago, the delay
        // is 30000 - 12000 = 18000 ms. Past 30 s it clamps to 0 and the runnable runs at once. A
        // fresh session waits the full 30000 ms.
        long delay = TimeUnit.SECONDS.toMillis(mCfgProvider.getHandleTimeout());
        Long triggerTime = mSessionTriggerTime.get(sessionId);
        if (triggerTime != null && triggerTime > 0) {
            delay = Math.max(0L, delay - (SystemClock.elapsedRealtime() - triggerTime));
            mSessionTriggerTime.remove(sessionId);
        }

        FunnelTimeoutRunnable funnelTimeoutRunnable;
        funnelTimeoutRunnable = new FunnelTimeoutRunnable(sessionId);
        mSessionToRunnable.put(sessionId, funnelTimeoutRunnable);
        // Keeps a restored start time rather than now, so a later snapshot and restore again
        // resumes from the original start.
        mSessionTriggerTime.put(sessionId, triggerTime != null && triggerTime > 0 ? triggerTime : SystemClock.elapsedRealtime());
        mWorkHandler.get().postDelayed(funnelTimeoutRunnable, delay);

        mLog.i(TAG, "triggerTimeout for sessionId " + sessionId);
        // Also records the id in SharedPreferences, so it outlives the process and can be reported
        // by reportSessionProcessing.
        recordSessionProcessing(sessionId);//记录正在处理的sessionId
    }

    public void cancelTimeout(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            mLog.i(TAG, "cancelTimeout but sessionId is null");
            return;
        }

        // Removing the callback stops a timeout that has not run yet. All four maps are then
        // cleared for the id, whether or not a runnable was pending.
        Runnable script = mSessionToRunnable.get(sessionId);
        if (script != null) {
            Handler handler = mWorkHandler.get();
            handler.removeCallbacks(script);
        }

        mSessionToRunnable.remove(sessionId);
        mSessionToCluster.remove(sessionId);
        mSessionMissCount.remove(sessionId);
        mSessionTriggerTime.remove(sessionId);
        mLog.i(TAG, "cancelTimeout for sessionId " + sessionId);
        // ChainPoint链取消等待
        setAllRelPointNoWaiting(sessionId);
    }

    public void recordSessionProcessing(String sessionId){
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                Context context = ContextHolder.getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences(SESSION_ID_SP, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                // The returned set is copied before any change, because the instance from
                // getStringSet must not be modified. MODE_MULTI_PROCESS makes the file reload for
                // other processes.
                Set<String> stringSet = sharedPreferences.getStringSet(KEY_SESSION_ID_PENDING, null);
                if (stringSet == null) {
                    stringSet = new HashSet<String>();
                } else {
                    stringSet = new HashSet<String>(stringSet);
                }

                boolean doWrite = false;
                if (!stringSet.contains(sessionId)) {
                    stringSet.add(sessionId);
                    doWrite = true;
                }

                // Writes asynchronously through apply(), and only when the id was new.
                if (doWrite) {
                    sharedPreferences.edit().putStringSet(KEY_SESSION_ID_PENDING, stringSet).apply();
                }
            }
        } catch (Throwable t){
            mLog.w(TAG, "recordSessionProcessing", t);
        }
    }


    public void removeSessionProcessing(String sessionId){
        try {
            if (!TextUtils.isEmpty(sessionId)) {
                Context context = ContextHolder.getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences(SESSION_ID_SP, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                Set<String> stringSet = sharedPreferences.getStringSet(KEY_SESSION_ID_PENDING, null);
                if (stringSet != null && stringSet.contains(sessionId)) {
                    stringSet = new HashSet<String>(stringSet);
                    stringSet.remove(sessionId);
                    // An emptied set is stored as null, which removes the key instead of keeping
                    // an empty set.
                    sharedPreferences.edit().putStringSet(KEY_SESSION_ID_PENDING, stringSet.isEmpty() ? null : stringSet).apply();
                }
            }
        } catch (Throwable t){
            mLog.w(TAG, "removeSessionProcessing", t);
        }
    }

    public void reportSessionProcessing(){
        try {
            Context context = ContextHolder.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences(SESSION_ID_SP, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            Set<String> stringSet = sharedPreferences.getStringSet(KEY_SESSION_ID_PENDING, null);
            // The whole preferences file is cleared before the report is sent, so these ids are
            // not reported again on a later call.
            if (stringSet != null && !stringSet.isEmpty()) {
                //清除
                sharedPreferences.edit().clear().apply();

                //提交
                String sIds = "";
                // Joins non-empty ids with "<split>" in the set's iteration order; for {"a", "b"}
                // this could give a<split>b.
                for (String sId : stringSet) {
                    if (!TextUtils.isEmpty(sId)) {
                        if (!TextUtils.isEmpty(sIds)) {
                            sIds = sIds + "<split>";
                        }
                        sIds = sIds + sId;
                    }
                }
                // Passes the joined ids under the key flt_sessionIds, then commits with the same
                // two identifiers.
                FullLinkSdk.getCommonApi().logEnvInfo("flt_sessionIds", sIds, "fulllinkBreakage", "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98");
                FullLinkSdk.getCommonApi().commitCluster("fulllinkBreakage", "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98");
                mLog.i(TAG, "flt_sessionIds=" + sIds);
            }
        } catch (Throwable t){
            mLog.w(TAG, "removeSessionProcessing", t);
        }
    }

    /**
     * Walks back from the current point and clears the wait flag on every point of this session.
     * rawSessionId must be non-null, since equals is called on it.
     */
    public void setAllRelPointNoWaiting(String rawSessionId) {
        ChainPoint cp = mCPWorker.getCurrentPoint();
        while (cp != null) {
            if (rawSessionId.equals(cp.getSessionId())) {
                cp.setWaitSession(false);
            }
            cp = cp.getPrevPoint();
        }

        mLog.i(TAG, "setAllRelPointNoWaiting for " + rawSessionId);
    }

    /**
     * Walks back from the current point. A point of this session whose link id differs from a
     * non-empty clusterBizType gets the result only if it has none yet. Otherwise, the first match
     * met (nearest the current point) is forced to the result, flagged as session end and
     * returned, and later matches get the result only if unset. The result is "1" on success and
     * "0" otherwise, and null is returned when nothing matches. With clusterBizType null, as in
     * both callers here, every match takes the second path.
     */
    public ChainPoint setSessionLinkResult(String rawSessionId, String clusterBizType, boolean success) {
        ChainPoint cp = mCPWorker.getCurrentPoint();
        ChainPoint sessionCP = null;
        boolean headMarked = false;
        while (cp != null) {
            if (rawSessionId.equals(cp.getSessionId())) {
                if (!TextUtils.isEmpty(clusterBizType) && !clusterBizType.equals(cp.getLinkId())) {
                    if (TextUtils.isEmpty(cp.getLogFinish())) {
                        cp.setLogFinish(success ? "1" : "0");
                    }
                } else {
                    if (!headMarked) {
                        headMarked = true;
                        cp.setLogFinish(success ? "1" : "0");
                        cp.setSessionEnd(true);
                        sessionCP = cp;
                    } else {
                        if (TextUtils.isEmpty(cp.getLogFinish())) {
                            cp.setLogFinish(success ? "1" : "0");
                        }
                    }
                }
            }
            cp = cp.getPrevPoint();
        }

        mLog.i(TAG, "setSessionLinkResult for " + rawSessionId);

        return sessionCP;
    }


    /**
     * triggerTimeout posts one of these per session, and it runs on the work handler when the
     * delay passes without cancelTimeout removing it.
     */
    public class FunnelTimeoutRunnable implements Runnable {
        FunnelTimeoutRunnable(String sessionId) {
            mSessionId = sessionId;
        }

        private String mSessionId;

        @Override
        public void run() {
            mLog.i(TAG, "FunnelTimeoutRunnable start for " + mSessionId);

            // 会话未处理完，将数据收集完上报
            Set<String> clusterIds = mSessionToCluster.get(mSessionId);
            if (clusterIds != null) {
                // Iterating a synchronizedSet must hold its lock, and recordId adds under the same
                // lock, so no cluster is added mid-loop.
                synchronized (clusterIds) {
                    for (String clusterId : clusterIds) {
                        mStandaloneManager.commitByClusterId(clusterId, null, true, "0");
                    }
                }
            }

            // ChainPoint链取消等待
            setAllRelPointNoWaiting(mSessionId);
            // ChainPoint标记为结束
            ChainPoint cp = setSessionLinkResult(mSessionId, null, false);
            // Log结束
            if (cp != null) {
                mLogManager.triggerLogNode(cp, true);
            }
            // Clears the same four entries as cancelTimeout, so a later triggerTimeout for this id
            // starts afresh with the full delay.
            mSessionToRunnable.remove(mSessionId);
            mSessionToCluster.remove(mSessionId);
            mSessionMissCount.remove(mSessionId);
            mSessionTriggerTime.remove(mSessionId);

            mLog.i(TAG, "FunnelTimeoutRunnable end for " + mSessionId);
        }
    }
}
