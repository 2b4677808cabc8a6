/*
 * Callback that receives keyed info maps and a completion signal.
 */
package com.taobao.monitor.terminator.collector;

import java.util.Map;

/**
 * Collector的回调
 */
public interface Call {

    void onCall(String key, Map<String, Object> infos);

    void onCompleted();

}
