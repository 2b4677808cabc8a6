/*
 * Records the first global layout of an app's page. For each OPEN business node whose current app
 * node matches the fixed app id, is in TIME_START, is at stage 1 or below and is not laid out yet,
 * it sets the end time and marks the layout done. The node then moves to TIME_STOP at stage 1. The
 * app node's single PAGE child, when its id equals the page id, gets the same update. The app node
 * is flushed after every attempt that passes the first checks. handleNativeReady requires
 * layoutDone unless FLUtils ignores layout events for the app, so this step gates that one.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class OnGlobalLayoutRunnable extends TimeStamperRunnable {
    private String appId;
    private String pageId;

    public OnGlobalLayoutRunnable(String appId, String pageId, long timeStamp) {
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
                // Setting layoutDone below makes a repeated layout callback for the same app node
                // a no-op.
                if (appNode == null || appNode.status != ConfigNode.NodeStatus.TIME_START || appNode.stage > 1 || !appId.equals(appNode.id) || appNode.layoutDone) {
                    // 1. pageIndex不合法
                    // 2. 非法状态
                    // 3. 非法阶段
                    // 4. id不match
                    // 5. 已经布局完成
                    continue;
                }
                // A watched node is still recorded, but its result is flagged invalid.
                if (appNode.watched) {
                    appNode.invalid = true;
                }
                // Each continue inside this try still runs the finally, so the app node is flushed
                // before the next business node.
                try {
                    // 更新appNode
                    LoggerFactory.getTraceLogger().info("UeoFullLink", "OnGlobalLayout, bizNode: "
                            + bizNode.id + ", appId: " + appNode.id + ", startTime: " + appNode.startTime + ", endTime: "
                            + timeStamp + ", old endTime: " + appNode.endTime);
                    // The app node is stopped before the page checks, so a bad page list leaves it
                    // at TIME_STOP, stage 1, but flagged invalid.
                    appNode.endTime = timeStamp;
                    appNode.layoutDone = true;
                    appNode.status = ConfigNode.NodeStatus.TIME_STOP;
                    appNode.stage = 1;
                    // 检查pages情况
                    if (appNode.pages.size() != 1) {
                        appNode.invalid = true;
                        LoggerFactory.getTraceLogger().error("UeoFullLink", "OnGlobalLayout, invalid pageSize, bizNode: "
                                + bizNode.id + ", appNode: " + appNode.id + ", pageSize: " + appNode.pages.size());
                        continue;
                    }
                    // 更新pageNode
                    ConfigNode pageNode = appNode.pages.get(0);
                    if (pageNode.level != ConfigNode.NodeLevel.PAGE) {
                        appNode.invalid = true;
                        LoggerFactory.getTraceLogger().error("UeoFullLink", "OnGlobalLayout, invalid nodeLevel, bizNode: "
                                + bizNode.id + ", appNode: " + appNode.id + ", pageNode: " + pageNode.id
                                + ", pageLevel: " + pageNode.level);
                        continue;
                    }
                    // A null or different page id flags only the page node, not the app node.
                    if (pageId == null || !pageId.equals(pageNode.id)) {
                        pageNode.invalid = true;
                        LoggerFactory.getTraceLogger().error("UeoFullLink", "OnGlobalLayout, invalid pageId, oldId: " + pageNode.id + ", newId: " + pageId);
                        continue;
                    }
                    // A page already laid out keeps its first layout time.
                    if (pageNode.layoutDone) {
                        continue;
                    }
                    if (pageNode.watched) {
                        pageNode.invalid = true;
                    }
                    pageNode.layoutDone = true;
                    pageNode.stage = 1;
                    pageNode.endTime = timeStamp;
                    pageNode.status = ConfigNode.NodeStatus.TIME_STOP;
                } finally {
                    EnvHelper.flushNode(appNode);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", e);
            }
        }
    }

}
