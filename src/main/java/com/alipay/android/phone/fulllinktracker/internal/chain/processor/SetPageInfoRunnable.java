/*
 * Applies a page's descriptive info to the chain point that obtainTargetPoint picks for a link id
 * and timestamp, and first notifies every registered start-app monitor about the page. Link ids
 * recorded as merged are ignored. Back points (type 2) still get the monitor call but no field
 * updates. Each FLPage field is copied only when non-empty, so a value already on the point
 * survives when the page leaves that field blank. Any Throwable is caught and logged, so the task
 * never throws to its executor.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.IFLStartAppMonitor;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.LinkedList;

public class SetPageInfoRunnable implements Runnable {

    private static final String TAG = "FLink.SetPageInfo";

    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;
    /**
     * May be null or empty; either way no monitor is notified and the point update still runs.
     */
    private final LinkedList<IFLStartAppMonitor> mFLStartAppLogMonitors;
    private final String mLinkId;
    private final FLPage mPage;
    private final long mTimestamp;

    public SetPageInfoRunnable(ChainPointWorker CPWorker,
                               IFLLog log,
                               LinkedList<IFLStartAppMonitor> FLStartAppLogMonitors,
                               String linkId,
                               FLPage page,
                               long timestamp) {
        mCPWorker = CPWorker;
        mLog = log;
        mLinkId = linkId;
        mPage = page;
        mTimestamp = timestamp;
        mFLStartAppLogMonitors = FLStartAppLogMonitors;
    }

    @Override
    public void run() {
        try {
            // A merged link id has been absorbed into another point, so there is nothing of its
            // own to update.
            if (mCPWorker.isMergedPoint(mLinkId)) {
                return;
            }
            ChainPoint targetPoint = mCPWorker.obtainTargetPoint(mLinkId, mTimestamp);
            if (null == targetPoint) {
                mLog.w(TAG, "Can't find target chain point, linkId: " + mLinkId + ", timestamp: " + mTimestamp);
                return;
            }

            if (null != mFLStartAppLogMonitors && mFLStartAppLogMonitors.size() > 0) {
                // The reported sub-biz id falls back from the point's sub-biz id to the point's
                // app id and then to the page's sub-biz id; e.g. a point with an empty sub-biz id
                // and app id "A1" reports "A1".
                String subBizId = targetPoint.getSubBizId();
                if (TextUtils.isEmpty(subBizId)) {
                    subBizId = targetPoint.getAppId();
                }
                if (TextUtils.isEmpty(subBizId)) {
                    subBizId = mPage.getSubBizId();
                }
                String pageId = targetPoint.getPageId();
                if (TextUtils.isEmpty(pageId)) {
                    pageId = mPage.getPageId();
                }
                for (IFLStartAppMonitor monitor : mFLStartAppLogMonitors) {
                    mLog.d(TAG, "FLonFLMonitorLog: " + mPage);
                    // The reported time is the moment of notification, not mTimestamp.
                    monitor.onFLMonitorLog(subBizId, mPage.getSpmId(), pageId, System.currentTimeMillis());
                }
            }

            // type 2 is a back point
            if (targetPoint.getType() == 2) {
                mLog.d(TAG, "Skip set page info because it is back point, pageInfo: " + mPage + ", timestamp: " + mTimestamp + ", data: " + targetPoint);
                return;
            }

            // pageId and referId change together only when the page has a non-empty id that
            // differs from the point's; an identical id leaves the existing referId untouched.
            if (!TextUtils.isEmpty(mPage.getPageId()) && !mPage.getPageId().equals(targetPoint.getPageId())) {
                targetPoint.setPageId(mPage.getPageId());
                // referId is the page id, "__", and the absolute value of the summed hashes of the
                // worker and the link id; e.g. page "P" with a hash sum of -42 gives "P__42".
                targetPoint.setReferId(mPage.getPageId() + "__"
                        + Math.abs(FLInternalUtil.hashCode(mCPWorker) + FLInternalUtil.hashCode(mLinkId)));
            }

            if (!TextUtils.isEmpty(mPage.getBizId())) {
                targetPoint.setBizId(mPage.getBizId());
            }
            if (!TextUtils.isEmpty(mPage.getSubBizId())) {
                targetPoint.setSubBizId(mPage.getSubBizId());
            }
            if (!TextUtils.isEmpty(mPage.getPageType())) {
                targetPoint.setPageType(mPage.getPageType());
            }
            if (!TextUtils.isEmpty(mPage.getContent())) {
                targetPoint.setContent(mPage.getContent());
            }
            if (!TextUtils.isEmpty(mPage.getSpmId())) {
                targetPoint.setSpmId(mPage.getSpmId());
            }

            mLog.d(TAG, "Set page info, data: " + targetPoint);
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }

}
