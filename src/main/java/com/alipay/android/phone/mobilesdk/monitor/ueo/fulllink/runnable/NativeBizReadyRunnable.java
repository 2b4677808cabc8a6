/*
 * Records a native business-ready event against each tracked chain. The first argument is read as
 * a Bundle whose "readyTime" may replace the timestamp and whose "appId" names the app, while the
 * intercepted object's simple class name is the page id. For the id 20000001 every business node
 * with pages goes through handleHomepage, which starts the chain at its first node. Any other id
 * goes through handleNativeReady, which stops the current app node and its single page node at
 * stage 10 and flushes the app node. Each business node runs in its own try, so one failure does
 * not stop the others.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class NativeBizReadyRunnable extends PointCutRunnable {

    public NativeBizReadyRunnable(long timeStamp, String methodId, Object thiz, Object[] args) {
        super(timeStamp, methodId, thiz, args);
    }

    @Override
    public final void onPointCut(long timeStamp, Object thiz, Object[] args) {
        List<ConfigNode> configNodes = UeoFullLinkOperator.getExistingInstance().getConfigNodes();
        if (configNodes != null) {
            String appId = null;
            try {
                Bundle bundle = (Bundle) args[0];
                if (null != bundle) {
                    // Without a "readyTime" entry the intercept timestamp is kept; without "appId"
                    // the value stays null and the event is dropped below.
                    timeStamp = bundle.getLong("readyTime", timeStamp);
                    appId = bundle.getString("appId", null);
                } else {
                    appId = null;
                }
            } catch (Throwable e) {
                // A failed cast is only logged; appId stays null, so no node is touched.
                LoggerFactory.getTraceLogger().error("UeoFullLink", "NativeBizReady, fail to parse param. " + e);
            }
            if (!TextUtils.isEmpty(appId)) {
                boolean isHomepage = "20000001".equals(appId);
                String pageId = thiz.getClass().getSimpleName();
                // Matching below uses the id returned by FLUtils.getFixedAppId for this page, not
                // the raw bundle value.
                appId = FLUtils.getFixedAppId(pageId, appId);
                for (ConfigNode bizNode : configNodes) {
                    try {
                        // Skipping nodes without pages also keeps pages.get(0) in handleHomepage
                        // in range.
                        if (bizNode.pages.isEmpty()) {
                            continue;
                        }
                        if (isHomepage) {
                            handleHomepage(bizNode);
                        } else {
                            handleNativeReady(appId, timeStamp, pageId, bizNode);
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("UeoFullLink", e);
                    }
                }
            }
        }
    }

    /**
     * Acts only when the chain's first node has id 20000001. A bounded chain that has already
     * moved on (pageIndex not 0) is restarted. Otherwise a first node that is not yet stopped is
     * flushed and stopped as TIME_STOP at stage 10, and its parent is opened. pageIndex then moves
     * from 0 to 1, so later events match it at pageIndex - 1.
     */
    private static void handleHomepage(ConfigNode bizNode) {
        if (bizNode.status == ConfigNode.NodeStatus.FREEZE) {
            return;
        }
        ConfigNode firstNode = bizNode.pages.get(0);
        if ("20000001".equals(firstNode.id)) {
            if (!bizNode.unlimited && bizNode.pageIndex != 0) {
                // invalid
                bizNode.restart();
            } else {
                // check if stopped
                if (firstNode.stopped) {
                    return;
                }
                // homepage
                EnvHelper.flushNode(firstNode);
                bizNode.pageIndex++;
                firstNode.status = ConfigNode.NodeStatus.TIME_STOP;
                firstNode.stage = 10;
                firstNode.stopped = true;
                firstNode.parent.status = ConfigNode.NodeStatus.OPEN;
                // An unlimited first node gets a fresh key, the id plus "_" plus the current
                // millis, for each homepage hit.
                if (firstNode.unlimited) {
                    firstNode.key = firstNode.id + "_" + System.currentTimeMillis();
                }
                LoggerFactory.getTraceLogger().info("UeoFullLink", "Homepage matched, bizNode: " + bizNode.id);
            }
        }
    }

    /**
     * Works only on an OPEN business node and on its app node at pageIndex - 1. The event is
     * ignored unless that node's id matches and it is not FREEZE or CLEAR. Its layout must also be
     * done, unless FLUtils says layout events are ignored for this app, and it must not be stopped
     * and must be at stage 10 or below.
     */
    private static void handleNativeReady(String appId, long timeStamp, String classSimpleName, ConfigNode bizNode) {
        if (bizNode.status != ConfigNode.NodeStatus.OPEN) {
            return;
        }
        ConfigNode appNode = null;
        int index = bizNode.pageIndex - 1;
        if (index >= 0 && index < bizNode.pages.size()) {
            appNode = bizNode.pages.get(index);
        }
        if (appNode == null || !appNode.id.equals(appId) || appNode.status == ConfigNode.NodeStatus.FREEZE ||
                appNode.status == ConfigNode.NodeStatus.CLEAR || !(FLUtils.ignoreGlobalLayoutEvent(appId) || appNode.layoutDone) ||
                appNode.stopped || appNode.stage > 10) {
            // 1. pageIndex非法
            // 2. id不match或status非法
            // 3. 还未布局完成
            // 4. 已经stopped
            // 5. stage非法
            return;
        }
        // A watched node is still updated, but its result is flagged invalid.
        if (appNode.watched) {
            appNode.invalid = true;
        }
        // The finally flushes the app node on every exit below, including the early returns for a
        // bad page list.
        try {
            // 更新appNode
            LoggerFactory.getTraceLogger().info("UeoFullLink", "NativeBizReady, bizNode: "
                    + bizNode.id + ", appId: " + appNode.id + ", startTime: " + appNode.startTime + ", endTime: "
                    + timeStamp + ", old endTime: " + appNode.endTime);
            // The app node is stopped before the page checks, so a malformed page list still
            // leaves it at TIME_STOP, stage 10, but flagged invalid.
            appNode.endTime = timeStamp;
            appNode.stopped = true;
            appNode.status = ConfigNode.NodeStatus.TIME_STOP;
            appNode.stage = 10;
            // 检查pages情况
            if (appNode.pages.size() != 1) {
                appNode.invalid = true;
                LoggerFactory.getTraceLogger().error("UeoFullLink", "NativeBizReady, invalid pageSize, bizNode: "
                        + bizNode.id + ", appNode: " + appNode.id + ", pageSize: " + appNode.pages.size());
                return;
            }
            // 更新pageNode
            ConfigNode pageNode = appNode.pages.get(0);
            if (pageNode.level != ConfigNode.NodeLevel.PAGE) {
                appNode.invalid = true;
                LoggerFactory.getTraceLogger().error("UeoFullLink", "NativeBizReady, invalid nodeLevel, bizNode: "
                        + bizNode.id + ", appNode: " + appNode.id + ", pageNode: " + pageNode.id
                        + ", pageLevel: " + pageNode.level);
                return;
            }
            // A page id that is not the intercepted class name flags only the page node; the app
            // node keeps its new end time.
            if (classSimpleName == null || !classSimpleName.equals(pageNode.id)) {
                pageNode.invalid = true;
                LoggerFactory.getTraceLogger().error("UeoFullLink", "NativeBizReady, invalid pageId, oldId: " + pageNode.id + ", newId: " + classSimpleName);
                return;
            }
            // A page node already stopped keeps its first end time.
            if (pageNode.stopped) {
                return;
            }
            if (pageNode.watched) {
                pageNode.invalid = true;
            }
            pageNode.stage = 10;
            pageNode.stopped = true;
            pageNode.endTime = timeStamp;
            pageNode.status = ConfigNode.NodeStatus.TIME_STOP;
        } finally {
            EnvHelper.flushNode(appNode);
        }
    }

}
