/*
 * Handles one page-back event on the chain worker. It first checks that the current chain point is
 * the page sending the back event. It then walks backwards through refer pages to find the page
 * the user returns to, and prefers the expected previous link id when one is given. It appends a
 * detached copy of that page as the new current point, then logs the page being left. A type-2
 * point keeps its refer page in typeSpecParam instead of prevPoint, so every backwards step goes
 * through getActualReferPage. Any throwable is caught and logged.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;

/**
 * 发起页面回退
 *
 */
public class StartPageBackRunnable implements Runnable {

    private static final String TAG = "FLink.StartPageBack";

    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IFLLog mLog;
    
    private final String mLinkId;
    /**
     * May be null; then the first refer page that is not of type 1, 4, 5 or 6 is accepted as the
     * previous page.
     */
    private final String mExpectPrevLinkId;

    // region constructors

    public StartPageBackRunnable(ChainPointWorker cpWorker, LogManager logManager, IFLLog log,
                                 String linkId, String expectPrevLinkId) {

        mCPWorker = cpWorker;
        mLogMgr = logManager;
        mLog = log;

        mLinkId = linkId;
        mExpectPrevLinkId = expectPrevLinkId;
    }
    
    // endregion

    @Override
    public void run() {
        try {
            ChainPoint current = mCPWorker.getCurrentPoint();
            
            // valid param
            if (current == null || !mLinkId.equals(current.getLinkId())) {
                // A stale event, whose link id no longer matches the current point, is dropped
                // without logging.
                return;
            }
            
            // check if exist prev page
            ChainPoint actPrevPage = findActualPrevPage(current, null);
            if (actPrevPage == null) {
                // user is on the top
                mLogMgr.triggerLogNode(current, true);
                mLog.d(TAG, "Current chain point is on the top, " +
                        "data: " + current);
                return;
            }

            // Only a non-null, non-merged expected id that differs from the found page triggers a
            // deeper search. For example, with chain A, B, C and C current, an expected id of A
            // finds B first, then searches further and picks A.
            if (mExpectPrevLinkId != null
                    && !mCPWorker.isMergedPoint(mExpectPrevLinkId)
                    && !mExpectPrevLinkId.equals(actPrevPage.getLinkId())) {

                // find match page in ahead
                ChainPoint pageInAhead = findActualPrevPage(current, mExpectPrevLinkId);
                if (pageInAhead != null) {
                    actPrevPage = pageInAhead;
                    mLog.w(TAG, "It is possible to change some unexpected middle pages and fix it, " +
                            "expectPrevLinkId: " + mExpectPrevLinkId + ", " +
                            "fixed prevLinkId: " + actPrevPage.getLinkId() + ", " +
                            "backNodeData: " + current);
                } else {
                    mLog.w(TAG, "Unexpected previous chain point, " +
                            "expectPrevLinkId: " + mExpectPrevLinkId + ", " +
                            "actPrevLinkId: " + actPrevPage.getLinkId() + ", " +
                            "backNodeData: " + current);
                    return;
                }
            }

            // type 2 marks a back node
            ChainPoint backNode = actPrevPage.copy(2);
            // Neighbour links copied from actPrevPage are cleared so the new node does not share
            // them with the original.
            backNode.setPrevPoint(null);
            backNode.setNextPoint(null);
            // The refer page of the new node skips past actPrevPage. For B reached from A, B' gets
            // A; for a back node, its own refer page is reused, so a later back from B' goes
            // straight to A.
            if (actPrevPage.getType() == 2) {
                backNode.setTypeSpecParam(actPrevPage.getTypeSpecParam());
            } else {
                backNode.setTypeSpecParam(actPrevPage.getPrevPoint());
            }
            backNode.setNodeReported(true);
            backNode.setSkipLinkReported(true);   // link skip report

            mCPWorker.appendChainPoint(backNode);

            // re-upload the page node of user back
            mLogMgr.triggerLogNode(current, false);
            mLogMgr.triggerForceLogSingleNode(current);

            mLog.d(TAG, "Add page back chain point, " +
                    "data: " + backNode);

        } catch (Throwable thr) {
            mLog.e(TAG, "Unhandled error.", thr);
        }
    }
    
    /**
     * Follows refer pages from current, skipping pages of type 1, 4, 5 and 6. When expectLinkId is
     * set, it also skips every page whose link id differs from it. Returns null when the chain
     * runs out.
     */
    private ChainPoint findActualPrevPage(ChainPoint current, String expectLinkId) {
        ChainPoint result = null;
        ChainPoint checkPage = getActualReferPage(current);
        while (checkPage != null) {
            // find page matched the expectLinkId if setting
            if (expectLinkId != null && !expectLinkId.equals(checkPage.getLinkId())) {
                checkPage = getActualReferPage(checkPage);
                continue;
            }

            int checkPageType = checkPage.getType();
            if (checkPageType != 1
                    && checkPageType != 5
                    && checkPageType != 4
                    && checkPageType != 6) {
                result = checkPage;
                break;
            }

            checkPage = getActualReferPage(checkPage);
        }

        return result;
    }

    /**
     * A back node's refer page is its typeSpecParam, set in run; any other point refers to its
     * prevPoint.
     */
    private ChainPoint getActualReferPage(ChainPoint current) {
        return current.getType() == 2 ?
                (ChainPoint) current.getTypeSpecParam() : current.getPrevPoint();
    }

}
