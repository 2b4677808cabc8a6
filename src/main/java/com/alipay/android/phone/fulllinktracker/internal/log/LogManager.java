/*
 * Tracks which points of a linked chain of ChainPoint nodes have been logged and matches them
 * against configured multi-page links and funnel sessions, driving an ILogProcessor through start,
 * record, end and rollback transaction calls. triggerLogNode walks forward from the point after
 * mLastReportedPtr to a chosen end point and calls reportChainPoint for each one. That method logs
 * the node, advances or drops in-flight link logs in mPendingLogQueue, opens new ones from
 * mConfig.links, and handles session-keyed entries in mFunnelPendingLogQueue, which also expire by
 * age. recycleGarbage later splices points out of the chain behind the cursor and keeps the cursor
 * and the worker's current point attached. snapshotToParcel and restoreFromParcel write and read
 * the config, the cursor and both queues in a fixed order that must stay in step.
 */
package com.alipay.android.phone.fulllinktracker.internal.log;

import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.ILogProcessor;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import com.alipay.android.phone.fulllinktracker.api.data.FLFlushCallback;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class LogManager {
    private static final String TAG = "FLink.LogMgr";
    private final ChainPointWorker mCPWorker;
    private final IDiagnosisManager mDiagnosisMgr;
    private final IFLConfigProvider mConfigProvider;
    private final IFLLog mLog;
    private final ILogProcessor mLogProcessor;

    private final FLAdvancedOptions mAdvancedOptions;

    private FLConfig mConfig;
    /**
     * Cursor on the last point whose report succeeded; the next walk starts at its next point, or
     * at the chain head when null. It is cleared by clearAllPendingLog and rewritten by
     * recycleGarbage, setLastReportedPtr and restorePendingLog.
     */
    private ChainPoint mLastReportedPtr;
    /**
     * Link logs in progress: each entry holds a path of page ids and ptr, the index of the page
     * expected next. An entry leaves the queue when it completes, meets a mismatching page, or its
     * ptr falls outside the path.
     */
    private final List<PendingLog> mPendingLogQueue = new LinkedList<PendingLog>();
    /**
     * Funnel logs keyed by session id in linkKey; their path is empty and ptr only numbers the
     * records. Entries leave on session end or once older than twice the handle timeout.
     */
    private final List<PendingLog> mFunnelPendingLogQueue = new LinkedList<PendingLog>();

    public LogManager(ChainPointWorker cpWorker, IDiagnosisManager diagnosisMgr, IFLConfigProvider configProvider, IFLLog log, ILogProcessor logProcessor, FLAdvancedOptions advancedOptions) {
        mCPWorker = cpWorker;
        mDiagnosisMgr = diagnosisMgr;
        mConfigProvider = configProvider;
        mLog = log;
        mLogProcessor = logProcessor;
        mAdvancedOptions = advancedOptions;
    }

    /**
     * Pending logs follow the page paths of the old config, so they are rolled back when the link
     * set changes. A change is detected through Arrays.hashCode of the links array, which relies
     * on each Link's own hashCode; a null new config also clears. The very first config keeps
     * whatever is already queued.
     */
    public final void updateConfig(FLConfig config) {
        final FLConfig oldConfig = mConfig;
        mConfig = config;
        if (oldConfig == null) {
            mLog.d(TAG, "updateConfig, first config, data: " + FLInternalUtil.toString(config));
        } else if (config == null || Arrays.hashCode(oldConfig.links) != Arrays.hashCode(config.links)) {
            clearAllPendingLog();
            mLog.d(TAG, "updateConfig, clear pending log, data: " + FLInternalUtil.toString(config));
        } else {
            mLog.d(TAG, "updateConfig, data: " + FLInternalUtil.toString(config));
        }
    }

    /**
     * Rolls back, rather than ends, every open transaction in both queues, then drops the cursor
     * so the next triggerLogNode walks again from the chain head.
     */
    public final void clearAllPendingLog() {
        for (Iterator<PendingLog> it = mPendingLogQueue.iterator(); it.hasNext(); ) {
            final PendingLog e = it.next();
            mLogProcessor.rollbackTransaction(e.transactionId);
            it.remove();
        }
        for (Iterator<PendingLog> it = mFunnelPendingLogQueue.iterator(); it.hasNext(); ) {
            final PendingLog e = it.next();
            mLogProcessor.rollbackTransaction(e.transactionId);
            it.remove();
        }
        mLastReportedPtr = null;
    }

    public final FLConfig getConfig() {
        return mConfig;
    }

    /**
     * Shorthand with session checking and background skipping both off.
     */
    public final void triggerLogNode(ChainPoint point, boolean reportPointDirect) {
        triggerLogNode(point, reportPointDirect, false, false);
    }

    /**
     * With reportPointDirect the given point is the end of the walk; otherwise findReportPoint
     * returns it only once it is out of date or complete. checkSession is passed on to
     * reportChainPoint's readiness test, and skipBackground applies only to the end point. The
     * walk stops at the first point that is not ready, leaving mLastReportedPtr on the last
     * success so a later call resumes there.
     */
    public final void triggerLogNode(ChainPoint point, boolean reportPointDirect, boolean checkSession, boolean skipBackground) {
        if (point == null) {
            mLog.d(TAG, "triggerLogNode, but point is null");
            return;
        }
        try {
            // 如果是影子节点，则滑到前一个继续上报
            if ((point.getType() == 1 || point.getType() == 5) && !"0".equals(point.getLogFinish())) {
                point = point.getPrevPoint();
                mLog.d(TAG, "triggerLogNode, shadow point has been found and moved to previous, data: " + point);
            }
            if (point == null) {
                mLog.d(TAG, "triggerLogNode, but point is null after skip shadow");
                return;
            }
            // 根据上报时机查找需要上报的尾节点
            final ChainPoint lstEndCP = reportPointDirect ? point : findReportPoint(point);
            if (lstEndCP != null) {
                // 计算需要上报的头节点
                ChainPoint curRecyclePtr;
                // With no cursor the walk starts from the chain head, so the first trigger covers
                // every earlier point.
                if (mLastReportedPtr == null) {
                    curRecyclePtr = point.head();
                } else {
                    curRecyclePtr = mLastReportedPtr.getNextPoint();
                    // An end point lying before the resume point was already covered by an earlier
                    // walk, so nothing is reported again.
                    if (lstEndCP.before(curRecyclePtr)) {
                        mLog.w(TAG, "triggerLogNode, point maybe reported before, point: " + lstEndCP);
                        return;
                    }
                }
                // 遍历节点并尝试上报
                while (curRecyclePtr != null) {
                    // 跳过影子节点
                    if ((curRecyclePtr.getType() == 1 || curRecyclePtr.getType() == 5 || curRecyclePtr.getType() == 4) && !"0".equals(curRecyclePtr.getLogFinish())) {
                        curRecyclePtr = curRecyclePtr.getNextPoint();
                        mLog.d(TAG, "triggerLogNode, shadow point has been found and moved to next ro report");
                        continue;
                    }
                    // 尝试上报节点
                    final boolean isReport = reportChainPoint(curRecyclePtr, checkSession, skipBackground && curRecyclePtr == lstEndCP);
                    if (isReport) {
                        mLastReportedPtr = curRecyclePtr;
                    } else {
                        mLog.d(TAG, "triggerLogNode, report it next time because data is not ready, data: " + curRecyclePtr);
                        return;
                    }
                    // Reaching the end point stops the walk even when later points exist; those
                    // wait for a later trigger.
                    if (curRecyclePtr == lstEndCP) {
                        return;
                    } else {
                        curRecyclePtr = curRecyclePtr.getNextPoint();
                    }
                }
            } else {
                mLog.d(TAG, "triggerLogNode, but lstEndCP is null");
                return;
            }
        } finally {
            // Runs on every exit path, including the early returns, so each call logs where the
            // cursor ended up.
            final ChainPoint lastReportedPtr = mLastReportedPtr;
            mLog.d(TAG, "triggerLogNode, lastReportedPtr: " + lastReportedPtr);
        }
    }

    /**
     * Returns true when the caller may move its cursor past cp. A silence point (type 2), or one
     * whose node and skip links are both reported, is prepared; any other point is held back only
     * while it is neither out of date nor complete. Example: an unreported point with checkSession
     * false, not waiting for its session, with fewer than five followers, a log finish other than
     * "0" and no page-ready permission stays pending, and false is returned before anything is
     * logged.
     */
    private boolean reportChainPoint(ChainPoint cp, boolean checkSession, boolean skipReportPoint) {
        // 节点是否准备好
        if (cp == null) {
            mLog.d(TAG, "reportChainPoint, but cp is null");
            return false;
        } else {
            final boolean isSilencePoint = cp.getType() == 2;
            final boolean isPrepared = isSilencePoint || (cp.isNodeReported() && cp.isSkipLinkReported());
            // With checkSession set, only a point still waiting for its session can be held back;
            // any other unprepared point goes on to be reported at once.
            final boolean isNotReady = !isPrepared && (!checkSession || cp.isWaitSession(mConfigProvider));
            final boolean isNotOutOfDate = isNotReady && isNotOutOfDatePoint(cp);
            final boolean isNotComplete = isNotOutOfDate && isNotCompletePoint(cp);

            if (isNotComplete) {
                mLog.d(TAG, "reportChainPoint, not prepare, data: " + cp + ", isSkipReportPoint:");
                return false;
            }
        }

        // 预处理节点
        if (!cp.isNodeReported()) {
            mLogProcessor.preProcess(cp, mDiagnosisMgr);
        }

        // 处理链路节点的上报
        final int grayValue = getNodeGrayConfig(mConfig, cp);
        // isReportPoint false means cp is a background end point: it is still logged and may
        // finish links, but no multi-page link advances or starts on it and the cursor does not
        // pass it.
        final boolean isReportPoint = !skipReportPoint || !cp.isEnterBackground();

        // 打印节点
        if (!cp.isNodeReported()) {
            // allowReportNode gates only the log output; the point is marked reported either way
            // so it is not offered again.
            if (mLogProcessor.allowReportNode(cp, grayValue)) {
                preparePerformanceDiagnosis(cp);
                mLogProcessor.logNode(cp, grayValue);
            }
            cp.setNodeReported(true);
        }

        // 处理已有日志上报
        for (Iterator<PendingLog> it = mPendingLogQueue.iterator(); it.hasNext(); ) {
            final PendingLog curLog = it.next();
            // A ptr outside the path means the link has nothing left to match, so its transaction
            // is ended and the entry dropped.
            if (curLog.ptr < 0 || curLog.ptr >= curLog.path.length) {
                mLogProcessor.endTransaction(curLog.transactionId);
                it.remove();
                continue;
            }
            // A point on another page breaks the link's sequence and rolls it back, except type 6
            // points, which are passed over and leave the log waiting. Example: path [A, B, C]
            // with ptr 1: a point on page B advances it, a type 6 point on page D is ignored, and
            // any other point on D rolls the link back.
            if (curLog.path[curLog.ptr] == null || !curLog.path[curLog.ptr].equals(cp.getPageId())) {
                if (cp.getType() == 6) {
                    continue;
                }
                mLogProcessor.rollbackTransaction(curLog.transactionId);
                it.remove();
                continue;
            }

            if (curLog.ptr == curLog.path.length - 1) {
                // Matching the last page completes the link: it is recorded against cp, added to
                // cp's reported links, ended and removed.
                mLogProcessor.recordTransaction(curLog.transactionId, curLog.linkKey, curLog.ptr, !cp.isNodeReported() && mLogProcessor.allowReportNode(cp, grayValue), cp);
                cp.setNodeReported(true);
                cp.addToLinkReportedList(curLog.linkKey);
                mLogProcessor.endTransaction(curLog.transactionId);
                it.remove();
            } else if (isReportPoint) {
                mLogProcessor.recordTransaction(curLog.transactionId, curLog.linkKey, curLog.ptr, !cp.isNodeReported() && mLogProcessor.allowReportNode(cp, grayValue), cp);
                cp.setNodeReported(true);
                cp.addToLinkReportedList(curLog.linkKey);
                curLog.ptr += 1;
            }
        }

        // 匹配新的 Link
        if (mLogProcessor.allowMatchNewLink(cp) && mConfig != null && mConfig.links != null) {
            for (FLConfig.Link link : mConfig.links) {
                // A link starts only when cp is on its first page, the link has a code, cp has not
                // already reported it and no entry with the same code plus version id is pending,
                // so one link never runs twice at once.
                if (TextUtils.isEmpty(link.code) || link.pages == null || link.pages.length == 0 || cp.isLinkReported(link.code) || isPendingLink(link) || !link.pages[0].pageId.equals(cp.getPageId())) {
                    continue;
                }
                // A single-page link starts and ends on the spot without queueing, whatever
                // isReportPoint says.
                if (link.pages.length == 1) {
                    // 如果是单节点链路，直接上报
                    final PendingLog log = new PendingLog(link.code, generateTransactionId(link.code, link.version), toPath(link), 0, toId(link));
                    mLogProcessor.startTransaction(log.transactionId, link.code, link.version, link.rate);
                    // ptr++ records index 0 and leaves ptr at 1, the next page index to match.
                    mLogProcessor.recordTransaction(log.transactionId, log.linkKey, log.ptr++, !cp.isNodeReported() && mLogProcessor.allowReportNode(cp, grayValue), cp);
                    cp.setNodeReported(true);
                    cp.addToLinkReportedList(log.linkKey);
                    mLogProcessor.endTransaction(log.transactionId);
                } else if (isReportPoint) {
                    // 开启新的开始打印链路
                    final PendingLog log = new PendingLog(link.code, generateTransactionId(link.code, link.version), toPath(link), 0, toId(link));
                    mLogProcessor.startTransaction(log.transactionId, link.code, link.version, link.rate);
                    mLogProcessor.recordTransaction(log.transactionId, log.linkKey, log.ptr++, !cp.isNodeReported() && mLogProcessor.allowReportNode(cp, grayValue), cp);
                    cp.setNodeReported(true);
                    cp.addToLinkReportedList(log.linkKey);
                    mPendingLogQueue.add(log);
                }
            }
        }

        // 尝试打开PV日志的数据收集
        final String originId = FLInternalUtil.getOriginFromFltId(cp.getSessionId());
        boolean isFoundPvLog = false;
        for (Iterator<PendingLog> it = mFunnelPendingLogQueue.iterator(); it.hasNext(); ) {
            final PendingLog curLog = it.next();
            // Funnel entries match by session id, which was stored in linkKey when the entry was
            // created.
            if (TextUtils.equals(cp.getSessionId(), curLog.linkKey)) {
                isFoundPvLog = true;
                // Consecutive points with the same refer id are recorded once; only an empty last
                // match or a changed refer id adds a record. Example: refer ids r1, r1, r2 in a
                // row give two records.
                if (TextUtils.isEmpty(curLog.lastMatchId) || !TextUtils.equals(curLog.lastMatchId, cp.getReferId())) {
                    mLogProcessor.recordTransaction(curLog.transactionId, originId, curLog.ptr++, false, cp);
                    curLog.lastMatchId = cp.getReferId();
                }
                // Session end closes the funnel log with cp's log finish value and tells FLFunnel
                // to stop tracking that session.
                if (cp.isSessionEnd()) {
                    mLogProcessor.endTransaction(curLog.transactionId, cp.getLogFinish());
                    it.remove();

                    // 移除正在匹配的队列
                    FLFunnel.getInstance().removeSessionProcessing(curLog.linkKey);
                }
            }
        }
        if (!isFoundPvLog) {
            // 如果没有找到已配置的PV日志，尝试判断是否应该打开新的PV日志数据收集
            final String linkId;
            // A type 6 point without its own link id is looked up in FLFunnel by its page id
            // instead.
            if (cp.getType() == 6 && TextUtils.isEmpty(cp.getLinkId())) {
                linkId = cp.getPageId();
            } else {
                linkId = cp.getLinkId();
            }
            final boolean isMatch = FLFunnel.getInstance().shouldReportFunnelLink(linkId, cp.getSessionId());
            if (isMatch) {
                // The empty path keeps the ptr range check used for link logs out of play; here
                // ptr only numbers the records.
                final PendingLog log = new PendingLog(cp.getSessionId(), generateTransactionId(originId, null), new String[]{}, 0, cp.getSessionId());
                mLogProcessor.startTransaction(log.transactionId, originId, null, 1000); // 默认1000
                mLogProcessor.recordTransaction(log.transactionId, originId, log.ptr++, false, cp);
                log.lastMatchId = cp.getReferId();

                // A session that ends on its first point is opened and closed at once without
                // entering the queue.
                if (cp.isSessionEnd()) {
                    mLogProcessor.endTransaction(log.transactionId, cp.getLogFinish()); // 直接结束
                    // 移除正在匹配的队列
                    FLFunnel.getInstance().removeSessionProcessing(log.linkKey);
                } else {
                    mFunnelPendingLogQueue.add(log);
                }
            }
        }
        // 处理过期的PV日志
        final long swap = mConfigProvider.getHandleTimeout() * 2L;
        for (Iterator<PendingLog> it = mFunnelPendingLogQueue.iterator(); it.hasNext(); ) {
            final PendingLog log = it.next();
            final long diff = SystemClock.elapsedRealtime() - log.recordTime;
            if (diff > swap * 1000) {
                mLogProcessor.endTransaction(log.transactionId, "0");
                it.remove();

                // 移除正在匹配的队列
                FLFunnel.getInstance().removeSessionProcessing(log.linkKey);
            }
        }

        // Every path that reaches here has logged cp, so the return value only says whether the
        // cursor may move past it.
        return isReportPoint;
    }

    /**
     * Looks up the gray value in priority order: the page id in single, the app id in appIdSample,
     * the page type (null as empty) in pageTypeSample, then the "default" key in single; a null
     * config or no hit anywhere gives 0. Example: no entry for the page but app id 7 mapped to 50
     * gives 50, even when a default exists.
     */
    private int getNodeGrayConfig(FLConfig config, ChainPoint point) {
        int ret;
        if (config == null) {
            ret = 0;
            mLog.w(TAG, "getNodeGrayConfig, config is null!");
        } else {
            Integer grayValue = null;

            if (config.single != null && config.single.grayMap != null) {
                grayValue = config.single.grayMap.get(point.getPageId());
            }
            if (grayValue == null && config.appIdSample != null && config.appIdSample.grayMap != null) {
                grayValue = config.appIdSample.grayMap.get(String.valueOf(point.getAppId()));
            }
            if (grayValue == null && config.pageTypeSample != null && config.pageTypeSample.grayMap != null) {
                grayValue = config.pageTypeSample.grayMap.get((point.getPageType() == null) ? "" : point.getPageType());
            }
            if (grayValue == null && config.single != null && config.single.grayMap != null) {
                grayValue = config.single.grayMap.get("default");
            }

            ret = (grayValue == null) ? 0 : grayValue;
        }

        return ret;
    }

    /**
     * Logs one point outside the cursor walk: no pending or funnel log is touched and
     * mLastReportedPtr stays as it is. Shadow types are refused, and any other point is logged
     * unless it is still both not out of date and not complete.
     */
    public final void triggerForceLogSingleNode(ChainPoint point) {
        if (point != null && !point.isNodeReported()) {
            if (point.getType() != 1 && point.getType() != 5) {
                final boolean isNotOutOfDate = isNotOutOfDatePoint(point);
                final boolean isNotComplete = isNotOutOfDate && isNotCompletePoint(point);
                if (!isNotComplete) {
                    // 预处理节点
                    mLogProcessor.preProcess(point, mDiagnosisMgr);

                    final int grayValue = getNodeGrayConfig(mConfig, point);
                    if (mLogProcessor.allowReportNode(point, grayValue)) {
                        preparePerformanceDiagnosis(point);
                        mLogProcessor.logNode(point, grayValue);
                    }
                    point.setNodeReported(true);
                }
            } else {
                mLog.d(TAG, "triggerForceLogSingleNode, skip report shadow point, data: " + point);
            }
        }
    }

    /**
     * Walks backward from the cursor to the chain head, splicing points out of the forward links.
     * A type 2 point holding an origin point in its type-specific parameter is replaced by that
     * origin; a type 2 point without one, or a type 3 point, is cut out in favour of the earliest
     * earlier point with the same link id. The cursor and the worker's current point are moved
     * whenever they sat on a removed point.
     */
    public final void recycleGarbage() {
        if (mLastReportedPtr == null) {
            return;
        }
        boolean isRecycle = false;
        ChainPoint point = mLastReportedPtr;
        while (point != null) {
            boolean canRemove = false;
            if (point.getType() == 2) {
                // 屏蔽的代理节点
                final ChainPoint originPoint = (ChainPoint) point.getTypeSpecParam();
                if (originPoint != null) {
                    originPoint.setNextPoint(point.getNextPoint());
                    if (point.getNextPoint() != null) {
                        point.getNextPoint().setPrevPoint(originPoint);
                    }
                    if (point == mLastReportedPtr) {
                        mLastReportedPtr = originPoint;
                    }
                    if (mCPWorker.getCurrentPoint() == point) {
                        mCPWorker.setCurrentPoint(originPoint);
                    }

                    // Continuing from the origin lets it be checked too, for example as a type 3
                    // point, before stepping back.
                    point = originPoint;
                    isRecycle = true;
                } else {
                    canRemove = true;
                }
            }
            if (canRemove || point.getType() == 3) {
                // 使用dummy指针来向前找寻有相同的节点
                final ChainPoint sameLinkPoint = findFirstSamePoint(point);
                if (sameLinkPoint != null) {
                    sameLinkPoint.setNextPoint(point.getNextPoint());
                    if (point.getNextPoint() != null) {
                        point.getNextPoint().setPrevPoint(sameLinkPoint);
                    }
                    if (point == mLastReportedPtr) {
                        mLastReportedPtr = sameLinkPoint;
                    }
                    if (mCPWorker.getCurrentPoint() == point) {
                        mCPWorker.setCurrentPoint(sameLinkPoint);
                    }

                    point = sameLinkPoint;
                    isRecycle = true;
                }
            }
            // Stepping back from the replacement rather than the removed point means removed
            // points are not visited again.
            point = point.getPrevPoint();
        }
        mLog.d(TAG, "recycleGarbage, recycle: " + isRecycle);
    }

    /**
     * Scans all the way to the head and keeps overwriting, so the result is the earliest earlier
     * point with the same link id, or null; point's link id must be non-null for equals to be
     * called on it.
     */
    private ChainPoint findFirstSamePoint(ChainPoint point) {
        ChainPoint same = null;
        final String linkId = point.getLinkId();
        ChainPoint dummy = point;
        while ((dummy = dummy.getPrevPoint()) != null) {
            if (linkId.equals(dummy.getLinkId())) {
                same = dummy;
            }
        }
        return same;
    }

    /**
     * Concatenates code, version and current uptime in milliseconds; a null version, as funnel
     * logs pass, appears as the text "null".
     */
    private String generateTransactionId(String code, String ver) {
        return code + ver + SystemClock.elapsedRealtime();
    }

    /**
     * Returns point once it is out of date or complete, otherwise null so triggerLogNode reports
     * nothing yet.
     */
    private ChainPoint findReportPoint(ChainPoint point) {
        if (point == null || (isNotOutOfDatePoint(point) && isNotCompletePoint(point))) {
            return null;
        }
        return point;
    }

    /**
     * A point still waiting for its session is never out of date; otherwise it becomes out of date
     * once at least five points follow it. Example: with four successors the fifth getNextPoint is
     * null and it counts as current; with five it is out of date.
     */
    private boolean isNotOutOfDatePoint(ChainPoint point) {
        int ttl = 5;
        ChainPoint dummy = point;
        boolean notOutOfDate = point.isWaitSession(mConfigProvider);
        if (!notOutOfDate) {
            while (ttl-- > 0) {
                dummy = dummy.getNextPoint();
                if (dummy == null) {
                    notOutOfDate = true;
                    break;
                }
            }
            if (!notOutOfDate) {
                mLog.d(TAG, "isNotOutOfDatePoint, result: " + false + ", data: " + point);
            }
        }
        return notOutOfDate;
    }

    /**
     * Complete means not waiting for the session and either a log finish of "0", or a page id with
     * page-ready permission (explicit allowance or positive priority) and no wait flag.
     */
    private boolean isNotCompletePoint(ChainPoint point) {
        boolean notComplete = true;
        if (!point.isWaitSession(mConfigProvider)) {
            if ("0".equals(point.getLogFinish())) {
                notComplete = false;
            } else if (!TextUtils.isEmpty(point.getPageId()) && (point.isAllowReportWithoutPageReady() || point.getPageReadyPriority() > 0) && !point.isNeedWait()) {
                notComplete = false;
            }
        }
        return notComplete;
    }

    /**
     * Writes a marker int first: 0 followed by the config, -1 when there is no config, -2 when
     * snapshotting is off; restoreFLConfig skips the parcelable on any negative marker. Returns
     * true only when a config was written.
     */
    private boolean snapshotFLConfig(Parcel out) {
        boolean ret = false;
        if (mAdvancedOptions.isSnapshotFLConfig) {
            if (mConfig == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(0);
                out.writeParcelable(mConfig, 0);
                ret = true;
            }
        } else {
            out.writeInt(-2);
        }
        return ret;
    }

    /**
     * Reports up to cp first, through triggerLogNode with cp as the end and session checking on,
     * so the saved cursor and queue include it. Then writes 0, the cursor's link and page ids
     * (empty strings without a cursor), and the link logs whose ptr is still inside their path.
     * Writes only -1 when there is no config, cp has no page id or lies before the cursor. Errors
     * are logged and rethrown to the caller.
     */
    private boolean snapshotPendingLog(ChainPoint cp, Parcel out) {
        boolean ret = false;
        try {
            // Unlike triggerLogNode, this step back happens whatever the point's log finish value
            // is.
            if (cp.getType() == 1 || cp.getType() == 5) {
                // 如果是影子节点，则滑到前一个继续上报
                cp = cp.getPrevPoint();
                mLog.d(TAG, "triggerLogNode, shadow point has been found and moved to previous, data: " + cp);
            }

            if (mConfig == null || cp == null || TextUtils.isEmpty(cp.getPageId())) {
                out.writeInt(-1);
            } else if (cp.before(mLastReportedPtr)) {
                out.writeInt(-1);
            } else {
                // 把最后节点上报，设置完整节点
                triggerLogNode(cp, true, true, false);
                final String lastNodeId = cp.getPageId();

                // 查找最后一个运作而且还匹配的log
                final List<PendingLog> findLog = new LinkedList<>();
                // With an empty queue or no page id the array is still written, just with zero
                // entries.
                if (mPendingLogQueue.isEmpty() || TextUtils.isEmpty(lastNodeId)) {
                    // do nothing
                } else {
                    for (PendingLog log : mPendingLogQueue) {
                        if (log.ptr < log.path.length) {
                            findLog.add(log);
                        }
                    }
                }

                // 写数据
                out.writeInt(0);
                if (mLastReportedPtr != null) {
                    out.writeString(mLastReportedPtr.getLinkId());
                    out.writeString(mLastReportedPtr.getPageId());
                } else {
                    out.writeString("");
                    out.writeString("");
                }
                writePendingLogArray(out, findLog.toArray(new PendingLog[0]));

                ret = true;
            }
        } catch (Throwable ex) {
            mLog.e(TAG, "snapshotPendingLog, err: " + ex.getMessage());
            throw ex;
        }
        return ret;
    }

    /**
     * Writes -1 for an empty queue, otherwise 0 followed by every entry; recordTime is not part of
     * the written data.
     */
    private boolean snapshotFunnelPendingLog(Parcel out) {
        boolean ret = false;
        try {
            if (mFunnelPendingLogQueue.size() <= 0) {
                out.writeInt(-1);
            } else {
                out.writeInt(0);
                writePendingLogArray(out, mFunnelPendingLogQueue.toArray(new PendingLog[0]));
                ret = true;
            }
        } catch (Throwable ex) {
            mLog.e(TAG, "snapshotFunnelPendingLog, err: " + ex.getMessage());
            throw ex;
        }
        return ret;
    }

    /**
     * Merges restored entries into the queue: a current entry with the same id hash is removed,
     * and the restored one is appended at the end. Ids are compared only by hashCode, so equal
     * hashes count as the same entry. Restored entries get a fresh recordTime, so their funnel
     * expiry counts from the restore. Errors are logged and not rethrown.
     */
    private void restoreFunnelPendingLog(Parcel in) {
        try {
            // 查看指针是否反序列化成功
            final int code = in.readInt();
            if (code < 0) {
                return;
            }
            final PendingLog[] logArr = readPendingLogArray(in);
            if (logArr != null) {
                final SparseArrayCompat<PendingLog> map = new SparseArrayCompat<>(mFunnelPendingLogQueue.size() + logArr.length);
                for (PendingLog pendingLog : mFunnelPendingLogQueue) {
                    map.put(pendingLog.id.hashCode(), pendingLog);
                }
                for (PendingLog log : logArr) {
                    final PendingLog existLog = map.get(log.id.hashCode(), null);
                    if (existLog != null) {
                        mFunnelPendingLogQueue.remove(existLog);
                    }
                    mFunnelPendingLogQueue.add(log);
                }
            }
        } catch (Throwable ex) {
            mLog.e(TAG, "restoreFunnelPendingLog, err: " + ex.getMessage());
        }
    }

    /**
     * Applies the saved config only when none is set or its hashCode differs; because this runs
     * before restorePendingLog, a changed link set rolls back the current queue before saved
     * entries merge in.
     */
    private void restoreFLConfig(Parcel in) {
        final int code = in.readInt();
        if (code < 0) {
            return;
        }
        final FLConfig config = in.readParcelable(FLConfig.class.getClassLoader());
        if (mConfig == null || mConfig.hashCode() != config.hashCode()) {
            updateConfig(config);
        }
    }

    /**
     * Resets the cursor and, when a link id was saved, asks the worker for the matching point at
     * the current uptime; saved entries then merge into the link queue by id hash as in
     * restoreFunnelPendingLog.
     */
    private void restorePendingLog(Parcel in) {
        try {
            // 查看指针是否反序列化成功
            final int code = in.readInt();
            if (code < 0) {
                return;
            }
            mLastReportedPtr = null;
            final String linkId = in.readString();
            final String lastPageId = in.readString();
            if (!TextUtils.isEmpty(linkId)) {
                mLastReportedPtr = mCPWorker.obtainTargetPoint(linkId, lastPageId, SystemClock.elapsedRealtime());
            }
            final PendingLog[] logArr = readPendingLogArray(in);
            if (logArr != null) {
                final SparseArrayCompat<PendingLog> map = new SparseArrayCompat<>(mPendingLogQueue.size() + logArr.length);
                for (PendingLog pendingLog : mPendingLogQueue) {
                    map.put(pendingLog.id.hashCode(), pendingLog);
                }
                for (PendingLog log : logArr) {
                    final PendingLog existLog = map.get(log.id.hashCode(), null);
                    if (existLog != null) {
                        mPendingLogQueue.remove(existLog);
                    }
                    mPendingLogQueue.add(log);
                }
            }
        } catch (Throwable ex) {
            mLog.e(TAG, "restorePendingLog, err: " + ex.getMessage());
        }
    }

    /**
     * Field order must match readPendingLogArray: count, then per entry link key, transaction id,
     * path length, path, ptr, id and last match id. The separate path length lets the reader size
     * the array that readStringArray fills.
     */
    private void writePendingLogArray(Parcel out, PendingLog[] arr) {
        out.writeInt(arr.length);
        for (PendingLog each : arr) {
            out.writeString(each.linkKey);
            out.writeString(each.transactionId);
            out.writeInt(each.path.length);
            out.writeStringArray(each.path);
            out.writeInt(each.ptr);
            out.writeString(each.id);
            out.writeString(each.lastMatchId);
        }
    }

    /**
     * A negative count returns null, which both restore methods treat as nothing to merge.
     */
    private PendingLog[] readPendingLogArray(Parcel in) {
        PendingLog[] logArr = null;
        int length = in.readInt();
        if (length >= 0) {
            logArr = new PendingLog[length];
            for (int i = 0; i < length; i++) {
                final String linkKey = in.readString();
                final String transactionId = in.readString();
                final String[] path = new String[in.readInt()];
                in.readStringArray(path);
                final int ptr = in.readInt();
                final String id = in.readString();
                final String lastMatchId = in.readString();
                logArr[i] = new PendingLog(linkKey, transactionId, path, ptr, id);
                logArr[i].lastMatchId = lastMatchId;
            }
        }
        return logArr;
    }

    /**
     * Writes the three sections in a fixed order and returns true if any of them wrote data; |=
     * does not short-circuit, so all three are always written.
     */
    public final boolean snapshotToParcel(ChainPoint cp, Parcel out) {
        boolean ret = false;
        ret |= snapshotFLConfig(out);
        ret |= snapshotPendingLog(cp, out);
        ret |= snapshotFunnelPendingLog(out);
        return ret;
    }

    /**
     * Must read the sections in the order snapshotToParcel wrote them, since each one consumes its
     * own marker int from the same parcel.
     */
    public final void restoreFromParcel(Parcel in) {
        restoreFLConfig(in);
        restorePendingLog(in);
        restoreFunnelPendingLog(in);
    }

    /**
     * Only the link queue is searched, comparing the link's code plus version id with each entry's
     * id.
     */
    private boolean isPendingLink(FLConfig.Link link) {
        final String target = toId(link);
        for (PendingLog pendingLog : mPendingLogQueue) {
            if (target.equals(pendingLog.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Code and version concatenated; stored as PendingLog.id and used to detect a link that is
     * already running.
     */
    private String toId(FLConfig.Link link) {
        return link.code + link.version;
    }

    /**
     * Page ids of the link in configured order, which is the sequence a link log must match.
     */
    private String[] toPath(FLConfig.Link link) {
        final String[] pp = new String[link.pages.length];
        for (int i = 0; i < pp.length; i++) {
            pp[i] = link.pages[i].pageId;
        }
        return pp;
    }

    /**
     * Moves the cursor only if it still points at oldPtr, so replacing a point cannot overwrite a
     * cursor that has since moved elsewhere.
     */
    public final void setLastReportedPtr(ChainPoint oldPtr, ChainPoint newPtr) {
        if (mLastReportedPtr == oldPtr) {
            mLastReportedPtr = newPtr;
        }
    }

    /**
     * Reports up to point with session checking on, then asks the processor for a synchronous
     * flush; the callback gets onComplete, or onError(-2) for any throwable raised along the way.
     */
    public final void forceFlush(ChainPoint point, FLFlushCallback callback) {
        try {
            triggerLogNode(point, true, true, false);
            mLogProcessor.forceFlushSync();
            if (callback != null) {
                callback.onComplete();
            }
            mLog.d(TAG, "forceFlush, complete, data: " + point);
        } catch (Throwable ex) {
            mLog.e(TAG, "forceFlush, unhandled error.", ex);
            if (callback != null) {
                callback.onError(-2);
            }
        }
    }

    public final void logException(FLException exception) {
        // Attaches the diagnosis manager's exception result to the logged exception.
        mLogProcessor.logException(exception, mDiagnosisMgr.getDiagnosisManagerResultForException());
    }

    /**
     * Like triggerForceLogSingleNode but without readiness checks, preProcess or the shadow
     * filter; the point is marked reported even when allowReportNode refuses it.
     */
    public final void logNode(ChainPoint point) {
        if (point != null && !point.isNodeReported()) {
            // 处理链路节点的上报
            final int grayValue = getNodeGrayConfig(mConfig, point);

            // 打印节点
            if (mLogProcessor.allowReportNode(point, grayValue)) {
                preparePerformanceDiagnosis(point);
                mLogProcessor.logNode(point, grayValue);
            }

            point.setNodeReported(true);
        }
    }

    /**
     * Does nothing unless performance diagnosis is on. Type 3 points first get the results for the
     * name held in their type-specific parameter, then every point gets the results for its link
     * id; all entries go under the "*" group.
     */
    private void preparePerformanceDiagnosis(ChainPoint cp) {
        if (cp == null || !mAdvancedOptions.usePerformanceDiagnosis) {
            return;
        }
        if (cp.getType() == 3) {
            // The cast expects type 3 points to carry a String parameter, while recycleGarbage
            // casts type 2 parameters to ChainPoint.
            final String actName = (String) cp.getTypeSpecParam();
            if (!TextUtils.isEmpty(actName)) {
                final Map<String, String> diagnosisMap = mDiagnosisMgr.getDiagnosisManagerResultForPerformance(actName);
                if (diagnosisMap != null) {
                    for (Map.Entry<String, String> entry : diagnosisMap.entrySet()) {
                        cp.putDiagnosis("*", entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        final Map<String, String> diagnosisMap = mDiagnosisMgr.getDiagnosisManagerResultForPerformance(cp.getLinkId());
        if (diagnosisMap == null) {
            mLog.d(TAG, "preparePerformanceDiagnosis, empty data.");
            return;
        }
        for (Map.Entry<String, String> entry : diagnosisMap.entrySet()) {
            cp.putDiagnosis("*", entry.getKey(), entry.getValue());
        }
    }

    /**
     * One log in progress. linkKey is the link code, or the session id for funnel logs; id is code
     * plus version, or the session id, and is the merge key on restore. path lists the page ids to
     * match and ptr the next index; recordTime is set at construction and drives funnel expiry;
     * lastMatchId is the last recorded refer id.
     */
    private static final class PendingLog {
        final String linkKey;
        final String transactionId;
        final String[] path;
        int ptr;
        final String id;
        long recordTime;
        String lastMatchId = null;

        PendingLog(String linkKey, String transactionId, String[] path, int ptr, String id) {
            this.linkKey = linkKey;
            this.transactionId = transactionId;
            this.path = path;
            this.ptr = ptr;
            this.id = id;
            recordTime = SystemClock.elapsedRealtime();
        }
    }
}
