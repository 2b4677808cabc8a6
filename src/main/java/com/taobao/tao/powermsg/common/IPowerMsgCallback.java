/*
 * Callback through which the service reports a request's outcome, tagged with its message type.
 */
package com.taobao.tao.powermsg.common;

import java.util.Map;

public interface IPowerMsgCallback {
	void onResult(int msgType, Map<String, Object> result, Object... ext);
}
