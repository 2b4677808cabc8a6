/*
 * Calls the result callback with a code and data. If the callback is null it calls nothing and
 * returns false, so callers may pass null callbacks.
 */
package com.taobao.tao.messagekit.base;

import com.taobao.tao.messagekit.core.model.IResultCallback;

import java.util.Map;

public class Utils {

    public static boolean invokeCallback(int code, Map<String, Object> data, IResultCallback callback) {
        if (callback == null) {
            return false;
        }
        callback.onResult(code, data);
        return true;
    }
}
