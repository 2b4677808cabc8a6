/*
 * Routes runtime events to three kinds of pluggable diagnosis modules. Normal diagnosis follows
 * configured page chains, matches start and end keys inside them, and runs one module per match.
 * Exception diagnosis receives paired page start and end events. Performance diagnosis receives
 * app, page, stub and cost events. updateConfig must run first: it loads the exception and
 * performance modules once, replays performance events queued before loading, and turns config
 * links into templates keyed by entry page. dispatchPageSwitch then moves in-progress copies
 * through a fixed 20-slot array, dispatchKey starts and ends their modules, rollbackPage cancels
 * them all, and a posted timeout frees a slot whose module never ended.
 */
package com.alipay.android.phone.fulllinktracker.internal.diagnosis;

import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.AbsFLDiagnosisModule;
import com.alipay.android.phone.fulllinktracker.api.component.AbsFLExceptionDiagnosisModule;
import com.alipay.android.phone.fulllinktracker.api.component.AbsFLPerformanceDiagnosisModule;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLDiagnosisInfo;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.util.UnsafeLazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 诊断管理器
 */
public final class DiagnosisManagerImpl implements IDiagnosisManager {

    /**
     * Log tag for every message this class writes through mLog.
     */
    private static final String TAG = "FLink.DiagnosisMgr";

    /**
     * Capacity of mPendingWorkUnit; while all 20 slots are occupied, dispatchPageSwitch starts no
     * new scenario.
     */
    private static final int MAX_PENDING_SIZE = 20;

    private final FLAdvancedOptions mOptions;
    private final ChainPointWorker mCPWorker;
    /**
     * Supplies the handler that runs TimeoutRunnable; it is also handed to each normal diagnosis
     * module in attach.
     */
    private final Lazy<Handler> mWorkHandler;
    private final IFLLog mLog;

    /**
     * Last page and link pair accepted by dispatchPageSwitch or rollbackPage; a repeat of the same
     * pair is ignored. Both start null, so the first call always passes, because equals(null) is
     * false.
     */
    private String mLastPageId;
    private String mLastLinkId;

    /**
     * Arrays.hashCode of the links last turned into work units; updateConfig compares it to skip
     * rebuilding an unchanged config.
     */
    private int mLastLinkHash = 0;

    /**
     * Maps an entry page id, which is pages[0] of a link, to the templates that can start there.
     * It is replaced as a whole on each rebuild and never changed in place.
     */
    private Map<String, List<WorkUnit>> mDiagnosisWorkUnitMapper = Collections.emptyMap();
    /**
     * In-progress scenarios; a null entry is a free slot. TimeoutRunnable remembers the slot
     * index, so entries must not be moved between slots.
     */
    private PendingWorkUnit[] mPendingWorkUnit = new PendingWorkUnit[MAX_PENDING_SIZE];

    private List<AbsFLExceptionDiagnosisModule> mExceptionDiagnosisList = Collections.emptyList();
    /**
     * Set before the modules are created, so a failed or empty load is not retried on later
     * updates.
     */
    private volatile boolean isExceptionDiagnosisLoaded;
    /**
     * One flag for all pages: start sets it and the next end clears it. After two starts and then
     * two ends, only the first end is delivered.
     */
    private volatile boolean isExceptionDiagnosisCallStartLastTime = false;

    private List<AbsFLPerformanceDiagnosisModule> mPerformanceDiagnosisList = Collections.emptyList();
    private volatile boolean isPerformanceDiagnosisLoaded;

    /**
     * Performance tasks queued by addTaskAfterConfigLoaded before the performance modules exist;
     * they are replayed once, on load.
     */
    private final List<DiagnosisTask> mConfigLoadedTasks = new LinkedList<DiagnosisTask>();

    public DiagnosisManagerImpl(FLAdvancedOptions options, ChainPointWorker worker, Lazy<Handler> workHandler,
                                IFLLog log) {
        this.mOptions = options;
        this.mCPWorker = worker;
        this.mWorkHandler = workHandler;
        this.mLog = log;
    }

    @Override
    public final void updateConfig(FLConfig config) {
        // Modules are created at most once per instance. Later config updates reach only the link
        // templates below.
        if (this.mOptions.useExceptionDiagnosis && !this.isExceptionDiagnosisLoaded) {
            this.isExceptionDiagnosisLoaded = true;
            this.createExceptionDiagnosisModules();
        }

        if (this.mOptions.usePerformanceDiagnosis && !this.isPerformanceDiagnosisLoaded) {
            this.isPerformanceDiagnosisLoaded = true;
            this.createPerformanceDiagnosisModules();
            // Replay has to follow module creation, because dispatchPerformanceEvent returns early
            // while the module list is empty. If creation failed, every queued task is dropped
            // silently before the clear.
            this.doTasksAfterConfigLoaded();
        }

        // An empty map means this is the first load, or an earlier config produced no triggers. A
        // null or empty config in this state changes nothing.
        if (this.mDiagnosisWorkUnitMapper.isEmpty()) {
            if (config != null && config.links != null && config.links.length != 0) {
                // 表示初次加载配置
                this.mLastLinkHash = Arrays.hashCode(config.links);
                this.mDiagnosisWorkUnitMapper = this.transformData(config.links);

                this.mLog.d(TAG, "updateConfig, first update.");
            }
        } else {
            // Removing the config also cancels every running scenario, because without templates
            // they could never be matched again.
            if (config == null || config.links == null || config.links.length == 0) {
                // 配置为空
                this.mDiagnosisWorkUnitMapper = Collections.emptyMap();
                this.clearPendingWork();

                this.mLog.d(TAG, "updateConfig, config is null, clear pending work.");
            } else {
                int configHash = Arrays.hashCode(config.links);
                if (configHash == this.mLastLinkHash) {
                    this.mLog.d(TAG, "updateConfig, config is the same as before.");
                } else {
                    this.mLastLinkHash = configHash;
                    // Pending units keep their own references to the old pages and match items, so
                    // scenarios already running continue under the previous config.
                    this.mDiagnosisWorkUnitMapper = this.transformData(config.links);
                    this.mLog.d(TAG, "updateConfig, update successful.");
                }
            }
        }
    }

    /**
     * Called only from updateConfig, on the single update that loads the performance modules. An
     * exception while dispatching is logged, and the queue is then left uncleared.
     */
    private void doTasksAfterConfigLoaded() {
        try {
            if (this.mConfigLoadedTasks.isEmpty()) {
                return;
            }

            int oldSize = this.mConfigLoadedTasks.size();
            for (DiagnosisTask task : this.mConfigLoadedTasks) {
                if (task != null) {
                    // The task fields map onto the event parameters: taskType is the type, key is
                    // the stub and value is the timestamp.
                    this.dispatchPerformanceEvent(task.taskType, task.clusterId, task.key, task.value);
                }
            }

            this.mConfigLoadedTasks.clear();
            this.mLog.d(TAG, "doTasksAfterConfigLoaded, complete, size: " + oldSize);
        } catch (Throwable e) {
            this.mLog.e(TAG, "doTasksAfterConfigLoaded, unhandled error.", e);
        }
    }

    /**
     * Each entry maps a diagnosis key to a class name. The class is loaded through this class's
     * loader, built with its no-arg constructor and attached with the key. The list is assigned
     * only after every entry succeeds, so one bad class leaves the module list empty.
     */
    private void createPerformanceDiagnosisModules() {
        try {
            Map<String, String> moduleMap = this.mOptions.diagnosisProcessor.getPerformanceDiagnosisClassMap();
            if (moduleMap == null || moduleMap.isEmpty()) {
                return;
            }

            List<AbsFLPerformanceDiagnosisModule> list = new ArrayList<>(moduleMap.size());
            for (Map.Entry<String, String> entry : moduleMap.entrySet()) {
                AbsFLPerformanceDiagnosisModule module =
                    (AbsFLPerformanceDiagnosisModule) DiagnosisManagerImpl.class.getClassLoader()
                        .loadClass(entry.getValue()).newInstance();
                module.attach(entry.getKey());

                list.add(module);
            }

            this.mPerformanceDiagnosisList = list;
        } catch (Throwable e) {
            this.mLog.e(TAG, "createPerformanceDiagnosisModules, unhandled error.", e);
        }
    }

    /**
     * Same loading scheme as the performance modules. A null or empty class map, or any failure,
     * leaves the list empty, and every exception dispatch then returns at once.
     */
    private void createExceptionDiagnosisModules() {
        try {
            Map<String, String> moduleMap = this.mOptions.diagnosisProcessor.getExceptionDiagnosisClassMap();
            if (moduleMap == null || moduleMap.isEmpty()) {
                return;
            }

            List<AbsFLExceptionDiagnosisModule> list = new ArrayList<>(moduleMap.size());
            for (Map.Entry<String, String> entry : moduleMap.entrySet()) {
                AbsFLExceptionDiagnosisModule module =
                    (AbsFLExceptionDiagnosisModule) DiagnosisManagerImpl.class.getClassLoader()
                        .loadClass(entry.getValue()).newInstance();
                module.attach(entry.getKey());

                list.add(module);
            }

            this.mExceptionDiagnosisList = list;
        } catch (Throwable e) {
            this.mLog.e(TAG, "createExceptionDiagnosisModules, unhandled error.", e);
        }
    }

    /**
     * Empties every slot. Each module that was started is closed first, so its pending
     * TimeoutRunnable returns without reporting an error, and it then gets onCancel with no info.
     */
    private void clearPendingWork() {
        for (int i = 0; i < this.mPendingWorkUnit.length; ++i) {
            PendingWorkUnit unit = this.mPendingWorkUnit[i];
            if (unit == null) {
                continue;
            }

            this.mPendingWorkUnit[i] = null;
            if (unit.worker != null) {
                unit.worker.setClosed(true);
                unit.worker.onCancel(null);
            }
        }
    }

    /**
     * The first pass counts triggers, to size the map and to return an empty map when there are
     * none. The second pass builds one WorkUnit per env that has triggers, grouped under the
     * link's entry page. Any exception, such as a non-numeric field or an out-of-range page index,
     * is caught at the end, and the whole result becomes an empty map.
     */
    private Map<String, List<WorkUnit>> transformData(FLConfig.Link[] links) {
        try {
            int size = 0;
            for (FLConfig.Link link : links) {
                if (link.envList == null || link.envList.length == 0) {
                    continue;
                }

                for (FLConfig.Env env : link.envList) {
                    if (env.triggers == null || env.triggers.length == 0) {
                        continue;
                    }

                    size += env.triggers.length;
                }
            }

            if (size == 0) {
                return Collections.emptyMap();
            }

            Map<String, List<WorkUnit>> map = new HashMap<>(size);
            for (FLConfig.Link link : links) {
                if (link.envList == null || link.envList.length == 0) {
                    continue;
                }

                // Requires a non-empty pages array. A link whose envs are all skipped still leaves
                // an empty list under its entry page.
                List<WorkUnit> units = map.get(link.pages[0].pageId);
                if (units == null) {
                    units = new LinkedList<>();
                    map.put(link.pages[0].pageId, units);
                }

                for (int i = 0; i < link.envList.length; ++i) {
                    FLConfig.Env env = link.envList[i];
                    if (env.triggers == null || env.triggers.length == 0) {
                        continue;
                    }

                    // The env name selects the module class. Envs with no class are skipped with a
                    // warning instead of failing the whole config.
                    final String diagnosisClass = this.mOptions.diagnosisProcessor.getDiagnosisClassByKey(env.name);
                    if (TextUtils.isEmpty(diagnosisClass)) {
                        this.mLog.w(TAG, "transformData, can't find target diagnosis class, link: " + link.code
                            + ", ver: " + link.version + ", env: " + env.name);
                        continue;
                    }

                    // Class loading is deferred until a start key first matches in dispatchKey, so
                    // an unknown class name only fails at that point.
                    WorkUnit unit = new WorkUnit(link.code, env.name, new UnsafeLazy<Class>() {

                        @Override
                        protected Class lazySet() throws ClassNotFoundException {
                            return DiagnosisManagerImpl.class.getClassLoader().loadClass(diagnosisClass);
                        }
                    }, new LinkedList<MatchItem>(), link.pages);
                    for (String val : env.triggers) {
                        if (val == null) {
                            continue;
                        }

                        // A trigger has the form
                        // startIndex.startStub,endIndex.endStub,grayPercent. For example,
                        // "0.open,2.show,30" starts on pages[0] at key open, ends on pages[2] at
                        // key show, and is sampled at 30.
                        String[] vals = val.split(",");
                        if (vals.length != 3) {
                            this.mLog.w(TAG, "transformData, unknown trigger, val: " + val + ", link: " + link.code
                                + ", ver: " + link.version);
                            continue;
                        }

                        int grayPercent = Integer.parseInt(vals[2].trim());

                        // Only the first two dot-separated pieces are used. A part with no dot
                        // makes index 1 out of range, and that empties the whole map.
                        String[] starts = vals[0].trim().split("\\.");
                        String[] ends = vals[1].trim().split("\\.");
                        // The page index is replaced in place by that page's id, so a MatchItem
                        // compares ids directly.
                        starts[0] = link.pages[Integer.parseInt(starts[0])].pageId;
                        ends[0] = link.pages[Integer.parseInt(ends[0])].pageId;

                        unit.matchItems.add(new MatchItem(starts[0], starts[1], ends[0], ends[1], grayPercent));
                    }

                    units.add(unit);
                }
            }

            return map;
        } catch (Throwable e) {
            this.mLog.e(TAG, "transformData, unhandled error.", e);
            return Collections.emptyMap();
        }
    }

    @Override
    public final void dispatchKey(String key, String pageId, String linkId) {
        // At least one of pageId and linkId must be given. The other is filled in from the first
        // slot that matches.
        if (!this.mOptions.useNormalDiagnosis || key == null || (linkId == null && pageId == null)) {
            return;
        }

        this.mLog.d(TAG, "dispatchKey, key: " + key + ", pageId: " + pageId + ", linkId: " + linkId);

        long t = SystemClock.uptimeMillis();
        try {
            PendingWorkUnit[] workUnits = this.mPendingWorkUnit;
            for (int i = 0; i < workUnits.length; ++i) {
                PendingWorkUnit workUnit = workUnits[i];
                if (workUnit == null) {
                    continue;
                }

                int ptr = workUnit.pagePtr;
                // A slot takes part only if the key arrives on its current page, and under the
                // link id recorded for that page when one is given.
                if ((linkId != null && !linkId.equals(workUnit.linkIdRecord[ptr]))
                    || (pageId != null && !workUnit.pages[ptr].pageId.equals(pageId))) {
                    // 过滤非匹配数据
                    continue;
                }

                // The parameters are overwritten here, so every slot checked after this one is
                // filtered against the values filled in from this unit.
                if (pageId == null) {
                    pageId = workUnit.pages[ptr].pageId;
                }
                if (linkId == null) {
                    linkId = workUnit.linkIdRecord[ptr];
                }

                // A null matchItem means no measurement is running in this unit, so the key is
                // tried as a start stub. Otherwise it is tried as the end stub.
                MatchItem matchItem = workUnit.matchItem;
                if (matchItem == null) {
                    matchItem = this.findStartMatchItem(key, pageId, workUnit.matchItems);
                    if (matchItem == null) {
                        // 没有命中埋点
                        continue;
                    }

                    // Sampling is decided by the processor once per start. A miss leaves the unit
                    // idle, so a later start key can try again.
                    if (!this.mOptions.diagnosisProcessor.isHit(matchItem.grayPercent)) {
                        this.mLog.d(TAG, "dispatchKey, not hit, pageId: " + pageId + ", linkId: " + linkId + ", link: "
                            + workUnit.linkCode + ", key: " + matchItem.startStub + ", grayPercent: "
                            + matchItem.grayPercent);
                        continue;
                    }

                    // matchItem is set before the module is created. If creation throws, the unit
                    // keeps a match with no worker and is skipped by the branch below.
                    workUnit.matchItem = matchItem;
                    workUnit.linkIdRecord[ptr] = linkId;

                    AbsFLDiagnosisModule module = (AbsFLDiagnosisModule) workUnit.classObj.get().newInstance();
                    module.attach(workUnit.diagnosisKey, this.mCPWorker, this.mWorkHandler, this.mLog);
                    module.onStart(new FLDiagnosisInfo(pageId, linkId, workUnit.linkCode));
                    // The timeout stores the slot index so it can free only this slot. For
                    // example, a timeout of 10 seconds posts a delay of 10000 ms.
                    TimeoutRunnable timeout = new TimeoutRunnable(workUnit, i);
                    timeout.mWorker = module;
                    this.mWorkHandler.get().postDelayed(timeout,
                        module.getTimeoutInSeconds() * 1000L);

                    workUnit.worker = module;
                } else {
                    if (workUnit.worker == null) {
                        continue;
                    }

                    // The end must arrive on the end page with the end stub, under the link id
                    // already recorded for the current page or with none recorded. Closing the
                    // worker stops its timeout, and clearing matchItem lets a later start key
                    // begin a new measurement in the same slot.
                    if (matchItem.endPageId.equals(pageId) && matchItem.endStub.equals(key)
                        && (workUnit.linkIdRecord[ptr] == null || workUnit.linkIdRecord[ptr].equals(linkId))) {
                        // 命中结束点
                        workUnit.matchItem = null;
                        workUnit.worker.setClosed(true);

                        workUnit.linkIdRecord[workUnit.pagePtr] = linkId;
                        workUnit.worker.onEnd(new FLDiagnosisInfo(pageId, linkId, workUnit.linkCode));
                    }
                }
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchKey, unhandled error.", e);
        } finally {
            // Any dispatch that takes more than 200 ms of uptime is logged as a warning; the same
            // check closes every dispatch method below.
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchKey, time cost: " + cost);
            }
        }
    }

    @Override
    public final void dispatchPageSwitch(String pageId, String linkId) {
        if (!this.mOptions.useNormalDiagnosis) {
            return;
        }

        // Both arguments are dereferenced before the try block, so they must be non-null.
        if (pageId.equals(this.mLastPageId) && linkId.equals(this.mLastLinkId)) {
            // 与上一次匹配的页面相同
            return;
        }
        this.mLastPageId = pageId;
        this.mLastLinkId = linkId;

        long t = SystemClock.uptimeMillis();
        try {
            this.mLog.d(TAG, "dispatchPageSwitch, pageId: " + pageId + ", linkId: " + linkId);

            PendingWorkUnit[] workUnits = this.mPendingWorkUnit;
            for (int i = 0; i < workUnits.length; ++i) {
                PendingWorkUnit workUnit = workUnits[i];
                if (workUnit == null) {
                    continue;
                }

                // Each unit expects the next page in its chain. For example, with 3 pages and
                // pagePtr 2, the next index is 3, which is past the end: the slot is freed and the
                // worker is closed with neither onEnd nor onCancel.
                int ptr = workUnit.pagePtr + 1;
                if (ptr >= workUnit.pages.length) {
                    // 已经到达诊断场景结束
                    workUnits[i] = null;
                    if (workUnit.worker != null) {
                        workUnit.worker.setClosed(true);
                    }
                } else {
                    // A later page in the chain matches if its link id is unset or equal, so only
                    // a return to the same link id succeeds there.
                    if (workUnit.pages[ptr].pageId.equals(pageId)
                        && (workUnit.linkIdRecord[ptr] == null || workUnit.linkIdRecord[ptr].equals(linkId))) {
                        // 匹配成功
                        workUnit.linkIdRecord[ptr] = linkId;
                        workUnit.pagePtr = ptr;
                    } else {
                        // 匹配失败
                        workUnits[i] = null;
                        if (workUnit.worker != null) {
                            workUnit.worker.setClosed(true);

                            workUnit.worker.onCancel(new FLDiagnosisInfo(pageId, linkId, workUnit.linkCode));
                        }
                    }
                }
            }

            // 开始匹配新的入口页
            List<WorkUnit> units = this.mDiagnosisWorkUnitMapper.get(pageId);
            if (units == null) {
                return;
            }

            // Checks for at least one free slot. Units added later can still run out of room
            // partway through the loop, and the remaining ones are then dropped.
            if (!this.hasFreePendingSpace()) {
                this.mLog.w(TAG, "dispatchPageSwitch, skip due to oversize, pageId: " + pageId + ", linkId: " + linkId);
                return;
            }

            for (WorkUnit unit : units) {
                if (!unit.pages[0].pageId.equals(pageId)) {
                    // 不可能出现的情况
                    continue;
                }

                PendingWorkUnit pendingUnit =
                    new PendingWorkUnit(unit.linkCode, unit.diagnosisKey, unit.classObj, unit.matchItems, unit.pages);
                // Records the entry link id, so later keys and a return to this page must carry
                // the same link id.
                pendingUnit.linkIdRecord[0] = linkId;

                if (!this.putInPendingSpace(pendingUnit)) {
                    this.mLog.w(TAG, "dispatchPageSwitch, skip due to full pending queue, pageId: " + pageId
                        + ", linkId: " + linkId);
                    return;
                }
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchPageSwitch, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchPageSwitch, time cost: " + cost);
            }
        }
    }

    @Override
    public final void rollbackPage(String pageId, String linkId) {
        if (!this.mOptions.useNormalDiagnosis) {
            return;
        }

        if (pageId.equals(this.mLastPageId) && linkId.equals(this.mLastLinkId)) {
            // 与上一次匹配的页面相同
            return;
        }
        this.mLastPageId = pageId;
        this.mLastLinkId = linkId;

        long t = SystemClock.uptimeMillis();
        try {
            this.mLog.d(TAG, "rollbackPage, pageId: " + pageId + ", linkId: " + linkId);

            PendingWorkUnit[] workUnits = this.mPendingWorkUnit;
            for (int i = 0; i < workUnits.length; ++i) {
                PendingWorkUnit workUnit = workUnits[i];
                if (workUnit == null) {
                    continue;
                }

                workUnits[i] = null;
                if (workUnit.worker != null) {
                    workUnit.worker.setClosed(true);
                    workUnit.worker.onCancel(null);
                }
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "rollbackPage, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "rollbackPage, time cost: " + cost);
            }
        }
    }

    @Override
    public final void dispatchPageStartForException(String pageId, String linkId) {
        if (!this.mOptions.useExceptionDiagnosis || pageId == null || linkId == null
            || this.mExceptionDiagnosisList.isEmpty()) {
            return;
        }

        // The flag is set before the modules run, so the matching end is still delivered even if a
        // module throws here. An exception from one module skips every module after it in every
        // dispatch loop of this class.
        this.isExceptionDiagnosisCallStartLastTime = true;

        long t = SystemClock.uptimeMillis();
        try {
            FLDiagnosisInfo info = new FLDiagnosisInfo(pageId, linkId, null);
            for (AbsFLExceptionDiagnosisModule module : this.mExceptionDiagnosisList) {
                module.onStart(info);
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchPageStartForException, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchPageStartForException, time cost: " + cost);
            }
        }
    }

    @Override
    public final void dispatchPageEndForException(String pageId, String linkId) {
        if (!this.mOptions.useExceptionDiagnosis || pageId == null || linkId == null
            || this.mExceptionDiagnosisList.isEmpty()) {
            return;
        }

        // An end with no start since the last end is dropped, and it does not clear anything.
        if (!this.isExceptionDiagnosisCallStartLastTime) {
            // 没有对应的start事件，不记录
            this.mLog.w(TAG, "dispatchPageEndForException, skip record, without start, pageId: " + pageId
                + ", linkId: " + linkId);
            return;
        } else {
            this.isExceptionDiagnosisCallStartLastTime = false;
        }

        long t = SystemClock.uptimeMillis();
        try {
            FLDiagnosisInfo info = new FLDiagnosisInfo(pageId, linkId, null);
            for (AbsFLExceptionDiagnosisModule module : this.mExceptionDiagnosisList) {
                module.onEnd(info);
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchPageEndForException, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchPageEndForException, time cost: " + cost);
            }
        }
    }

    @Override
    public final void dispatchStartAppEvent(String clusterId, String stub, long timestamp) {
        // Unlike dispatchPerformanceEvent, an empty stub is rejected here.
        if (!this.mOptions.usePerformanceDiagnosis || clusterId == null || TextUtils.isEmpty(stub)
            || this.mPerformanceDiagnosisList.isEmpty()) {
            return;
        }

        long t = SystemClock.uptimeMillis();
        try {
            for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                module.onAppStart(clusterId, stub, timestamp);
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchStartAppEvent, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchStartAppEvent, time cost: " + cost);
            }
        }
    }

    /**
     * @param type: 1.onFrameworkFinished;
     *            2.onPageStart;
     *            3.onPageEnd(1);
     *            4.onPageEnd(2);
     *            5.onPageEnd(3);
     *            6.onStub;
     *            7.onCost;
     *            8.onCostStart;
     *            9.onCostEnd;
     *            10.onCancel
     */

    @Override
    public final void dispatchPerformanceEvent(int type, String clusterId, String stub, long timestamp) {
        // Events that arrive before the modules load are dropped here. Callers queue them through
        // addTaskAfterConfigLoaded until isPerformanceDiagnosisLoaded returns true.
        if (!this.mOptions.usePerformanceDiagnosis || clusterId == null || this.mPerformanceDiagnosisList.isEmpty()) {
            return;
        }

        long t = SystemClock.uptimeMillis();
        try {
            switch (type) {
                case 1:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onFrameworkFinished(clusterId, timestamp);
                    }
                    break;
                case 2:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onPageStart(clusterId, timestamp);
                    }
                    break;
                // Types 3 to 5 all map to onPageEnd, passing 1, 2 or 3 as its last argument. Types
                // 1 to 5 and type 10 ignore the stub.
                case 3:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onPageEnd(clusterId, timestamp, 1);
                    }
                    break;
                case 4:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onPageEnd(clusterId, timestamp, 2);
                    }
                    break;
                case 5:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onPageEnd(clusterId, timestamp, 3);
                    }
                    break;
                case 6:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onStub(clusterId, stub, timestamp);
                    }
                    break;
                case 7:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onCost(clusterId, stub, timestamp);
                    }
                    break;
                case 8:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onCostStart(clusterId, stub, timestamp);
                    }
                    break;
                case 9:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        module.onCostEnd(clusterId, stub, timestamp);
                    }
                    break;
                case 10:
                    for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                        // Cancel always passes 1 as the second argument.
                        module.onCancel(clusterId, 1);
                    }
                    break;
                default:
                    this.mLog.w(TAG, "dispatchPerformanceEvent, unsupported type, type: " + type + ", clusterId: "
                        + clusterId + ", key: " + stub + ", timestamp: " + timestamp);
                    // An unknown type returns before the debug log, so only the warning records
                    // it.
                    return;
            }

            this.mLog.d(TAG, "dispatchPerformanceEvent, type: " + type + ", clusterId: " + clusterId + ", key: "
                + stub + ", timestamp: " + timestamp);
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchPerformanceEvent, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchPerformanceEvent, time cost: " + cost);
            }
        }
    }

    @Override
    public final Map<String, Map<String, String>> getDiagnosisManagerResultForException() {
        if (!this.mOptions.useExceptionDiagnosis) {
            return null;
        }

        try {
            List<AbsFLExceptionDiagnosisModule> list = this.mExceptionDiagnosisList;
            if (list == null || list.isEmpty()) {
                return null;
            }

            Map<String, Map<String, String>> results = new ArrayMap<>(list.size());
            for (AbsFLExceptionDiagnosisModule module : list) {
                Map<String, String> result = module.getResult();
                if (result != null && module.getDiagnosisId() != null) {
                    results.put(module.getDiagnosisId(), result);
                }
            }

            return results;
        } catch (Throwable e) {
            this.mLog.e(TAG, "getDiagnosisManagerResultForException, unhandled error.", e);
        }

        return null;
    }

    @Override
    public final Map<String, String> getDiagnosisManagerResultForPerformance(String clusterId) {
        if (!this.mOptions.usePerformanceDiagnosis) {
            return null;
        }

        try {
            List<AbsFLPerformanceDiagnosisModule> list = this.mPerformanceDiagnosisList;
            if (list == null || list.isEmpty()) {
                return null;
            }

            this.mLog.d(TAG, "getDiagnosisManagerResultForPerformance, report, clusterId: " + clusterId);

            Map<String, String> results = new ArrayMap<>(list.size());
            for (AbsFLPerformanceDiagnosisModule module : list) {
                String result = module.onReport(clusterId);
                if (result != null) {
                    results.put(module.getDiagnosisId(), result);
                }
            }

            return results;
        } catch (Throwable e) {
            this.mLog.e(TAG, "getDiagnosisManagerResultForPerformance, unhandled error.", e);
        }

        return null;
    }

    @Override
    public final boolean isPerformanceDiagnosisLoaded() {
        return this.isPerformanceDiagnosisLoaded;
    }

    @Override
    public final void addTaskAfterConfigLoaded(DiagnosisTask task) {
        if (this.isPerformanceDiagnosisLoaded) {
            this.mLog.w(TAG, "addTaskAfterConfigLoaded, config loaded and throw it, task: [" + task.taskType + ", "
                + task.key + ", " + task.value + "].");
            return;
        }

        this.mConfigLoadedTasks.add(task);
    }

    @Override
    public final void dispatchSetPageInfo(String clusterId, FLPage page) {
        if (!this.mOptions.usePerformanceDiagnosis || clusterId == null || page == null
            || this.mPerformanceDiagnosisList.isEmpty()) {
            return;
        }

        long t = SystemClock.uptimeMillis();
        try {
            for (AbsFLPerformanceDiagnosisModule module : this.mPerformanceDiagnosisList) {
                module.onSetPageInfo(clusterId, page);
            }
        } catch (Throwable e) {
            this.mLog.e(TAG, "dispatchSetPageInfo, unhandled error.", e);
        } finally {
            long cost = SystemClock.uptimeMillis() - t;
            if (cost > 200L) {
                this.mLog.w(TAG, "dispatchSetPageInfo, time cost: " + cost);
            }
        }
    }

    /**
     * Returns the first item, in trigger order, whose start page and stub both match. A later
     * trigger with the same start is never chosen.
     */
    private MatchItem findStartMatchItem(String key, String pageId, List<MatchItem> list) {
        for (MatchItem item : list) {
            if (item.startPageId.equals(pageId) && item.startStub.equals(key)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Fills the lowest free index and returns false when all 20 slots are occupied.
     */
    private boolean putInPendingSpace(PendingWorkUnit pendingWorkUnit) {
        boolean succ = false;
        for (int i = 0; i < this.mPendingWorkUnit.length; ++i) {
            if (this.mPendingWorkUnit[i] == null) {
                this.mPendingWorkUnit[i] = pendingWorkUnit;
                succ = true;
                break;
            }
        }

        return succ;
    }

    /**
     * True when at least one slot is null.
     */
    private boolean hasFreePendingSpace() {
        boolean succ = false;
        for (PendingWorkUnit unit : this.mPendingWorkUnit) {
            if (unit == null) {
                succ = true;
                break;
            }
        }

        return succ;
    }

    /**
     * Runs on the work handler when a started module has not closed in time. mWorker is assigned
     * after construction, so a runnable without one does nothing.
     */
    private class TimeoutRunnable implements Runnable {

        private PendingWorkUnit mUnit;
        private AbsFLDiagnosisModule mWorker;
        private int mIdx = 0;

        TimeoutRunnable(PendingWorkUnit unit, int idx) {
            this.mUnit = unit;
            this.mIdx = idx;
        }

        @Override
        public void run() {
            try {
                // End, cancel, rollback and reaching the end of the chain all close the worker,
                // which turns the timeout into a no-op.
                if (this.mWorker == null || this.mWorker.isClosed()) {
                    return;
                }

                if (this.mIdx < mPendingWorkUnit.length && this.mIdx >= 0) {
                    PendingWorkUnit[] units = mPendingWorkUnit;
                    // The slot may already have been freed and reused by another scenario, so it
                    // is cleared only if it still holds this unit.
                    if (units[this.mIdx] == this.mUnit) {
                        // 当前槽位还没有被回收
                        units[this.mIdx] = null;
                    }
                }

                this.mWorker.onError(1);
            } catch (Throwable e) {
                mLog.e(TAG, "TimeoutRunnable.run, unhandled error.", e);
            }
        }
    }

    /**
     * One trigger: where a measurement starts and ends, as resolved page ids and stub keys, plus
     * the sampling value passed to isHit.
     */
    private static class MatchItem {

        private final String startPageId;
        private final String startStub;
        private final String endPageId;
        private final String endStub;
        private final int grayPercent;

        MatchItem(String startPageId, String startStub, String endPageId, String endStub, int grayPercent) {
            this.startPageId = startPageId;
            this.startStub = startStub;
            this.endPageId = endPageId;
            this.endStub = endStub;
            this.grayPercent = grayPercent;
        }
    }

    /**
     * Template built from one env of one link. Every PendingWorkUnit created from it shares the
     * same class loader, match item list and pages array.
     */
    private static class WorkUnit {

        final String linkCode;
        final String diagnosisKey;
        final UnsafeLazy<Class> classObj;
        final List<MatchItem> matchItems;
        final FLConfig.Page[] pages;

        WorkUnit(String linkCode, String diagnosisKey, UnsafeLazy<Class> classObj, List<MatchItem> matchItems,
                 FLConfig.Page[] pages) {
            this.linkCode = linkCode;
            this.diagnosisKey = diagnosisKey;
            this.classObj = classObj;
            this.matchItems = matchItems;
            this.pages = pages;
        }
    }

    /**
     * A running copy of a template. pagePtr indexes the current page in pages, and linkIdRecord
     * holds the link id seen at each page index. matchItem is non-null between a matched start and
     * its end, and worker is the module created for the latest start.
     */
    static class PendingWorkUnit extends WorkUnit {

        volatile int pagePtr = 0;
        final String[] linkIdRecord;

        volatile MatchItem matchItem;
        volatile AbsFLDiagnosisModule worker;

        PendingWorkUnit(String linkCode, String diagnosisKey, UnsafeLazy<Class> classObj, List<MatchItem> matchItems,
                        FLConfig.Page[] pages) {
            super(linkCode, diagnosisKey, classObj, matchItems, pages);

            this.linkIdRecord = new String[pages.length];
        }
    }
}
