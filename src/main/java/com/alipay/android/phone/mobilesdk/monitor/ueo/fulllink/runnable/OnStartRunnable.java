/*
 * Applies an onStart event to each OPEN business node whose current app node, at pageIndex - 1,
 * matches the fixed app id and has not been started. A node not in TIME_START is flagged invalid.
 * Otherwise it is marked started and, if it has no pages, gets a first PAGE child started at this
 * timestamp. Unlike OnCreateRunnable, an existing single page is accepted, since onCreate may
 * already have added it; more than one page flags the node.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class OnStartRunnable extends TimeStamperRunnable {
    private String appId;
    private String pageId;

    public OnStartRunnable(String appId, String pageId, long timeStamp) {
        super(timeStamp);
        this.appId = appId;
        this.pageId = pageId;
    }

    @Override
    public final void process(long timeStamp) {
        List<ConfigNode> configNodes = UeoFullLinkOperator.getExistingInstance().getConfigNodes();
        if (configNodes == null || configNodes.isEmpty() || TextUtils.isEmpty(appId)) {
            return;
        }
        appId = FLUtils.getFixedAppId(pageId, appId);
        for (ConfigNode bizNode : configNodes) {
            try {
                if (bizNode.status != ConfigNode.NodeStatus.OPEN) {
                    continue;
                }
                ConfigNode appNode = null;
                int index = bizNode.pageIndex - 1;
                if (index >= 0 && index < bizNode.pages.size()) {
                    appNode = bizNode.pages.get(index);
                }
                // The started flag makes repeated onStart calls for the same app node no-ops.
                if (appNode == null || !appId.equals(appNode.id) || appNode.started) {
                    // 1. pageIndex不合法
                    // 2. id不match
                    // 3. onStart执行过
                    continue;
                }
                if (appNode.status != ConfigNode.NodeStatus.TIME_START) {
                    appNode.invalid = true;
                    continue;
                }
                appNode.started = true;
                LoggerFactory.getTraceLogger().info("UeoFullLink", "OnStartRunnable, bizNode: " + bizNode.id + ", appId: " + appNode.id);

                // A page added here is marked started but not created, because no onCreate was
                // seen for it.
                if (appNode.pages.isEmpty()) {
                    ConfigNode pageNode = new ConfigNode();
                    pageNode.id = pageId;
                    pageNode.level = ConfigNode.NodeLevel.PAGE;
                    pageNode.startTime = timeStamp;
                    pageNode.status = ConfigNode.NodeStatus.TIME_START;
                    pageNode.started = true;
                    appNode.pages.add(pageNode);
                    continue;
                }
                // With exactly one page the loop just moves on and leaves that page unchanged.
                if (appNode.pages.size() != 1) {
                    appNode.invalid = true;
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "OnStartRunnable, appNode must contain only first page, bizNode: "
                            + bizNode.id + " appNode: + " + appNode.id + ", pageSize: " + appNode.pages.size());
                    continue;
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", e);
            }
        }
    }

}
