package com.taobao.tao.log;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Answers a command of the log service; the app has no channel back to it, so the answer is logged. */
public class TLogResponseUtils {
    private static final String TAG = "TLog.Response";

    public static void sendResponse(int type, String message, String code, Map<String, String> header,
                                    boolean success, JSONObject data) {
        Log.i(TAG, "type=" + type + " code=" + code + " success=" + success + " message=" + message
                + " header=" + header + " data=" + data);
    }

    public static void a(int type, String message, String code, Map<String, String> header,
                         boolean success, JSONObject data) {
        sendResponse(type, message, code, header, success, data);
    }
}
