/*
 * Applies a cold-start onCreate event to each OPEN business node whose current app node, at
 * pageIndex - 1, matches the fixed app id and has not seen onCreate yet. A matching node must be
 * in TIME_START. It is then marked created and not warm, the refer id is stored in its env, and it
 * gets a first PAGE child started at this timestamp. If the app node already has pages, it is
 * flagged invalid instead.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class OnCreateRunnable extends TimeStamperRunnable {
    private String appId;
    private String pageId;
    private String referId;

    public OnCreateRunnable(String appId, String pageId, long timeStamp, String referId) {
        super(timeStamp);
        this.appId = appId;
        this.pageId = pageId;
        this.referId = referId;
    }

    @Override
    public final void process(long timeStamp) {
        List<ConfigNode> configNodes = UeoFullLinkOperator.getExistingInstance().getConfigNodes();
        if (configNodes == null || configNodes.isEmpty() || TextUtils.isEmpty(appId)) {
            return;
        }
        // The field is overwritten with the fixed id, which is what every comparison below uses.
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
                // The created flag makes a second onCreate for the same app node a no-op.
                if (appNode == null || !appId.equals(appNode.id) || appNode.created) {
                    // 1. pageIndex不合法
                    // 2. id不match
                    // 3. onCreate执行过
                    continue;
                }
                // An onCreate that arrives when the node is not in TIME_START flags the node
                // invalid rather than restarting it.
                if (appNode.status != ConfigNode.NodeStatus.TIME_START) {
                    appNode.invalid = true;
                    continue;
                }
                appNode.created = true;
                appNode.warmStart = false;
                LoggerFactory.getTraceLogger().info("UeoFullLink", "OnCreateRunnable, bizNode: " + bizNode.id + ", appId: " + appNode.id + ", cold start");

                // String.valueOf stores a null refer id as the text "null" rather than skipping
                // the entry.
                EnvHelper.putEnv(appNode, "__fltReferId__", String.valueOf(referId), true);

                if (appNode.pages.isEmpty()) {
                    ConfigNode pageNode = new ConfigNode();
                    pageNode.id = pageId;
                    pageNode.level = ConfigNode.NodeLevel.PAGE;
                    pageNode.startTime = timeStamp;
                    pageNode.status = ConfigNode.NodeStatus.TIME_START;
                    pageNode.created = true;
                    pageNode.warmStart = false;
                    appNode.pages.add(pageNode);
                    // Moves on to the next business node, so the error below runs only when the
                    // app node already had pages.
                    continue;
                }
                appNode.invalid = true;
                LoggerFactory.getTraceLogger().error("UeoFullLink", "OnCreateRunnable, appNode must be first page, bizNode: " + bizNode.id + ", appId: " + appNode.id + ", pageSize: " + appNode.pages.size());
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", e);
            }
        }
    }

}
