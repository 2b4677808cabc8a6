/*
 * Takes messages delivered by startService and sends each JSON payload to the renderer of the
 * player whose handle is keyed by the payload's videoUrl. No binding is offered.
 */
package com.taobao.avplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.model.DWResponse;

import unnamed.DWDebugConfig;
import unnamed.DWLogger;
import unnamed.VideoPlayerHandle;
import unnamed.VideoPlayerRegistry;

public class DWPowerMsgService extends Service{

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DWDebugConfig.isDebug()) {
            DWLogger.debug("DWPowerMsgService", "onStartCommand >>>> flags:" + flags + ", startId:" + startId);
        }

        // This stays 0 (START_STICKY_COMPATIBILITY) when the intent is null or carries no data.
        // Only a dispatched payload switches the result to START_NOT_STICKY, so the system will
        // not recreate the service for it.
        int value = 0;
        if (intent != null) {
            String data = intent.getStringExtra("data");
            String code = intent.getStringExtra("code");

            if (DWDebugConfig.isDebug()) {
                DWLogger.debug("DWPowerMsgService", "onStartCommand >>>> " + data);
            }

            if (!TextUtils.isEmpty(data)) {
                dispatchResponse(code, data);
                value = START_NOT_STICKY;
            }
        }

        return value;
    }

    private void dispatchResponse(String code, String data) {
        try {
            JSONObject object = JSONObject.parseObject(data);
            String videoId = object.getString("videoUrl");

            // An empty or absent videoUrl drops the message silently.
            if (!TextUtils.isEmpty(videoId)) {
                VideoPlayerHandle handle = VideoPlayerRegistry.getHandle(videoId);
                DWResponse response = new DWResponse();
                response.data = object;
                response.errorCode = code;
                // Failures in parsing, lookup or rendering all land in the catch and are only
                // logged. That includes a NullPointerException if the lookup gives null.
                handle.getRenderer().render(response);
            }
        } catch (Exception e) {
            DWLogger.error("DWPowerMsgService", "notify >>> " + e.getMessage());
        }
    }
}
