/*
 * Reacts to an app launch whose arguments are a refer id and an app id. For each business node not
 * in FREEZE, checkAppState first settles the app node tracked at pageIndex - 1 and decides whether
 * the launch may go on. Launches of 20000666 stop after that step. Unlimited chains then reuse
 * their first node for the new app through startAppNode, which reports and resets the previous
 * run. Bounded chains go to handleAppSwitch, which advances to the next expected node at pageIndex
 * or restarts or resets the chain. Errors are caught per business node.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

public class StartAppRunnable extends PointCutRunnable {

    public StartAppRunnable(long timeStamp, String methodId, Object thiz, Object[] args) {
        super(timeStamp, methodId, thiz, args);
    }

    @Override
    public final void onPointCut(long timeStamp, Object thiz, Object[] args) {
        List<ConfigNode> configNodes = UeoFullLinkOperator.getExistingInstance().getConfigNodes();
        if (configNodes == null || configNodes.isEmpty()) {
            return;
        }
        // These casts run outside the per-node try, so a bad argument array makes this method
        // throw.
        String referId = (String) args[0];
        String appId = (String) args[1];
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        for (ConfigNode bizNode : configNodes) {
            try {
                if (bizNode.status == ConfigNode.NodeStatus.FREEZE) {
                    continue;
                }
                if (!checkAppState(bizNode, appId, timeStamp)) {
                    continue;
                }
                // For 20000666 the only effect is whatever checkAppState did, such as setting
                // verifying on a running app node.
                if ("20000666".equals(appId)) {
                    LoggerFactory.getTraceLogger().debug("UeoFullLink", "StartApp, found verify identity");
                    continue;
                }
                if (bizNode.unlimited) {
                    startAppNode(bizNode, appId, timeStamp, referId);
                } else {
                    handleAppSwitch(bizNode, appId, timeStamp);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("UeoFullLink", e);
            }
        }
    }

    /**
     * 检查是否允许启动新的App, 返回检查结果.
     */
    private static boolean checkAppState(ConfigNode bizNode, String appId, long timeStamp) {
        // curAppNode is the node tracked now, at pageIndex - 1; with no valid index every launch
        // is allowed.
        ConfigNode curAppNode = null;
        int index = bizNode.pageIndex - 1;
        if (index >= 0 && index < bizNode.pages.size()) {
            curAppNode = bizNode.pages.get(index);
        }
        if (curAppNode != null) {
            // A relaunch of the same app goes on only once its layout is done; before that this
            // returns false and the launch is ignored. A node already laid out but not yet
            // reported is flagged invalid, though the launch still goes on.
            if (appId.equals(curAppNode.id)) {
                if (curAppNode.layoutDone && !curAppNode.reported) {
                    curAppNode.invalid = true;
                    LoggerFactory.getTraceLogger().debug("UeoFullLink", "StartApp, same app called and sign problem state, bizNode: "
                            + bizNode.id + ", appNode: " + curAppNode.id);
                }
                return curAppNode.layoutDone;
            } else if (curAppNode.status == ConfigNode.NodeStatus.TIME_START) {
                if ("20000666".equals(appId)) {
                    // 记录身份校验中
                    curAppNode.verifying = true;
                } else if (curAppNode.id.length() == 16) {
                    // 错误App
                    curAppNode.invalid = true;
                    curAppNode.endTime = timeStamp;
                    curAppNode.status = ConfigNode.NodeStatus.TIME_STOP;
                    curAppNode.stage = 0;
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "StartApp, unsupported lite-process app, bizNode: " + bizNode.id + ", appId: " + curAppNode.id);
                } else {
                    // 没加载完的App
                    curAppNode.invalid = true;
                    curAppNode.endTime = timeStamp;
                    curAppNode.status = ConfigNode.NodeStatus.TIME_STOP;
                    curAppNode.stage = 0;
                    LoggerFactory.getTraceLogger().debug("UeoFullLink", "StartApp, invalid status. bizNode: " +
                            bizNode.id + ", appNode: " + curAppNode.id);
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Acts only when the first node is unlimited. It saves the previous id and key; both stay null
     * when there is no key. A chain that is not OPEN is simply reset. An OPEN chain has its first
     * node flagged invalid unless pageIndex is 1 and the status is TIME_STOP, is reported through
     * reportFullLink, and is then reset. The first node is then rewritten for the new app with a
     * fresh key, TIME_START and an open parent.
     */
    private static void startAppNode(ConfigNode bizNode, String appId, long timeStamp, String referId) {
        ConfigNode firstAppNode = null;
        String prevAppId = null;
        String prevKey = null;
        if (!bizNode.pages.isEmpty()) {
            firstAppNode = bizNode.pages.get(0);
            if (firstAppNode.unlimited) {
                prevAppId = firstAppNode.id;
                prevKey = firstAppNode.key;
                if (prevKey == null) {
                    prevAppId = null;
                } else {
                    prevKey = firstAppNode.key;
                }
                if (bizNode.status != ConfigNode.NodeStatus.OPEN) {
                    bizNode.reset();
                } else {
                    // 验证最后一个appNode的有效性
                    if (bizNode.pageIndex != 1) {
                        LoggerFactory.getTraceLogger().error("UeoFullLink", "StartApp, invalid index for unlimited bizNode, bizNode: "
                                + bizNode.id + ", nodeIndex: " + bizNode.pageIndex);
                        firstAppNode.invalid = true;
                    } else if (firstAppNode.status != ConfigNode.NodeStatus.TIME_STOP) {
                        // 为time_stop表明已经正常stop
                        LoggerFactory.getTraceLogger().error("UeoFullLink", "StartApp, invalid status for unlimited bizNode, bizNode: "
                                + bizNode.id + ", appNode: " + firstAppNode.id + ", status: " + firstAppNode.status);
                        firstAppNode.invalid = true;
                    }

                    // 上报ue
                    UeoFullLinkOperator.getExistingInstance().reportFullLink(bizNode, true);

                    // 状态还原
                    bizNode.reset();
                }

                // 设置标识位
                if ("10000007".equals(appId)) {
                    // Bit 0x10 is set only for 10000007 and cleared for any other launch, so it
                    // follows the latest app.
                    firstAppNode.flags |= 0x10;
                } else {
                    firstAppNode.flags &= ~0x10;
                }

                // id与status
                firstAppNode.id = appId;
                // The previous id and key were read before reset ran and are written back only
                // now.
                firstAppNode.prevAppId = prevAppId;
                firstAppNode.prevKey = prevKey;
                firstAppNode.key = firstAppNode.id + "_" + System.currentTimeMillis();
                firstAppNode.startTime = timeStamp;
                firstAppNode.status = ConfigNode.NodeStatus.TIME_START;
                firstAppNode.parent.status = ConfigNode.NodeStatus.OPEN;
                firstAppNode.referId = referId;

                // 滚动关键指针
                bizNode.pageIndex++;

                LoggerFactory.getTraceLogger().debug("UeoFullLink", "StartApp, bizNode: " + bizNode.id + ", appId: "
                        + appId + ", startTime: " + timeStamp + ", endTime: " + firstAppNode.endTime + ", old startTime: " + firstAppNode.startTime);
            }
        }
    }

    /**
     * index is pageIndex itself, the next expected node, not the current one. Example: pages [A,
     * B, A] with pageIndex 2 expect A at index 2; launching A starts that node and pageIndex
     * becomes 3. A negative pageIndex falls through both branches and changes nothing.
     */
    private static void handleAppSwitch(ConfigNode bizNode, String appId, long timeStamp) {
        int index = bizNode.pageIndex;
        if (index >= 0 && index < bizNode.pages.size()) {
            ConfigNode curAppNode = bizNode.pages.get(index);
            if (curAppNode.id.equals(appId)) {
                // 闭环, 如A->B->A
                LoggerFactory.getTraceLogger().debug("UeoFullLink", "StartApp, bizNode: "
                        + bizNode.id + ", appId: " + appId + ", startTime: " + timeStamp + ", endTime: " + curAppNode.endTime + ", old startTime: " + curAppNode.startTime);
                curAppNode.startTime = timeStamp;
                curAppNode.status = ConfigNode.NodeStatus.TIME_START;
                curAppNode.parent.status = ConfigNode.NodeStatus.OPEN;
                // 滚动关键指针
                bizNode.pageIndex++;
            } else if (!"20000001".equals(appId)) {
                if (index != 0) {
                    ConfigNode firstAppNode = bizNode.pages.get(0);
                    if ("20000001".equals(firstAppNode.id)) {
                        // 重算
                        bizNode.restart();
                    } else {
                        bizNode.reset();
                    }
                } else if ("20000001".equals(curAppNode.id) && !"20000008".equals(appId) && !"20000009".equals(appId)) {
                    // 重算
                    bizNode.restart();
                }
            }
        } else if (index >= bizNode.pages.size()) {
            // 到达链路底部, 但未找到对应的appNode
            int lastIndex = bizNode.pages.size() - 1;
            if (lastIndex >= 0 && !bizNode.pages.get(lastIndex).id.equals(appId)) {
                // 上报完整度
                if (FLUtils.isBizNodeComplete(bizNode)) {
                    UeoFullLinkOperator.getExistingInstance().reportFullLink(bizNode, true);
                }
                if ("20000001".equals(bizNode.pages.get(0).id)) {
                    // 重算
                    bizNode.restart();
                } else {
                    bizNode.reset();
                }
            }
        }
    }

}
