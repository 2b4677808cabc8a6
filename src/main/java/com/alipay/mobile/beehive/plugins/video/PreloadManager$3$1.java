/*
 * Receives the answer of the UPS lookup made for a bare video id. A non-empty playback URL is
 * handed to NetCacheSource with the manager's shared listener, which replies to JS later. An empty
 * URL or an error replies {"success": false} at once through the task's own bridge context.
 */
package com.alipay.mobile.beehive.plugins.video;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.video.utils.UpsUtils;
import com.alipay.uplayer.NetCacheSource;

final class PreloadManager$3$1 implements UpsUtils.IRequestListener {

    final PreloadManager$3 task;

    PreloadManager$3$1(PreloadManager$3 paramPreloadManager$3) {
        task = paramPreloadManager$3;
    }

    @Override
    public final void onSuccess(String videoId, String url) {
        LogUtils.debug("PreloadManager",  "preloadSrc, onUpsSuccess, vid="+videoId+", url="+url);
        // TextUtils.isEmpty treats both null and "" as a failed lookup.
        if(!TextUtils.isEmpty(url)) {
            NetCacheSource.getInstance().preloadUrl(url, task.manager.mPreloadListener);
        }
        else {
            JSONObject param = new JSONObject();
            param.put("success", false);
            LogUtils.debug("PreloadManager",  "preloadSrc, sendBridgeResult, json="+param.toJSONString());
            task.context.sendBridgeResult(param);
        }
    }

    @Override
    public final void onError(int errorCode) {
        // errorCode is not passed on; JS only sees success false.
        JSONObject param = new JSONObject();
        param.put("success", false);
        LogUtils.debug("PreloadManager",  "preloadSrc, config=false, sendBridgeResult, json="+param.toJSONString());
        task.context.sendBridgeResult(param);
    }
}
