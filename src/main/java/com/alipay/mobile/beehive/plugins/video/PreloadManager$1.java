/*
 * Listener given to NetCacheSource.preloadUrl that turns the end of a network preload into a
 * bridge reply. Each callback sends {"success": true or false} to the manager's current bridge
 * context, reports that outcome for mCurrentTask, then clears mCurrentTask.
 */
package com.alipay.mobile.beehive.plugins.video;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.uplayer.OnPreLoadDoneListener;

final class PreloadManager$1 implements OnPreLoadDoneListener {

    final PreloadManager manager;

    PreloadManager$1(PreloadManager paramPreloadManager) {
        manager = paramPreloadManager;
    }

    @Override
    public final void onPreloadSuccess(String s) {
        JSONObject param = new JSONObject();
        param.put("success", true);
        LogUtils.debug("PreloadManager",  "onPreloadSuccess, sendBridgeResult, json="+param.toJSONString());
        // mBridgeContext is set by the handler callback just before preloadSrc runs, so it belongs
        // to the caller of the task most recently started.
        if(manager.mBridgeContext != null) {
            manager.mBridgeContext.sendBridgeResult(param);
        }
        if(manager.mCurrentTask != null) {
            PreloadReportEvent.reportPreload(manager.mCurrentTask.src, manager.mCurrentTask.videoId, true);
            // The handler only replaces mCurrentTask when the queue is non-empty, so clearing it
            // here keeps an empty-queue message from starting this finished task again.
            manager.mCurrentTask = null;
        }
    }

    @Override
    public final void onPreloadFail(String s) {
        JSONObject param = new JSONObject();
        param.put("success", false);
        LogUtils.debug("PreloadManager",  "onPreloadSuccess, sendBridgeResult, json="+param.toJSONString());
        if(manager.mBridgeContext != null) {
            manager.mBridgeContext.sendBridgeResult(param);
        }
        // Same reporting and clearing as on success, with the outcome flag false.
        if(manager.mCurrentTask != null) {
            PreloadReportEvent.reportPreload(manager.mCurrentTask.src, manager.mCurrentTask.videoId, false);
            manager.mCurrentTask = null;
        }
    }
}
