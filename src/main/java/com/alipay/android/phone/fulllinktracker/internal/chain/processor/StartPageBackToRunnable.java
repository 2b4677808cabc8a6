/*
 * Handles a back-to event that targets one link id rather than the immediate previous page. It
 * skips merged link ids, a missing current point, and a target that is already current. It then
 * looks up the target point and appends a type-2 copy of it, built the same way as in
 * StartPageBackRunnable. Finally it logs the refer page of that new node. Any throwable is caught
 * and logged.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;

/**
 * 发起页面回退到xxx
 *
 */
public class StartPageBackToRunnable implements Runnable {

    private static final String TAG = "FLink.StartPageBackTo";
    
    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IFLLog mLog;
    private final String mLinkId;

    // region constructors

    public StartPageBackToRunnable(ChainPointWorker cpWorker, LogManager logMgr, IFLLog log, String linkId) {
        mCPWorker = cpWorker;
        mLogMgr = logMgr;
        mLog = log;
        mLinkId = linkId;
    }

    // endregion

    @Override
    public void run() {
        try {
            if (mCPWorker.isMergedPoint(mLinkId)) {
                mLog.d(TAG, "Skip merge chain point, " +
                        "linkId: " + mLinkId);
                return;
            }

            ChainPoint current = mCPWorker.getCurrentPoint();
            if (current == null)  {
                mLog.e(TAG, "Can't find current chain point");
                return;
            }

            // valid param
            if (mLinkId.equals(current.getLinkId())) {
                // The user is already on the target page, so nothing is appended.
                return;
            }

            // find target chain point
            ChainPoint target = mCPWorker.obtainTargetPoint(mLinkId, Long.MAX_VALUE);
            if (target == null) {
                mLog.w(TAG, "Can't find target chain point, " +
                        "linkId: " + mLinkId);
                return;
            }

            // type 2 marks a back node
            ChainPoint backNode = target.copy(2);
            backNode.setPrevPoint(null);
            backNode.setNextPoint(null);
            // For a back-node target, its refer page is reused; otherwise its prevPoint is used,
            // so the new node refers to the page before the target.
            if (target.getType() == 2) {
                backNode.setTypeSpecParam(target.getTypeSpecParam());
            } else {
                backNode.setTypeSpecParam(target.getPrevPoint());
            }
            backNode.setNodeReported(true);
            backNode.setSkipLinkReported(true);   // link skip report

            mCPWorker.appendChainPoint(backNode);

            // re-upload the page node of user back
            ChainPoint actReferPage = getActualReferPage(backNode);

            mLogMgr.triggerLogNode(actReferPage, false);
            mLogMgr.triggerForceLogSingleNode(actReferPage);

            mLog.d(TAG, "Add page back chain point, " +
                    "data: " + backNode);

        } catch (Throwable thr) {
            mLog.e(TAG, "Unhandled error.", thr);
        }
    }

    private ChainPoint getActualReferPage(ChainPoint current) {
        return current.getType() == 2 ?
                (ChainPoint) current.getTypeSpecParam() : current.getPrevPoint();
    }

}
