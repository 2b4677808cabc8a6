/*
 * Handles an intercepted call whose first three arguments are a transaction id, a page id and a
 * time. For each OPEN business node in the operator's config list, it takes the app node at
 * pageIndex - 1. When that node is neither CLEAR nor FREEZE and its id equals the app id derived
 * from the transaction id, it is flushed with the page id and time. Any exception, including a
 * failed argument cast, is caught and logged.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class MainLinkRunnable extends PointCutRunnable {

    public MainLinkRunnable(long timeStamp, String methodId, Object thiz, Object[] args) {
        super(timeStamp, methodId, thiz, args);
    }

    @Override
    public final void onPointCut(long timeStamp, Object thiz, Object[] args) {
        try {
            List<ConfigNode> configNodes = UeoFullLinkOperator.getExistingInstance().getConfigNodes();
            if (configNodes != null && !configNodes.isEmpty()) {
                // These casts assume args has at least three elements of these types in this
                // order; otherwise they throw into the catch below.
                String transactionId = (String) args[0];
                String pageId = (String) args[1];
                long time = (Long) args[2];
                // link appId
                String linkAppId = FLUtils.getAppIdByLinkId(transactionId);
                if (TextUtils.isEmpty(linkAppId)) {
                    return;
                }
                for (ConfigNode bizNode : configNodes) {
                    if (bizNode != null && !bizNode.pages.isEmpty() && bizNode.status == ConfigNode.NodeStatus.OPEN) {
                        ConfigNode appNode = null;
                        // pageIndex points one past the node being tracked, so pageIndex - 1 is
                        // the current app node; with pageIndex 0 the index is -1 and nothing is
                        // flushed.
                        int index = bizNode.pageIndex - 1;
                        if (index >= 0 && index < bizNode.pages.size()) {
                            appNode = bizNode.pages.get(index);
                        }
                        if (appNode != null && appNode.status != ConfigNode.NodeStatus.CLEAR && appNode.status != ConfigNode.NodeStatus.FREEZE &&
                                linkAppId.equals(appNode.id)) {
                            EnvHelper.flushNodeWithTime(appNode, pageId, time);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", t);
        }
    }
}
