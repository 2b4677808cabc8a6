package com.taobao.tao.messagekit.core.model;

import java.util.Map;

/**
 * Told the result of a message-channel request: a result code, a data map and any extra values.
 */
public interface IResultCallback {

    void onResult(int code, Map<String, Object> data, Object... extra);
}
