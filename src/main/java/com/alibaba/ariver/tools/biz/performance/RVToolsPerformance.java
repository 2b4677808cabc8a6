/*
 * Receives the t2 page-load duration computed by RVToolsPerformanceHelper and reports it to the
 * tools server as a T2 message, together with the page URL. Nothing is sent while the tools
 * context is offline. The tools' own startup cost, read from the start bundle, is subtracted when
 * it is positive. The message is sent either directly on the WebSocket in the calling thread or
 * through the manager's dispatchOperationMessage, depending on a flag.
 */
package com.alibaba.ariver.tools.biz.performance;

import android.support.annotation.Keep;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.connect.WebSocketWrapper;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.message.ToolsMessage;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.utils.ToolsPageUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

@Keep
public class RVToolsPerformance implements RVToolsPerformanceHelper.PagePerformanceCallback {
    private static final String LOG_TAG = "RVTools_RVToolsPerformance";

    /**
     * The default of false routes messages through dispatchOperationMessage.
     */
    private boolean mSendMsgInCurrentThread = false;

    /**
     * Returns this so the call can be chained right after construction.
     */
    RVToolsPerformance setSendMsgInCurrentThread(boolean sendMsgInCurrentThread) {
        this.mSendMsgInCurrentThread = sendMsgInCurrentThread;
        return this;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onReceiveUcPerformanceData(Page page, long t2, Map<String, String> ucData) {
        RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);
        if (!toolsManager.getContext().isOnline()) {
            RVLogger.d(LOG_TAG, "offline mode, not upload");
            return;
        }

        String url = ToolsPageUtils.getPageUrl(page);

        // Example: a t2 of 1500 with an init cost of 300 is sent as 1200. The default of -1, or a
        // cost of 0, leaves t2 unchanged.
        long toolsInitCostTime = getToolsInitCostTime(toolsManager, -1);
        if (toolsInitCostTime > 0) {
            t2 = t2 - toolsInitCostTime;
        }

        JSONObject data = new JSONObject();

        data.put("t2", t2);
        data.put("pageUrl", url);

        ToolsMessage message = ToolsMessage.create(MessageType.T2, data);

        if (mSendMsgInCurrentThread) {
            WebSocketWrapper webSocketWrapper = toolsManager.getWebSocketWrapper();
            try {
                RVLogger.d(LOG_TAG, "send msg in current thread");
                // A send failure is logged and dropped, with no retry and no fallback to dispatch.
                webSocketWrapper.sendMessage(message.serialize());
            } catch (Throwable e) {
                RVLogger.e(LOG_TAG, "send msg in current thread, but found error", e);
            }
        } else {
            toolsManager.dispatchOperationMessage(message);
        }

    }

    /**
     * Returns defVal when the "RVToolsInitCostTime" start param is absent or any step of the
     * lookup throws.
     */
    private long getToolsInitCostTime(RVToolsManager toolsManager, long defVal) {
        long costTime = defVal;
        try {
            costTime = toolsManager.getContext().getStartBundle().startParams.getLong("RVToolsInitCostTime", defVal);
        } catch (Throwable e) {
            RVLogger.e(LOG_TAG, "getToolsInitCostTime found exception", e);
        }
        return costTime;
    }

}
